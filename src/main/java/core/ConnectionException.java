package core;

/** The SDK could not start its connection. */
public class ConnectionException extends Exception {
    /**
     * Carries only the message of the failure, not its cause.
     */
    public ConnectionException(String message) {
        super(message);
    }
}
