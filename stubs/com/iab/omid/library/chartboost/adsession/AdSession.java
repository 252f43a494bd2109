// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): a measurement session: created, given its ad view, started and finished (no measurement is sent).
package com.iab.omid.library.chartboost.adsession;

import android.view.View;

public class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public View adView;
    public boolean started;
    public boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        // Unlike OMID, this stub does not require Omid.activate first; OMID throws
        // IllegalStateException before activation.
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("AdSessionConfiguration and AdSessionContext are required");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }
}
