package io.belriza;

import org.json.JSONObject;

/**
 * A row of the event table: the time it was queued, its id and its JSON.
 */
public class StoredEvent {
    /**
     * For messages and metrics Database fills this with the row id, the key they are marked and
     * deleted by.
     */
    public final long timestampMillis;
    public final String id;
    public final JSONObject json;

    public StoredEvent(long timestampMillis, String id, JSONObject json) {
        this.timestampMillis = timestampMillis;
        this.id = id;
        this.json = json;
    }
}
