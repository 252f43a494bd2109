/*
 * Implements AppLovin's video playback listener with both callbacks empty, so playback start and
 * end leave waterfall state unchanged.
 */
package ads.waterfall

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener

class AppLovinVideoPlaybackListener : AppLovinAdVideoPlaybackListener {
    override fun videoPlaybackEnded(alAd: AppLovinAd, percentPlayed: Double, fullyWatched: Boolean) {

    }

    override fun videoPlaybackBegan(alAd: AppLovinAd) {

    }

}
