package app.tapjoy;

/** Told when the SDK has connected. */
public interface ConnectListener {
    /**
     * Takes no arguments; the listener only learns that the connection is up.
     */
    void onConnected();
}
