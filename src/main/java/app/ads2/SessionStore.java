package app.ads2;

import java.util.HashMap;
import java.util.Map;

/**
 * The session data recorded per event id: SessionUpdateAction clears an event's entry and then
 * records the snapshot's data for it.
 */
public final class SessionStore {
    public final Map<String, Object> entries = new HashMap<>();

    /** Sets the data kept under id; null removes the entry. */
    public synchronized void update(String id, Object data) {
        // Null removes the entry, so update never stores a null.
        if (data == null) {
            entries.remove(id);
        } else {
            entries.put(id, data);
        }
    }

    /**
     * Unlike update, stores null as a value; e.g. after record(event, null) the map still contains
     * event.id.
     */
    public synchronized void record(SessionEvent event, Object data) {
        entries.put(event.id, data);
    }
}
