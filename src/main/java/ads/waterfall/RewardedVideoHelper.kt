package ads.waterfall

/**
 * One waterfall entry, filled from the server ad configuration.
 */
class RewardedVideoHelper {
    @JvmField var networkName: String = ""
    @JvmField var appKey = ""
    @JvmField var zoneKey = ""
    fun setAppKey(appKey: String) {
        this.appKey = appKey
    }
    fun setZoneKey(zoneKey: String) {
        this.zoneKey = zoneKey
    }
    @JvmField var showsPerRound: Int = 1
    @JvmField var loading: Boolean = false
    /** Show attempts that found no ad ready; a show clears it, and the network is skipped at 7. */
    @JvmField var totalAttempts: Int = 0
    /** Shows from this entry in the current round; at showsPerRound the waterfall moves on. */
    @JvmField var showsPerLoad: Int = 0
    /** ironSource rewarded only: when set, a missing video is retried rather than failed over. */
    @JvmField var useMediationFail: Boolean = false
    /**
     * The loaded ad: an AppLovinAd (for rewarded, its loader until the load answers), an
     * AdColonyInterstitial, a Chartboost Interstitial or Rewarded, a Unity placement id, or true
     * for ironSource. Null until a load stores one; the listeners set it back to null once the ad
     * is used up or no longer available.
     */
    @JvmField var loadedAd: Any? = null
}
