package app.ads2;

/**
 * Log tag of the OM session builder.
 */
public final class SessionBuilderLogTags {
    /**
     * Follows the class's simple name, so renaming OpenMeasurementSessionBuilder changes the tag.
     */
    public static final String TAG = OpenMeasurementSessionBuilder.class.getSimpleName();
}
