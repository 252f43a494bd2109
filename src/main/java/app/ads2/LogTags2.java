/*
 * Holds the simple class name of SessionStore for use as a log tag.
 */
package app.ads2;

public final class LogTags2 {
    public static final String tag = SessionStore.class.getSimpleName();
}
