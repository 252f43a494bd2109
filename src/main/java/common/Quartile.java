package common;

/**
 * The quartiles of a video that measurement is told about.
 */
public enum Quartile {
    /**
     * Order runs first to third quartile, so ordinal() follows playback position.
     */
    FIRST,
    MIDPOINT,
    THIRD
}
