package app.ads2;

/**
 * One item read from an event source, kept as it was read; an event for the SDK's listeners also
 * carries its name and message, and its item is the value they receive.
 */
public class EventSource {
    public final Object item;
    public final String name;
    public final String message;

    public EventSource(Object item) {
        // The one-argument form leaves name and message null, so getName and getMessage return
        // null.
        this(null, null, item);
    }

    /**
     * Arguments come as name, message, value, and the value is kept as item.
     */
    public EventSource(String name, String message, Object value) {
        this.name = name;
        this.message = message;
        this.item = value;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public Object getValue() {
        return item;
    }
}
