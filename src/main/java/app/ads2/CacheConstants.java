/*
 * Holds a log tag and a pattern that matches lowercase hexadecimal strings.
 */
package app.ads2;

import kotlin.text.Regex;

public final class CacheConstants {
    public static final String TAG = "CacheManager";
    public static final Regex HEX_PATTERN = new Regex("[a-f0-9]+");
}
