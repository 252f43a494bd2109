package ads;

/** The events of a placement's content request. */
public interface PlacementEvents {
    void onPlacementShown(String placement, String content, ResultCallback callback);

    void onPlacementResult(String placement, ResultCallback callback);

    /**
     * Skipped and closed carry no callback; shown and result do.
     */
    void onPlacementSkipped(String placement);

    void onPlacementClosed(String placement);
}
