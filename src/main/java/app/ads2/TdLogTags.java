/*
 * Holds the simple class name of VideoProgressScheduler for use as a log tag.
 */
package app.ads2;

public final class TdLogTags {
    public static final String tag = VideoProgressScheduler.class.getSimpleName();
}
