/*
 * Sends a video-complete tracking request when a video finishes, built from the ad unit's id, cgn,
 * reward and currency. When an ad is shown, it posts a reward notice, but only for rewarded ads.
 * Both callbacks read the same ad unit fields, which are set once in the constructor. The reward
 * path needs the impression callback to be an AdUnitRendererImpl.
 */
package app.ads2;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import ads.SdkLogger;

public final class VideoCompleteHandler implements VideoCompleteCallback {
    public final AdUnit adUnit;
    public final AdType adType;
    public final CompleteRequest completeRequest;
    public final ImpressionCallback impressionCallback;

    @Override // app.ads2.VideoCompleteCallback
    public void onVideoComplete(String clickLocation, Float playbackTime, Float totalTime) {
        AdUnit adUnit = this.adUnit;
        String adId = adUnit.adId;
        String cgn = adUnit.cgn;
        int reward = adUnit.reward;
        String rewardCurrency = adUnit.rewardCurrency;
        // These values come from fields, not parameters, yet a null one still throws here before
        // any request is built.
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(cgn, "cgn");
        Intrinsics.checkNotNullParameter(rewardCurrency, "rewardCurrency");
        CompleteRequest completeRequest = this.completeRequest;
        VideoCompleteTracker tracker = new VideoCompleteTracker();
        Objects.requireNonNull(completeRequest);
        // Each completion replaces the request's listener with a new tracker before sending.
        completeRequest.listener = tracker;
        // The body starts from the request's builder and is then extended below. force_close is
        // always sent as false.
        TrackingRequest request = new TrackingRequest("https://live.chartboost.com", "/api/video-complete", completeRequest.bodyBuilder.build(), 3, completeRequest);
        JsonUtils.put(request.body, "location", clickLocation);
        JsonUtils.put(request.body, "reward", Integer.valueOf(reward));
        JsonUtils.put(request.body, "currency-name", rewardCurrency);
        JsonUtils.put(request.body, "ad_id", adId);
        JsonUtils.put(request.body, "force_close", Boolean.FALSE);
        JsonUtils.put(request.body, "cgn", cgn);
        // Timing goes out only when both values are present. For example, total 30000 and playback
        // 15000 become total_time 30.0 and playback_time 15.0.
        if (playbackTime != null && totalTime != null) {
            // Times arrive in milliseconds and are sent in seconds
            float divisor = 1000;
            JsonUtils.put(request.body, "total_time", Float.valueOf(totalTime.floatValue() / divisor));
            JsonUtils.put(request.body, "playback_time", Float.valueOf(playbackTime.floatValue() / divisor));
            String tag = LogTag.TAG;
            SdkLogger.log(LogTag.TAG, "TotalDuration: " + totalTime + " PlaybackTime: " + playbackTime);
        }
        completeRequest.networkService.execute(request);
    }

    @Override // app.ads2.VideoCompleteCallback
    public void onAdShown() {
        AdType adType = this.adType;
        // Only the rewarded type does anything here. Every other type, static included, returns
        // without effect.
        if (adType == AdType.Static.INSTANCE) {
            // A static ad has no reward.
        } else if (adType == AdType.Rewarded.INSTANCE) {
            AdUnit adUnit = this.adUnit;
            String placement = adUnit.placement;
            int reward = adUnit.reward;
            // This cast throws ClassCastException if the callback is not an AdUnitRendererImpl. A
            // null listener skips the reward with no error.
            AdUnitListener listener = ((AdUnitRendererImpl) this.impressionCallback).listener;
            if (listener != null) {
                AdUnitListenerImpl listenerImpl = (AdUnitListenerImpl) listener;
                // The reward notice runs on the provided handler, carrying the placement and
                // reward amount taken from the ad unit.
                listenerImpl.handlerProvider.getHandler().post(new RewardRunnable(listenerImpl.callback, listenerImpl.ad, placement, reward));
            }
        }
    }

    public VideoCompleteHandler(AdUnit adUnit, AdType adType, CompleteRequest completeRequest, ImpressionCallback adUnitRendererImpressionCallback) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(completeRequest, "completeRequest");
        Intrinsics.checkNotNullParameter(adUnitRendererImpressionCallback, "adUnitRendererImpressionCallback");
        this.adUnit = adUnit;
        this.adType = adType;
        this.completeRequest = completeRequest;
        this.impressionCallback = adUnitRendererImpressionCallback;
    }
}
