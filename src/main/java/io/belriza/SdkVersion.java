/*
 * Packs a major and a minor version number into one long and renders it as text in two formats.
 */
package io.belriza;



public class SdkVersion implements Version {
    public static final SdkVersion CURRENT = new SdkVersion(4, 41);
    // Major version in the upper 32 bits, minor in the lower 32 bits
    public final long packed;

    public SdkVersion(int major, int minor) {
        // Masking the minor to 32 bits stops a negative minor from sign-extending over the major;
        // for 4 and 41, packed is (4 << 32) | 41.
        this.packed = (((long) minor) & 0xFFFFFFFFL) | (((long) major) << 32);
    }

    public SdkVersion(long packed) {
        this.packed = packed;
    }

    /**
     * Splits the minor into its tens and ones digits: CURRENT gives 4.4.1 here, while getName
     * gives 4.41.
     */
    public String getDetailedName() {
        return new StringBuilder("")
                .append(getMajor())
                .append(".")
                .append(getMinor() / 10)
                .append(".")
                .append(getMinor() % 10)
                .toString();
    }

    @Override
    public int getMajor() {
        return (int) (packed >> 32);
    }

    @Override
    public int getMinor() {
        return (int) (packed & 0xFFFFFFFFL);
    }

    @Override
    public String getName() {
        return new StringBuilder("")
                .append(getMajor())
                .append(".")
                .append(getMinor())
                .toString();
    }

    @Override
    public String toString() {
        return getName();
    }
}
