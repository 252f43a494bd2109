/*
 * Log tag equal to ImpressionDelegate's simple class name, computed at class load.
 */
package app.ads2;

public final class RfLogTags {
    public static final String tag = ImpressionDelegate.class.getSimpleName();
}
