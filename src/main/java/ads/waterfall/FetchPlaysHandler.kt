/*
 * Extends Lambda with arity 1 and also implements (JSONObject) -> Unit, so an instance can be
 * passed wherever a one-argument JSON callback is expected. A success response rebuilds only the
 * lists whose keys are present, and a key that is absent leaves that list unchanged. Any other
 * response installs two placeholder entries per list. Each entry is a RewardedVideoHelper holding
 * keys and a per-round show count.
 */
package ads.waterfall

import android.util.Log
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Handles the fetchPlays response by rebuilding the ad lists, then posts NetworkSetupTask(waterfall, 1)
 * to the UI thread.
 */
class FetchPlaysHandler(val waterfall: AdWaterfall) : Lambda<Unit>(1), (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        Log.i("fetchPlays", json.toString())
        // Only success equal to 1 together with a data object counts as success; a missing
        // success, any other value or a missing data key takes the fallback branch.
        if (json.has("success") && json.getInt("success") == 1 && json.has("data")) {
            val data = json.getJSONObject("data")
            if (data.has("interstitial")) {
                // Replaces the list rather than appending to it, so an empty array leaves no
                // interstitial entries and entries from an earlier response are dropped.
                waterfall.interstitialAds = ArrayList<RewardedVideoHelper>()
                val arr = data.getJSONArray("interstitial")
                val n = arr.length()
                for (i in 0 until n) {
                    val ad = arr.getJSONObject(i)
                    // Missing fields default to "" for the strings and to 1 for shows_per_round;
                    // for example, an entry with only app_key set still becomes a usable item that
                    // shows once per round.
                    val networkName = if (ad.has("network_name")) ad.getString("network_name") else ""
                    val appKey = if (ad.has("app_key")) ad.getString("app_key") else ""
                    val zoneKey = if (ad.has("zone_key")) ad.getString("zone_key") else ""
                    // For example, shows_per_round 3 lets this entry be shown three times in a
                    // round before the waterfall moves to the next one.
                    val showsPerRound =
                        if (ad.has("shows_per_round")) ad.getInt("shows_per_round") else 1
                    val item = RewardedVideoHelper()
                    item.networkName = networkName
                    item.setAppKey(appKey)
                    item.setZoneKey(zoneKey)
                    item.showsPerRound = showsPerRound
                    waterfall.interstitialAds.add(item)
                }
            }
            if (data.has("rewarded")) {
                // Same parsing as the interstitial block, but it fills rewardedAds from the
                // rewarded array.
                waterfall.rewardedAds = ArrayList<RewardedVideoHelper>()
                val arr = data.getJSONArray("rewarded")
                val n = arr.length()
                for (i in 0 until n) {
                    val ad = arr.getJSONObject(i)
                    val networkName = if (ad.has("network_name")) ad.getString("network_name") else ""
                    val appKey = if (ad.has("app_key")) ad.getString("app_key") else ""
                    val zoneKey = if (ad.has("zone_key")) ad.getString("zone_key") else ""
                    val showsPerRound =
                        if (ad.has("shows_per_round")) ad.getInt("shows_per_round") else 1
                    val item = RewardedVideoHelper()
                    item.networkName = networkName
                    item.setAppKey(appKey)
                    item.setZoneKey(zoneKey)
                    item.showsPerRound = showsPerRound
                    waterfall.rewardedAds.add(item)
                }
            }
        } else {
            // fallback ad configuration when the server gives none
            waterfall.interstitialAds = ArrayList<RewardedVideoHelper>()
            // Fallback entries set only keys and showsPerRound, so networkName stays at its
            // default "".
            var item = RewardedVideoHelper()
            item.setAppKey("YOUR_APP_ID")
            item.setZoneKey("YOUR_INTERSTITIAL_ZONE_ID")
            item.showsPerRound = 1
            waterfall.interstitialAds.add(item)
            item = RewardedVideoHelper()
            item.setAppKey("YOUR_APP_KEY")
            item.setZoneKey("DefaultInterstitial")
            item.showsPerRound = 1
            waterfall.interstitialAds.add(item)

            waterfall.rewardedAds = ArrayList<RewardedVideoHelper>()
            item = RewardedVideoHelper()
            item.setAppKey("YOUR_APP_ID")
            item.setZoneKey("YOUR_REWARDED_ZONE_ID")
            item.showsPerRound = 1
            waterfall.rewardedAds.add(item)
            item = RewardedVideoHelper()
            item.setAppKey("YOUR_APP_KEY")
            item.setZoneKey("DefaultRewardedVideo")
            item.showsPerRound = 1
            waterfall.rewardedAds.add(item)
        }
        // Runs on both branches after the lists are set, so NetworkSetupTask sees the new lists; activity
        // must be non-null or this throws.
        waterfall.activity!!.runOnUiThread(NetworkSetupTask(waterfall, 1))
    }
}
