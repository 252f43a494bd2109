/*
 * Holds the log tag string for configuration module messages.
 */
package app.ads2;

public final class ConfigTags {
    public static final String tag = "ConfigModule";
}
