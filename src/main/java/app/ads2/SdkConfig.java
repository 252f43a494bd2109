package app.ads2;

import org.json.JSONObject;

/**
 * The SDK's configuration as the config endpoint sent it (or as last saved in preferences), with
 * its Open Measurement settings ("omSettings").
 */
public final class SdkConfig {
    public final JSONObject json;
    public final OmSettings omSettings;

    public SdkConfig(JSONObject json) {
        this.json = json;
        JSONObject om = json.optJSONObject("omSettings");
        // A missing omSettings object gives settings with measurement off and no entries.
        this.omSettings = new OmSettings(om != null ? om : new JSONObject());
    }
}
