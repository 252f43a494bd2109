package app.failures;

import callbacks.Callback;

/**
 * Why an ad click could not be handled.
 */
public final class ClickFailure {
    /** The click's failure, told to player listeners as an event. */
    public enum Reason implements Callback.Event {
        /**
         * Each constant is a Callback.Event, so it can go to listeners directly.
         */
        URI_INVALID,
        URI_UNRECOGNIZED,
        INTERNAL
    }
}
