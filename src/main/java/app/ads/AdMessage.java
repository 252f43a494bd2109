package app.ads;

/**
 * A message between the ad modules and the controller: a type, the id of the module it concerns
 * and its JSON data. send() hands it to the handlers the controller holds for its type.
 */
public class AdMessage {
    /**
     * Selects the controller's handlers; a message whose type has none is dropped.
     */
    public final String type;
    public final int moduleId;
    public final MessageData data;

    public AdMessage(String type, int moduleId, MessageData data) {
        this.type = type;
        this.moduleId = moduleId;
        this.data = data;
    }

    /** A reply goes back to the same module under the type "reply". */
    public AdMessage reply(MessageData response) {
        return new AdMessage("reply", moduleId, response);
    }

    /**
     * Delivery is synchronous: every handler for this type has run when send() returns.
     */
    public void send() {
        AdController.getInstance().dispatch(this);
    }
}
