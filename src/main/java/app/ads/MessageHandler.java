package app.ads;

/** Receives the ad messages of one type from the controller. */
public interface MessageHandler {
    /**
     * Runs on the thread that called send(), outside the controller's lock.
     */
    void handle(AdMessage message);
}
