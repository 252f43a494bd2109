package core;

/** The app's setup does not allow the SDK to connect. */
public class ConfigurationException extends Exception {
    /**
     * ConnectCore throws this before touching the shared params, so nothing needs undoing.
     */
    public ConfigurationException(String message) {
        super(message);
    }
}
