package ads.waterfall

/**
 * One waterfall entry, filled from the server ad configuration.
 */
class RewardedVideoHelper {
    var networkName: String = ""
    private var appKey = ""
    private var zoneKey = ""
    fun setAppKey(appKey: String) {
        this.appKey = appKey
    }
    fun setZoneKey(zoneKey: String) {
        this.zoneKey = zoneKey
    }
    var showsPerRound: Int = 1
    var loading: Boolean = false
    var attemptsA: Int = 0
    var attemptsB: Int = 0
    /**
     * The listeners set this to true when an ad is ready and to null otherwise.
     */
    var readyState: Any? = null
}
