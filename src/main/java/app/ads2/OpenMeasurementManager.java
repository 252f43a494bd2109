/*
 * Switches the Open Measurement SDK on only when the current SDK config enables it, and supplies
 * the partner identity and the OM SDK version.
 */
package app.ads2;

import android.content.Context;
import com.iab.omid.library.chartboost.Omid;
import com.iab.omid.library.chartboost.adsession.Partner;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Turns Open Measurement on as the SDK config says, and names the SDK as its partner.
 */
public final class OpenMeasurementManager {
    public final Context context;
    public final AtomicReference<SdkConfig> config;

    public OpenMeasurementManager(Context context, AtomicReference<SdkConfig> config) {
        this.context = context;
        this.config = config;
    }

    public void initialize() {
        // Skips activation when OM is already active, so calling initialize again has no effect.
        if (isEnabled() && !Omid.isActive()) {
            Omid.activate(context);
        }
    }

    public boolean isEnabled() {
        // Reads the config on every call, so a config set into the reference later changes the
        // answer; with no config yet it reports disabled.
        SdkConfig current = config.get();
        return current != null && current.omSettings.enabled;
    }

    public Partner getAdInfo() {
        return Partner.createPartner("Chartboost", "9.3.1");
    }

    public String getOmSdkVersion() {
        return Omid.getVersion();
    }
}
