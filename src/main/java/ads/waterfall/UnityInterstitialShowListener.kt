/*
 * Handles Unity Ads show events for the interstitial UNITY entry, looking it up through the
 * waterfall's findAd on every event. A show failure clears loading and loadedAd but runs no hook,
 * so onInterstitialClosed is not called for it. Show start and click only log.
 */
package ads.waterfall

import android.util.Log
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityInterstitialShowListener(val adWaterfall: AdWaterfall) : IUnityAdsShowListener {

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        Log.e("UnityAdsExample", "Unity Ads failed to show ad for $placementId with error: [$error] $message")
        // Without a UNITY interstitial entry, the failure event is ignored.
        val h = adWaterfall.findAd("ad", "UNITY") ?: return
        h.loading = false
        h.loadedAd = null
    }

    override fun onUnityAdsShowStart(placementId: String) {
        Log.v("UnityAdsExample", "onUnityAdsShowStart: $placementId")
    }

    override fun onUnityAdsShowClick(placementId: String) {
        Log.v("UnityAdsExample", "onUnityAdsShowClick: $placementId")
    }

    override fun onUnityAdsShowComplete(
        placementId: String,
        state: UnityAds.UnityAdsShowCompletionState
    ) {
        Log.v("UnityAdsExample", "onUnityAdsShowComplete: $placementId")
        // Only a COMPLETED state clears the entry and reports the close. Any other completion
        // state leaves loadedAd set and fires nothing.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            val h = adWaterfall.findAd("ad", "UNITY") ?: return
            h.loading = false
            h.loadedAd = null
            adWaterfall.onInterstitialClosed.run()
        }
    }

}
