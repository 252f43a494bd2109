/*
 * Holds the tag string for core SDK log messages.
 */
package app.ads2;

public final class ClassTags {
    public static final String coreTag = "SdkCore";
}
