package app.ads2;

/**
 * Where an impression is in its life: loading, then displayed, then dismissed.
 */
public enum ImpressionState {
    /**
     * Declared in life order, so ordinal() runs loading, displayed, dismissed.
     */
    LOADING,
    DISPLAYED,
    DISMISSED
}
