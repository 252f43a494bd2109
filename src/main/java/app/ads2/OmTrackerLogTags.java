package app.ads2;

/**
 * Log tag of the OM tracker.
 */
public final class OmTrackerLogTags {
    /**
     * Follows the class's simple name, so renaming OmidTracker changes the tag.
     */
    public static final String TAG = OmidTracker.class.getSimpleName();
}
