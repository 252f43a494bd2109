package ads;

import java.util.Map;

/** One button of an ad view, as the JSON gave it: its fields by name. */
public final class ButtonConfig {
    public final Map<String, Object> values;

    /**
     * Reads the whole object at once, so the reader must be positioned at it.
     */
    public ButtonConfig(JsonReader2 reader) {
        this.values = reader.readMap();
    }
}
