package app.ads2;

public interface EventListener {
    /**
     * Signals a new event
     */
    void notifyEvent();
}
