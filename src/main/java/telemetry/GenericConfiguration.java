package telemetry;

import java.util.HashMap;
import java.util.Map;

/** The SDK's stored settings, by short key. */
public class GenericConfiguration {
    public final Map<String, String> values = new HashMap<>();

    /**
     * A missing key and a key that maps to null both give defaultValue.
     */
    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
