package app.ads2;

/** One item read from an event source, kept as it was read. */
public class EventSource {
    public final Object item;

    public EventSource(Object item) {
        this.item = item;
    }
}
