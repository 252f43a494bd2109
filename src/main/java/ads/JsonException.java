package ads;

import java.io.IOException;

/** A JSON document did not have the shape its reader expected. */
public class JsonException extends IOException {
    /**
     * Extends IOException, so code that catches read errors also catches shape errors.
     */
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
