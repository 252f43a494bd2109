/*
 * Holds the log tag string used under the SessionEnder name.
 */
package app.ads2;

public final class ActivityTags {
   public static final String TAG = "SessionEnder";
}
