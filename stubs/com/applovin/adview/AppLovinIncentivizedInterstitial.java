// Stand-in for AppLovin's com.applovin.adview.AppLovinIncentivizedInterstitial (rewarded ads):
// preload answers like AppLovinAdService; show plays nothing and reports displayed, watched,
// rewarded and hidden on the main looper.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinAdService.load(listener);
    }

    public void show(AppLovinAd ad, Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (displayListener != null) displayListener.adDisplayed(ad);
            if (playbackListener != null) {
                playbackListener.videoPlaybackBegan(ad);
                // Always reports 100 percent viewed and fully watched, unlike AppLovin, which
                // reports the share actually played.
                playbackListener.videoPlaybackEnded(ad, 100.0, true);
            }
            // Reward data is an empty map, unlike AppLovin's server response.
            if (rewardListener != null) rewardListener.userRewardVerified(ad, new HashMap<>());
            if (displayListener != null) displayListener.adHidden(ad);
        });
    }
}
