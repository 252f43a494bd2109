package app.ads2;

/**
 * Listens to a view protocol on behalf of the impression it shows.
 */
public class ProtocolListener {
    public final ImpressionController controller;

    public ProtocolListener(ImpressionController controller) {
        this.controller = controller;
    }
}
