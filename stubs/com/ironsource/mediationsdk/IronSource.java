// Stand-in for ironSource's com.ironsource.mediationsdk.IronSource (SDK not served here): init makes
// the units ready; loads answer on the main looper; shows report opened, closed (and rewarded) with
// no content, and give the impression listener the shown ad's data (no revenue); the offerwall opens
// an empty activity and reports closed. noFill makes loads fail.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Keeps the listeners and ready flags in static fields and answers each load and show in a task
 * posted to the main looper, so callbacks run only after the calling method has returned.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** Set by a test or the launcher: loads then fail and no video becomes available. */
    public static boolean noFill;
    private static Activity activity;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;
    private static boolean offerwallReady;
    private static String userId;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static ImpressionDataListener impressionDataListener;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Unlike ironSource, which fetches ads over the network after init, this only marks rewarded
     * video available (false under noFill) and the offerwall ready in posted tasks. A listener set
     * after such a task has run misses that report.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        for (AD_UNIT unit : adUnits) {
            if (unit == AD_UNIT.REWARDED_VIDEO) {
                // rewarded videos load by themselves and report availability
                post(() -> {
                    rewardedAvailable = !noFill;
                    if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedAvailable);
                });
            } else if (unit == AD_UNIT.OFFERWALL) {
                post(() -> {
                    offerwallReady = true;
                    if (offerwallListener != null) offerwallListener.onOfferwallAvailable(true);
                });
            }
        }
    }

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListener = listener;
    }

    /** The shown ad's impression data, as ironSource reports it after a show. */
    private static void impression(String adUnit, String placementName) {
        if (impressionDataListener == null) return;
        try {
            impressionDataListener.onImpressionSuccess(new ImpressionData(new org.json.JSONObject()
                    .put("adUnit", adUnit).put("adNetwork", "ironsource").put("placement", placementName)
                    .put("instanceName", "Default")));
        } catch (org.json.JSONException ignored) {
        }
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = !noFill;
            if (interstitialListener == null) return;
            if (interstitialReady) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Unlike ironSource, nothing is displayed here, and the ad opens and closes within one posted
     * task.
     */
    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        post(() -> {
            impression("interstitial", placementName);
            if (interstitialListener == null) return;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        rewardedAvailable = false;
        post(() -> {
            impression("rewarded_video", placementName);
            if (rewardedVideoListener == null) return;
            // Unlike ironSource, which takes the reward from the placement's settings, this pays a
            // fixed reward of 1 for any placement name.
            Placement placement = new Placement(placementName, "Tokens", 1);
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(placement);
            rewardedVideoListener.onRewardedVideoAdClosed();
            rewardedAvailable = !noFill;
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedAvailable);
        });
    }

    public static boolean isOfferwallAvailable() {
        return offerwallReady;
    }

    /** Opens an empty activity in place of the offer list, then reports the offerwall closed. */
    public static void showOfferwall() {
        if (activity != null) activity.startActivity(new Intent(activity, OfferwallActivity.class));
        post(() -> {
            if (offerwallListener == null) return;
            offerwallListener.onOfferwallOpened();
            offerwallListener.onOfferwallClosed();
        });
    }

    public static void onResume(Activity activity) {
        IronSource.activity = activity;
    }

    /**
     * Does nothing here, unlike ironSource, which pauses its ad units along with the activity.
     */
    public static void onPause(Activity activity) {
    }

    /** The empty screen the stand-in offerwall opens. */
    public static class OfferwallActivity extends Activity {
    }
}
