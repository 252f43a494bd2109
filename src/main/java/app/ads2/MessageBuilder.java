package app.ads2;

/**
 * Told when the ad is dismissed or its impression changes state.
 */
public interface MessageBuilder {
    void dismiss();

    /**
     * Receives each ImpressionState the impression moves to.
     */
    void onStateChanged(ImpressionState state);

    void onDismissed(boolean dismissed);
}
