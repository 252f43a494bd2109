/*
 * Holds a log tag equal to OmidSessionTracker's simple class name.
 */
package app.ads2;

public final class AdLogTags {
    public static final String TAG = OmidSessionTracker.class.getSimpleName();
}
