package app.ads2;

/**
 * Log tag taken from BelriZaSdk2's simple class name.
 */
public final class ConfigLogTags {
    public static final String tag = "BelriZaSdk2";
}
