/*
 * Holds the log tag string used for ad display messages.
 */
package app.ads2;

public final class AdLogTags2 {
    public static final String tag = "AdDisplay";
}
