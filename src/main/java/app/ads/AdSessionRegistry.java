package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad sessions by id. */
public class AdSessionRegistry {
    /**
     * A concurrent map: null keys and null values throw NullPointerException.
     */
    public final Map<String, Object> sessions = new ConcurrentHashMap<>();
}
