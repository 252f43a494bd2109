/*
 * Holds the log tag string used for ad module messages.
 */
package app.ads2;

public final class AdTags {
    public static final String tag = "AdModule";
}
