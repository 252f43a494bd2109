/*
 * When run, passes the placement and reward amount to the app's rewarded callback as a
 * RewardEvent; the stored ad is not part of the event.
 */
package app.ads2;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;

/**
 * Tells the app's rewarded callback that the reward for a placement was earned.
 */
public final class RewardRunnable implements Runnable {
    public final RewardedCallback callback;
    public final Ad ad;
    public final String placement;
    public final int reward;

    public RewardRunnable(RewardedCallback callback, Ad ad, String placement, int reward) {
        this.callback = callback;
        this.ad = ad;
        this.placement = placement;
        this.reward = reward;
    }

    @Override
    public void run() {
        // A null callback makes running this a no-op.
        if (callback != null) {
            callback.onRewardEarned(new RewardEvent(placement, reward));
        }
    }
}
