/*
 * Mirrors ironSource rewarded-video callbacks onto the waterfall's IRONSOURCE entry in the
 * "rewarded" list. Availability sets or clears loadedAd. Close, end, reward and show failure all
 * clear loadedAd and loading, so whichever of these arrives first marks the video as used. Only
 * the reward callback runs waterfall.onRewardedCompleted. Opens, starts and clicks are only
 * logged.
 */
package ads.waterfall

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

class RewardedVideoAdListener(
    val waterfall: AdWaterfall
) : RewardedVideoListener {
    override fun onRewardedVideoAdOpened() {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdOpened")
    }
    override fun onRewardedVideoAdClosed() {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdClosed")
        val readyItem = waterfall.findAd("rewarded", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = null
        }
    }
    /**
     * Availability drives loadedAd both ways, and loading is cleared whichever way it goes.
     */
    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAvailabilityChanged")
        val readyItem = waterfall.findAd("rewarded", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            if (available) {
                readyItem.loadedAd = true
            } else {
                readyItem.loadedAd = null
            }
        }
    }
    override fun onRewardedVideoAdStarted() {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdStarted")
    }
    override fun onRewardedVideoAdEnded() {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdEnded")
        // Clears the entry as soon as playback ends, before any close callback arrives.
        val readyItem = waterfall.findAd("rewarded", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = null
        }
    }
    override fun onRewardedVideoAdRewarded(placement: Placement) {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdRewarded")
        // The lookup is wrapped so that a NullPointerException is logged instead of escaping; the
        // completion callback below still runs.
        try {
            val readyItem = waterfall.findAd("rewarded", "IRONSOURCE")
            if (readyItem != null) {
                readyItem.loading = false
                readyItem.loadedAd = null
            }
        } catch (ne: NullPointerException) {
            Log.e("IS", "onRewardedVideoAdRewarded failed null pointer")
        }
        // Runs once per reward callback, after the entry has been cleared, whether or not an entry
        // was found.
        waterfall.onRewardedCompleted.run()
    }
    override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError) {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdShowFailed " + ironSourceError.errorMessage)
        val readyItem = waterfall.findAd("rewarded", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = null
        }
    }
    override fun onRewardedVideoAdClicked(placement: Placement) {
        Log.i("AdWaterfall", "IronSource onRewardedVideoAdClicked")
    }
}
