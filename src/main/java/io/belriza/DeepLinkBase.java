package io.belriza;

import java.util.Map;

/**
 * A link the app was opened with and its parameters; preliminary until attribution confirms it.
 */
public abstract class DeepLinkBase {
    public final boolean preliminary;
    public final String uri;
    public final Map<String, String> parameters;

    /**
     * The raw map is stored as given, not copied; its entries are read as String to String.
     */
    protected DeepLinkBase(boolean preliminary, String uri, Map parameters) {
        this.preliminary = preliminary;
        this.uri = uri;
        this.parameters = parameters;
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
