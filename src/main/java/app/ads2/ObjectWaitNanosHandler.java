package app.ads2;

/**
 * Base of the SDK's fixed actions; each holds the value it was made with, which may be null.
 */
public class ObjectWaitNanosHandler {
    /**
     * Null is allowed, so readers must handle it.
     */
    public final Object value;

    public ObjectWaitNanosHandler(Object value) {
        this.value = value;
    }
}
