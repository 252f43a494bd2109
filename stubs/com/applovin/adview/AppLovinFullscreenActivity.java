// Stand-in for AppLovin's com.applovin.adview.AppLovinFullscreenActivity: the activity full-screen
// ads run in; empty here.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** The interstitial the shown ad belongs to; none here. */
    public static com.applovin.impl.adview.q_2 parentInterstitialWrapper;
}
