package app.ads2;

import org.json.JSONObject;

/**
 * The SDK's configuration as the config endpoint sent it (or as last saved in preferences).
 */
public final class SdkConfig {
    public final JSONObject json;

    public SdkConfig(JSONObject json) {
        this.json = json;
    }
}
