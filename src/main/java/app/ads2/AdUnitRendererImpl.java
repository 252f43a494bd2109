package app.ads2;

/**
 * Renders an ad unit's impressions and passes their outcome to the unit's listener.
 */
public class AdUnitRendererImpl implements ImpressionCallback {
    /**
     * Not final, so the listener can be replaced after construction.
     */
    public AdUnitListener listener;

    public AdUnitRendererImpl(AdUnitListener listener) {
        this.listener = listener;
    }
}
