/*
 * Turns ironSource interstitial callbacks into state on the waterfall's IRONSOURCE entry in the
 * "ad" list, found with findAd. A ready ad sets loadedAd to true. A close, a load failure or a
 * show failure clears it. Each of these also clears loading. Clicks, opens and successful shows
 * are only logged.
 */
package ads.waterfall

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialAdListener(
    val waterfall: AdWaterfall
) : InterstitialListener {
    override fun onInterstitialAdClicked() {
        Log.i("AdWaterfall", "IronSource onInterstitialAdClicked");
    }
    override fun onInterstitialAdClosed() {
        Log.i("AdWaterfall", "IronSource onInterstitialAdClosed")
        // findAd can return null when the waterfall has no such entry; the state update is then
        // skipped.
        val readyItem = waterfall.findAd("ad", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = null
        }
        // Runs whether or not an entry was found, and only after the entry has been cleared, so
        // the callback sees no loaded ad.
        waterfall.onInterstitialClosed.run()
    }
    override fun onInterstitialAdShowSucceeded() {
        Log.i("AdWaterfall", "IronSource onInterstitialAdShowSucceeded")
    }
    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
        Log.i("AdWaterfall", "IronSource onInterstitialAdLoadFailed " + ironSourceError.errorMessage)
        val readyItem = waterfall.findAd("ad", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = null
        }
    }
    override fun onInterstitialAdOpened() {
        Log.i("AdWaterfall", "IronSource onInterstitialAdOpened");
    }
    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
        Log.i("AdWaterfall", "IronSource onInterstitialAdShowFailed " + ironSourceError.errorMessage)
        val readyItem = waterfall.findAd("ad", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = null
        }
    }
    override fun onInterstitialAdReady() {
        Log.i("AdWaterfall", "IronSource onInterstitialAdReady")
        val readyItem = waterfall.findAd("ad", "IRONSOURCE")
        if (readyItem != null) {
            readyItem.loading = false
            readyItem.loadedAd = true
        }
    }
}
