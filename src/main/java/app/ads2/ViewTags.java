/*
 * Holds the log tag string used under the ViewController name.
 */
package app.ads2;

public final class ViewTags {
   public static final String TAG = "ViewController";
}
