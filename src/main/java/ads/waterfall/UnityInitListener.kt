/*
 * Receives Unity Ads initialization callbacks and ignores both outcomes, so neither success nor
 * failure changes any state.
 */
package ads.waterfall

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
    }

    override fun onInitializationFailed(
        unityAdsInitializationError: UnityAds.UnityAdsInitializationError,
        message: kotlin.String
    ) {
    }
}
