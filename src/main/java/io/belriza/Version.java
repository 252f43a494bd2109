package io.belriza;

/**
 * A version as major and minor numbers with its display name.
 */
public interface Version {
    int getMajor();

    int getMinor();

    String getName();
}
