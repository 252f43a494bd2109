/*
 * Clears the given entry's loading flag and loaded ad when an AppLovin ad is hidden, then runs the
 * waterfall's onInterstitialClosed hook. Display start does nothing.
 */
package ads.waterfall

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener

class AppLovinDisplayListener(private val helper: RewardedVideoHelper, val adWaterfall: AdWaterfall) : AppLovinAdDisplayListener  {
    override fun adHidden(alAd: AppLovinAd) {
        helper.loading = false
        helper.loadedAd = null
        adWaterfall.onInterstitialClosed.run()
    }

    override fun adDisplayed(alAd: AppLovinAd) {

    }

}
