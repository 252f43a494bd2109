/*
 * Ends an AppLovin rewarded show for the given entry. All four reward outcomes clear loading and
 * drop loadedAd, but only userRewardVerified runs onRewardedCompleted. An over-quota user, failed
 * validation or a rejected reward therefore gives the caller nothing.
 */
package ads.waterfall

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener

class AppLovinRewardListener(private val helper: RewardedVideoHelper, private val adWaterfall: AdWaterfall) : AppLovinAdRewardListener {
    override fun userOverQuota(alAd: AppLovinAd, response: MutableMap<String, String>) {
        helper.loading = false
        helper.loadedAd = null
    }

    override fun validationRequestFailed(alAd: AppLovinAd, responseCode: Int) {
        helper.loading = false
        helper.loadedAd = null
    }

    override fun userRewardRejected(alAd: AppLovinAd, response: MutableMap<String, String>) {
        helper.loading = false
        helper.loadedAd = null
    }

    override fun userRewardVerified(alAd: AppLovinAd, response: MutableMap<String, String>) {
        helper.loading = false
        helper.loadedAd = null
        adWaterfall.onRewardedCompleted.run()
    }

}
