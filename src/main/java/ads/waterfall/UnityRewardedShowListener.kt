package ads.waterfall

import android.util.Log
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/**
 * Handles Unity Ads show events for the rewarded UNITY entry. A failed show clears the entry
 * without running any hook. A completion in the COMPLETED state clears it and runs
 * onRewardedCompleted. Other completion states leave loadedAd set and run nothing.
 */
class UnityRewardedShowListener(val adWaterfall: AdWaterfall) : IUnityAdsShowListener {

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        Log.e("UnityAdsExample", "Unity Ads failed to show ad for $placementId with error: [$error] $message")
        // Without a UNITY rewarded entry, the event is ignored.
        val h = adWaterfall.findAd("rewarded", "UNITY") ?: return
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
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            val h = adWaterfall.findAd("rewarded", "UNITY") ?: return
            h.loading = false
            h.loadedAd = null
            adWaterfall.onRewardedCompleted.run()
        }
    }

}
