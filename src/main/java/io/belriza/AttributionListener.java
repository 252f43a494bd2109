package io.belriza;

/**
 * Told of the collector's attribution answer.
 */
public interface AttributionListener {
    /**
     * Called with the collector's answer once attribution completes.
     */
    void onAttribution(AttributionResponse response);
}
