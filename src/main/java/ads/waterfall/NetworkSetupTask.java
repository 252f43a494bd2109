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

import registry.SdkRegistry;

import java.util.concurrent.ExecutorService;

/**
 * caseId 0 resumes the waterfall; any other value starts each network listed under "ad" or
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
                waterfall.resumeWaterfall();
                return;
            }
            default: {
                AdWaterfall waterfall = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall, "this$0");
                Log.i("AdWaterfall", "setupNetworks");

                // AdColony: one configure call for interstitial and rewarded
                RewardedVideoHelper adColonyAd = waterfall.getNetwork("ad", "ADCOLONY");
                String appId;
                String adZone;
                if (adColonyAd != null) {
                    appId = adColonyAd.appId;
                    adZone = adColonyAd.zoneKey;
                } else {
                    adZone = null;
                    appId = null;
                }
                RewardedVideoHelper adColonyRewarded = waterfall.getNetwork("rewarded", "ADCOLONY");
                String rewardedZone;
                boolean hasAdColonyRewarded;
                if (adColonyRewarded != null) {
                    // The rewarded entry's appId overrides the "ad" one; its zone is kept only
                    // when an "ad" zone also exists.
                    appId = adColonyRewarded.appId;
                    rewardedZone = adZone == null ? null : adColonyRewarded.zoneKey;
                    hasAdColonyRewarded = true;
                } else {
                    rewardedZone = null;
                    hasAdColonyRewarded = false;
                }
                // Both branches make the same configure call, so AdColony is configured once
                // whichever entries exist.
                if (appId != null) {
                    if (rewardedZone != null) {
                        AdColony.e(waterfall.activity, appId);
                    } else {
                        AdColony.e(waterfall.activity, appId);
                    }
                    if (hasAdColonyRewarded) {
                        k0_2 rewardListener = new k0_2(waterfall, 12);
                        ExecutorService executor = AdColony.a_7;
                        // The reward listener is stored only once the SDK is configured; otherwise
                        // the call is logged and dropped.
                        if (!SdkRegistry.configured) {
                            SdkRegistry.controller().logger()
                                    .log(0, 1,
                                    "Ignoring call to AdColony.setRewardListener() as AdColony has not yet been configured.",
                                    false);
                        } else {
                            SdkRegistry.controller().rewardListener = rewardListener;
                        }
                    }
                }

                RewardedVideoHelper ironSourceAd = waterfall.getNetwork("ad", "IRONSOURCE");
                if (ironSourceAd != null) {
                    IronSource.init(waterfall.activity, ironSourceAd.appId, IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(waterfall));
                }
                RewardedVideoHelper ironSourceRewarded = waterfall.getNetwork("rewarded", "IRONSOURCE");
                if (ironSourceRewarded != null) {
                    Activity activity = waterfall.activity;
                    // The "ad" entry's appId is preferred, so both IronSource units start with the
                    // same app key when both exist.
                    RewardedVideoHelper ironSourceKey = ironSourceAd != null ? ironSourceAd : ironSourceRewarded;
                    IronSource.init(activity, ironSourceKey.appId, IronSource.AD_UNIT.REWARDED_VIDEO);
                    IronSource.setRewardedVideoListener(new IronSourceRewardedListener(waterfall));
                }

                boolean appLovinInitialized;
                if (waterfall.getNetwork("ad", "APPLOVIN") != null) {
                    Activity activity = waterfall.activity;
                    // Throws if the activity is null rather than passing a null context to the
                    // SDK.
                    Intrinsics.checkNotNull(activity);
                    AppLovinSdk.initializeSdk(activity.getApplicationContext());
                    appLovinInitialized = true;
                } else {
                    appLovinInitialized = false;
                }
                // Runs only if the "ad" branch did not already start AppLovin, so it never starts
                // twice.
                if (waterfall.getNetwork("rewarded", "APPLOVIN") != null && !appLovinInitialized) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    AppLovinSdk.initializeSdk(activity.getApplicationContext());
                }

                RewardedVideoHelper chartboostAd = waterfall.getNetwork("ad", "CHARTBOOST");
                boolean chartboostStarted;
                if (chartboostAd != null) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "activity!!.applicationContext");
                    Chartboost.b(applicationContext, chartboostAd.appId, chartboostAd.zoneKey, NoOpListener.INSTANCE);
                    // State is cleared right after starting, so Chartboost begins with nothing
                    // marked ready.
                    chartboostAd.readyState = null;
                    chartboostStarted = true;
                } else {
                    chartboostStarted = false;
                }
                RewardedVideoHelper chartboostRewarded = waterfall.getNetwork("rewarded", "CHARTBOOST");
                if (chartboostRewarded != null) {
                    // Chartboost starts only once, using the "ad" entry's keys when present; the
                    // rewarded state is cleared either way.
                    if (!chartboostStarted) {
                        Activity activity = waterfall.activity;
                        Intrinsics.checkNotNull(activity);
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity!!.applicationContext");
                        Chartboost.b(applicationContext, chartboostRewarded.appId, chartboostRewarded.zoneKey, NoOpListener.INSTANCE);
                    }
                    chartboostRewarded.readyState = null;
                }

                UnityInitListener initListener = new UnityInitListener();
                // Both Unity entries share one listener; the "ad" appId wins when both exist, and
                // the SDK is initialised once.
                boolean unityInitialized = true;
                RewardedVideoHelper unityAd = waterfall.getNetwork("ad", "UNITY");
                if (unityAd != null) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    UnityAds.initialize(activity.getApplicationContext(), unityAd.appId, false, initListener);
                } else {
                    unityInitialized = false;
                }
                RewardedVideoHelper unityRewarded = waterfall.getNetwork("rewarded", "UNITY");
                if (unityRewarded != null && !unityInitialized) {
                    Activity activity = waterfall.activity;
                    Intrinsics.checkNotNull(activity);
                    UnityAds.initialize(activity.getApplicationContext(), unityRewarded.appId, false, initListener);
                }
                return;
            }
        }
    }
}
