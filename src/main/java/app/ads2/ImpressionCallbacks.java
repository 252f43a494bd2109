package app.ads2;

import ads.SdkLogger;

/**
 * Reports an impression's callbacks (clicks, url impressions) to its listeners, and logs them.
 */
public final class ImpressionCallbacks {
    public final Logger logger = new Logger();

    /** The log the callbacks' outcomes go to. */
    public static final class Logger {
        public void log(String message) {
            // Every message is logged under the tag ImpressionCallbacks.
            SdkLogger.log("ImpressionCallbacks", message);
        }
    }
}
