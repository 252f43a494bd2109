package ads;

/**
 * The SDK's clock: device time, or device time corrected by the server's offset once the SDK
 * turns the custom clock on.
 */
public final class Clock {
    public static volatile boolean useCustomClock;
    /**
     * Milliseconds added to device time, only while useCustomClock is true. For example, an offset
     * of 5000 gives device time plus five seconds.
     */
    public static volatile long serverOffset;

    public static long now() {
        return useCustomClock ? System.currentTimeMillis() + serverOffset : System.currentTimeMillis();
    }

    public static long currentTime() {
        return now();
    }
}
