package ads;

/** The screen orientation an ad view asks for. */
public enum Orientation {
    /**
     * Asks for neither orientation.
     */
    UNSPECIFIED,
    PORTRAIT,
    LANDSCAPE
}
