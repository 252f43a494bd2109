/*
 * Function object that turns stored preferences into an SdkConfig by parsing the JSON text saved
 * under the config key.
 */
package app.ads2;

import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ConfigReader extends Lambda implements Function1 {
    public static final ConfigReader INSTANCE = new ConfigReader();

    public ConfigReader() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PreferencesProvider provider = (PreferencesProvider) obj;
        Intrinsics.checkNotNullParameter(provider, "it");
        JSONObject config;
        try {
            String str = "{}";
            // A missing or null stored value falls back to the empty JSON object text.
            String stored = provider.getPreferences().getString("config", str);
            config = new JSONObject(stored != null ? stored : str);
        } catch (Exception e) {
            Log.e(ConfigStore.tag, "Error reading config from shared preferences", e);
            config = new JSONObject();
        }
        return new SdkConfig(config);
    }
}
