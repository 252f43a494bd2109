/*
 * Runnable that either hands off to the waterfall's rewarded show path or brings up the ad SDKs.
 * The setup branch asks the waterfall, through findAd, for an "ad" and a "rewarded" entry for each
 * network, and treats a null result as the network not being listed. For each network it takes
 * credentials from the entries found and uses local flags so that a network listed in both is
 * started by one call. IronSource is the exception: its init runs once for each ad unit, each with
 * its own listener. Every call runs synchronously inside run, and the AppLovin, Chartboost and
 * Unity paths need waterfall.activity to be non-null.
 */
package ads.waterfall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.exoplayer2.actions.k0_2;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import kotlin.jvm.internal.Intrinsics;


/**
 * caseId 0 shows the next rewarded ad (MainActivity.requestAction posts it); any other value starts each network listed under "ad" or
 * "rewarded", and each SDK is started at most once.
 */
public final class NetworkSetupTask implements Runnable {
    public final int caseId;
    public final AdWaterfall waterfall;

    public NetworkSetupTask(AdWaterfall adWaterfall, int i) {
        this.caseId = i;
        this.waterfall = adWaterfall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0: {
                AdWaterfall waterfall = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall, "this$0");
                waterfall.showRewardedAd();
                return;
            }
            default: {
                AdWaterfall waterfall = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall, "this$0");
                Log.i("AdWaterfall", "setupNetworks");

                // AdColony: one configure call for interstitial and rewarded
                RewardedVideoHelper adColonyAd = waterfall.findAd("ad", "ADCOLONY");
                // appId and adZone come from the interstitial entry first; a rewarded entry then
                // overrides appId, so with both present AdColony gets the rewarded entry's app
                // key.
                String appId;
                String adZone;
                if (adColonyAd != null) {
                    appId = adColonyAd.appKey;
                    adZone = adColonyAd.zoneKey;
                } else {
                    adZone = null;
                    appId = null;
                }
                RewardedVideoHelper adColonyRewarded = waterfall.findAd("rewarded", "ADCOLONY");
                String rewardedZone;
                boolean hasAdColonyRewarded;
                if (adColonyRewarded != null) {
                    appId = adColonyRewarded.appKey;
                    // rewardedZone is non-null only when both entries exist. Example: with only a
                    // rewarded entry, appId comes from it, adZone and rewardedZone stay null and
                    // hasAdColonyRewarded is true.
                    rewardedZone = adZone == null ? null : adColonyRewarded.zoneKey;
                    hasAdColonyRewarded = true;
                } else {
                    rewardedZone = null;
                    hasAdColonyRewarded = false;
                }
                // With no AdColony entry, or a null appKey, AdColony is not configured and no
                // reward listener is set. configure receives only the activity and appId in either
                // branch, so the zone values do not change the call.
                if (appId != null) {
                    if (rewardedZone != null) {
                        AdColony.configure(waterfall.activity, appId);
                    } else {
                        AdColony.configure(waterfall.activity, appId);
                    }
                    if (hasAdColonyRewarded) {
                        k0_2 rewardListener = new k0_2(waterfall, 12);
                        // The reward listener is stored only once the SDK is configured; otherwise
                        // the call is dropped.
                        AdColony.setRewardListener(rewardListener);
                    }
                }

                RewardedVideoHelper ironSourceAd = waterfall.findAd("ad", "IRONSOURCE");
                if (ironSourceAd != null) {
                    // The interstitial unit is initialised with the "ad" entry's appKey and gets
                    // an InterstitialAdListener bound to this waterfall.
                    IronSource.init(waterfall.activity, ironSourceAd.appKey, IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.setInterstitialListener(new InterstitialAdListener(waterfall));
                }
                RewardedVideoHelper ironSourceRewarded = waterfall.findAd("rewarded", "IRONSOURCE");
                if (ironSourceRewarded != null) {
                    Activity activity = waterfall.activity;
                    // The rewarded unit reuses the interstitial entry's appKey when that entry
                    // exists, so both IronSource units share one app key; the rewarded entry's own
                    // key is used only when it is the sole IronSource entry.
                    RewardedVideoHelper ironSourceKey = ironSourceAd != null ? ironSourceAd : ironSourceRewarded;
                    IronSource.init(activity, ironSourceKey.appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                    IronSource.setRewardedVideoListener(new RewardedVideoAdListener(waterfall));
                }

                boolean appLovinInitialized;
                // appLovinInitialized makes initializeSdk run once even when APPLOVIN is in both
                // lists; Intrinsics.checkNotNull fails fast if the activity is null.
                if (waterfall.findAd("ad", "APPLOVIN") != null) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    AppLovinSdk.initializeSdk(activity.getApplicationContext());
                    appLovinInitialized = true;
                } else {
                    appLovinInitialized = false;
                }
                if (waterfall.findAd("rewarded", "APPLOVIN") != null && !appLovinInitialized) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    AppLovinSdk.initializeSdk(activity.getApplicationContext());
                }

                RewardedVideoHelper chartboostAd = waterfall.findAd("ad", "CHARTBOOST");
                boolean chartboostStarted;
                if (chartboostAd != null) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "activity!!.applicationContext");
                    // Chartboost starts with the interstitial entry's appKey and zoneKey, and the
                    // start result goes to NoOpListener, so a failed start is not reported here.
                    Chartboost.startWithAppId(applicationContext, chartboostAd.appKey, chartboostAd.zoneKey, NoOpListener.INSTANCE);
                    // loadedAd is cleared on each Chartboost entry found, so no earlier ad object
                    // stays attached after setup.
                    chartboostAd.loadedAd = null;
                    chartboostStarted = true;
                } else {
                    chartboostStarted = false;
                }
                RewardedVideoHelper chartboostRewarded = waterfall.findAd("rewarded", "CHARTBOOST");
                if (chartboostRewarded != null) {
                    // A rewarded-only Chartboost setup starts the SDK with the rewarded entry's
                    // credentials; when both entries exist, the interstitial entry's credentials
                    // are used.
                    if (!chartboostStarted) {
                        Activity activity = waterfall.activity;
                        Intrinsics.checkNotNull(activity);
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity!!.applicationContext");
                        Chartboost.startWithAppId(applicationContext, chartboostRewarded.appKey, chartboostRewarded.zoneKey, NoOpListener.INSTANCE);
                    }
                    chartboostRewarded.loadedAd = null;
                }

                // One UnityInitListener instance is shared by whichever initialize call runs.
                UnityInitListener initListener = new UnityInitListener();
                // unityInitialized starts true and is cleared only when there is no "ad" entry, so
                // the rewarded entry triggers initialize only in that case.
                boolean unityInitialized = true;
                RewardedVideoHelper unityAd = waterfall.findAd("ad", "UNITY");
                if (unityAd != null) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    // The false argument turns Unity Ads test mode off for this initialisation.
                    UnityAds.initialize(activity.getApplicationContext(), unityAd.appKey, false, initListener);
                } else {
                    unityInitialized = false;
                }
                RewardedVideoHelper unityRewarded = waterfall.findAd("rewarded", "UNITY");
                if (unityRewarded != null && !unityInitialized) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    UnityAds.initialize(activity.getApplicationContext(), unityRewarded.appKey, false, initListener);
                }
                return;
            }
        }
    }
}
