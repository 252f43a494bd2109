/*
 * Immutable value holding device and screen metrics, the package name, version name and
 * orientation. Instances compare, hash and print over all eleven fields, so two built from the
 * same values are interchangeable as map keys or in tests.
 */
package app.ads2;

public final class DeviceBodyFields {
    public final int deviceHeight;
    public final String deviceType;
    public final int deviceWidth;
    public final String dpi;
    public final boolean isPortrait;
    public final int height;
    public final int ortbDeviceType;
    public final String packageName;
    public final float scale;
    public final int width;
    public final String versionName;

    /**
     * Defaults: all sizes and scale zero, dpi empty, ortbDeviceType 4, deviceType "phone", no
     * package or version name, portrait.
     */
    public DeviceBodyFields() {
        this(0, 0, 0, 0, 0.0f, "", 4, "phone", null, null, true);
    }

    /**
     * Only deviceType is null-checked; dpi, packageName and versionName may be null, and equals,
     * hashCode and toString all accept that.
     */
    public DeviceBodyFields(int deviceWidth, int deviceHeight, int width, int height, float scale, String dpi, int ortbDeviceType, String deviceType, String packageName, String versionName, boolean isPortrait) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.dpi = dpi;
        this.ortbDeviceType = ortbDeviceType;
        this.deviceType = deviceType;
        this.packageName = packageName;
        this.versionName = versionName;
        this.isPortrait = isPortrait;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceBodyFields)) {
            return false;
        }
        DeviceBodyFields deviceBodyFields = (DeviceBodyFields) other;
        if (this.deviceWidth != deviceBodyFields.deviceWidth) {
            return false;
        }
        if (this.deviceHeight != deviceBodyFields.deviceHeight) {
            return false;
        }
        if (this.width != deviceBodyFields.width) {
            return false;
        }
        if (this.height != deviceBodyFields.height) {
            return false;
        }
        // Float.compare rather than != makes NaN equal to itself and 0.0f unequal to -0.0f,
        // matching Float.hashCode so equal objects keep equal hashes.
        if (Float.compare(this.scale, deviceBodyFields.scale) != 0) {
            return false;
        }
        // areEqual is null-safe: two null strings are equal, a null and a non-null one are not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dpi, deviceBodyFields.dpi)) {
            return false;
        }
        if (this.ortbDeviceType != deviceBodyFields.ortbDeviceType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceType, deviceBodyFields.deviceType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, deviceBodyFields.packageName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.versionName, deviceBodyFields.versionName)) {
            return false;
        }
        return this.isPortrait == deviceBodyFields.isPortrait;
    }

    public int hashCode() {
        // Each field is added to the running value and the sum multiplied by 31, with int overflow
        // wrapping silently; for deviceWidth 1 and deviceHeight 2 the first two steps give 31 and
        // (2 + 31) * 31 = 1023.
        int hash = Integer.hashCode(this.deviceWidth) * 31;
        int hash1 = (Integer.hashCode(this.deviceHeight) + hash) * 31;
        int hash2 = (Integer.hashCode(this.width) + hash1) * 31;
        int hash3 = (Integer.hashCode(this.height) + hash2) * 31;
        int hash4 = (Float.hashCode(this.scale) + hash3) * 31;
        String str = this.dpi;
        // A null string contributes 0, as it does for packageName and versionName below.
        int hash5 = (hash4 + (str == null ? 0 : str.hashCode())) * 31;
        int hash6 = (Integer.hashCode(this.ortbDeviceType) + hash5) * 31;
        int hash7 = (this.deviceType.hashCode() + hash6) * 31;
        String str2 = this.packageName;
        int hash8 = (hash7 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.versionName;
        int hash9 = (hash8 + (str3 != null ? str3.hashCode() : 0)) * 31;
        int portrait = this.isPortrait ? 1 : 0;
        // Adds 1 when portrait and 0 otherwise; unlike the other fields this last term is not
        // multiplied by 31.
        return hash9 + (portrait != 0 ? 1 : portrait);
    }

    public String toString() {
        return new StringBuilder("DeviceBodyFields(deviceWidth=").append(this.deviceWidth).append(", deviceHeight=").append(this.deviceHeight).append(", width=").append(this.width).append(", height=").append(this.height).append(", scale=").append(this.scale).append(", dpi=").append(this.dpi).append(", ortbDeviceType=").append(this.ortbDeviceType).append(", deviceType=").append(this.deviceType).append(", packageName=").append(this.packageName).append(", versionName=").append(this.versionName).append(", isPortrait=").append(this.isPortrait).append(')').toString();
    }
}
