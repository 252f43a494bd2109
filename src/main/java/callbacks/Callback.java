package callbacks;

/**
 * The ad SDK's error: its message, and the kinds of event and failure its parts report.
 */
public class Callback {
    public final String message;

    public Callback(String message) {
        this.message = message;
    }

    /** An ad event told to a player or bridge listener. */
    public interface Event {
    }

    /** An impression failure; Reason names the web view's own failures. */
    public interface AdError {
        /**
         * Reason and Result both implement AdError, so either kind of failure fits wherever an
         * AdError is expected.
         */
        enum Reason implements AdError {
            WEB_VIEW_PAGE_LOAD_TIMEOUT
        }
    }

    /** What an impression's show ended in. */
    public enum Result implements AdError, Event {
        /**
         * Result also implements Event, so the end of a show travels through the same listeners as
         * other events.
         */
        ERROR_LOADING_WEB_VIEW,
        ERROR_DISPLAYING_VIEW,
        PENDING_IMPRESSION_ERROR
    }

    /** The kind of an ad event told to the bridge. */
    public interface AdEventType {
    }
}
