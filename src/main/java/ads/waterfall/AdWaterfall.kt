/*
 * Runs two ad waterfalls, one interstitial and one rewarded, over ordered lists of
 * RewardedVideoHelper entries keyed by network name. Each load method finds its network's entry
 * and sets loading. The SDK listener then clears loading and stores the ready ad object in
 * loadedAd. showAd and showRewardedAd take the entry at the current index and call a per-network
 * show method, which posts a runnable to the UI thread. A failure goes to onAdLoadFailed or
 * rewardedAdLoadFailed, which advance the index and either try the next entry or run the no-more
 * hook. Completions and closes reach the caller through four Runnable fields.
 */
package ads.waterfall

import android.app.Activity
import android.util.Log
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.exoplayer2.b.a0_2
import com.applovin.exoplayer2.b.z
import com.applovin.exoplayer2.d.c0_2
import com.applovin.exoplayer2.m.p_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.*
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import uitasks.RewardedShowRunnable

/**
 * 1. load new (或 reset or iterator) load by priority , 如果load 失败跳到下一个 , load any one is ok, 记录loader index
 * 2. show -> show loaded -> callback
 */
class AdWaterfall(@JvmField val activity: Activity?) {

    /**
     * The position in rewardedAds that showRewardedAd tries next. Within this class,
     * rewardedAdLoadFailed moves it forward and resetRewardedAdRound sets it back to 0, so after a
     * successful show the same entry is tried again next time.
     */
    @JvmField var rewardedIndex = 0
    /**
     * The interstitial counterpart of rewardedIndex: onAdLoadFailed moves it forward, and
     * resetAdRound sets it back to 0.
     */
    @JvmField var interstitialIndex = 0
    /**
     * Counts rewarded failures. It is incremented on each failure and cleared when a rewarded
     * round resets.
     */
    var rewardedFailCount = 0
    /**
     * Counts interstitial failures. Like the rewarded count, it is incremented on each failure and
     * cleared when an interstitial round resets.
     */
    var interstitialFailCount = 0
    /**
     * List order is the waterfall priority, with index 0 tried first. findAd returns the first
     * entry with a given networkName, so if a network appears twice, showAd can reach the second
     * entry by index, but the load and show methods act on the first.
     */
    var interstitialAds = mutableListOf<RewardedVideoHelper>()
    var rewardedAds = mutableListOf<RewardedVideoHelper>()
    /**
     * These hooks are no-ops by default. The closed and completed hooks run from SDK callbacks
     * after an ad finishes. The two onNoMore hooks run when a waterfall has nothing left to try.
     */
    var onRewardedCompleted = Runnable { }
    var onInterstitialClosed = Runnable { }
    var onNoMoreInterstitial = Runnable { }
    var onNoMoreRewarded = Runnable { }

    init {
        Log.i("AdWaterfall", "init")
    }

    /**
     * Any adType other than "rewarded" selects interstitialAds, which is why the interstitial
     * paths pass "ad". The network name is compared exactly and is case-sensitive. When nothing
     * matches, the result is null and the load methods return without doing anything.
     */
    fun findAd(adType: String, network: String): RewardedVideoHelper? {
        val list: List<RewardedVideoHelper> =
            if (adType == "rewarded") rewardedAds else interstitialAds
        for (a in list) {
            if (a.networkName == network) {
                return a
            }
        }
        return null
    }

    fun loadAppLovinAd() {
        Log.i("AdWaterfall", "loadAppLovinAd")
        // Without an APPLOVIN interstitial entry the load is skipped. With one, loading stays true
        // until one of the two listener callbacks runs.
        val helper = findAd("ad", "APPLOVIN") ?: return
        helper.loading = true
        // activity must be non-null here, because the AppLovin SDK instance is obtained from its
        // application context.
        AppLovinSdk.getInstance(activity!!.applicationContext).adService.loadNextAd(
            AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
                override fun adReceived(ad: AppLovinAd) {
                    Log.i("AdWaterfall", "loadAppLovinAd adReceived")
                    helper.loading = false
                    helper.loadedAd = ad
                }

                // A failure only clears loading. loadedAd keeps whatever it held before, so an
                // earlier ad object stays in place.
                override fun failedToReceiveAd(errorCode: Int) {
                    Log.i("AdWaterfall", "loadAppLovinAd failedToReceiveAd $errorCode")
                    helper.loading = false
                }
            }
        )
    }

    fun loadAppLovinRewardedAd() {
        Log.i("AdWaterfall", "loadAppLovinRewardedAd")
        val helper = findAd("rewarded", "APPLOVIN") ?: return
        helper.loading = true
        val loader = AppLovinIncentivizedInterstitial.create(activity)
        // Until preload answers, loadedAd holds the loader itself. A successful load then
        // replaces it with the received AppLovinAd.
        helper.loadedAd = loader
        loader.preload(object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                Log.i("AdWaterfall", "loadAppLovinAd adReceived")
                helper.loading = false
                helper.loadedAd = ad
            }

            // On a failed preload, loadedAd still holds the loader assigned before preload, not
            // null.
            override fun failedToReceiveAd(errorCode: Int) {
                Log.i("AdWaterfall", "loadAppLovinAd failedToReceiveAd $errorCode")
                helper.loading = false
            }
        })
    }

    fun loadIronSourceAd() {
        Log.i("AdWaterfall", "loadIronSourceAd")
        val helper = findAd("ad", "IRONSOURCE") ?: return
        helper.loading = true
        // This method only issues the SDK load request. Nothing here clears loading or sets
        // loadedAd.
        IronSource.loadInterstitial()
    }

    fun loadIronSourceRewardedAd() {
        Log.i("AdWaterfall", "loadIronSourceRewardedAd")
        val helper = findAd("rewarded", "IRONSOURCE") ?: return
        helper.loading = true
    }

    fun loadAdColonyInterstitialAd() {
        Log.i("AdWaterfall", "loadAdColonyInterstitialAd")
        val helper = findAd("ad", "ADCOLONY") ?: return
        helper.loading = true
        // zoneKey names the AdColony zone to request. A filled request stores the
        // AdColonyInterstitial. onClosed clears the entry again and runs onInterstitialClosed.
        AdColony.requestInterstitial(helper.zoneKey, object : AdColonyInterstitialListener() {
            override fun onRequestFilled(adcolonyAd: AdColonyInterstitial) {
                Log.i("AdWaterfall", "onRequestFilled AdColony")
                helper.loading = false
                helper.loadedAd = adcolonyAd
            }

            // An unfilled request only clears loading and leaves loadedAd unchanged.
            override fun onRequestNotFilled(error: AdColonyZone) {
                Log.i("AdWaterfall", "onRequestNotFilled AdColony")
                helper.loading = false
            }

            override fun onClosed(adcolonyAd: AdColonyInterstitial) {
                Log.i("AdWaterfall", "onClosed AdColony")
                helper.loading = false
                helper.loadedAd = null
                onInterstitialClosed.run()
            }
        })
    }

    fun loadAdColonyRewardedAd() {
        Log.i("AdWaterfall", "loadAdColonyRewardedAd")
        val helper = findAd("rewarded", "ADCOLONY") ?: return
        helper.loading = true
        AdColony.requestInterstitial(helper.zoneKey, object : AdColonyInterstitialListener() {
            override fun onRequestFilled(adcolonyAd: AdColonyInterstitial) {
                Log.i("AdWaterfall", "onRequestFilled AdColony")
                helper.loading = false
                helper.loadedAd = adcolonyAd
            }

            override fun onRequestNotFilled(error: AdColonyZone) {
                Log.i("AdWaterfall", "onRequestNotFilled AdColony")
                helper.loading = false
            }

            // Closing a rewarded AdColony ad only clears the entry; this listener never runs
            // onRewardedCompleted.
            override fun onClosed(adcolonyAd: AdColonyInterstitial) {
                Log.i("AdWaterfall", "onClosed AdColony")
                helper.loading = false
                helper.loadedAd = null
            }
        })
    }

    fun loadChartboostInterstitialAd() {
        Log.i("AdWaterfall", "loadChartboostInterstitialAd")
        val helper = findAd("ad", "CHARTBOOST") ?: return
        helper.loading = true
        // The callbacks look the entry up again through findAd instead of using helper. They
        // therefore act on whatever CHARTBOOST entry the list holds when the event arrives, and do
        // nothing if there is none.
        val ac = Interstitial("location", object : InterstitialCallback {
            // loading is cleared whether result is null or a CacheError, and loadedAd is not
            // touched here.
            override fun onAdLoaded(event: CacheEvent, result: CacheError?) {
                Log.i("AdWaterfall", "Chartboost didCacheInterstitial")
                val h = findAd("ad", "CHARTBOOST") ?: return
                h.loading = false
            }

            // Dismissal clears the entry and runs onInterstitialClosed. It is the only callback in
            // this listener that runs a hook.
            override fun onAdDismiss(event: DismissEvent) {
                Log.i("AdWaterfall", "Chartboost didDismissInterstitial")
                val h = findAd("ad", "CHARTBOOST") ?: return
                h.loading = false
                h.loadedAd = null
                onInterstitialClosed.run()
            }

            // Click, show-request, shown and impression events are ignored. Only the cache and
            // dismiss callbacks change state.
            override fun onAdClicked(event: ClickEvent, result: ClickError?) {

            }

            override fun onAdRequestedToShow(event: ShowEvent) {

            }

            override fun onAdShown(event: ShowEvent, result: ShowError?) {

            }

            override fun onImpressionRecorded(result: ImpressionEvent) {

            }

        })
        // A cache that cannot start (SDK not started, invalid configuration) reports an error to
        // onAdLoaded.
        ac.cache()
        // The unit is stored even when caching failed; isCached tells the show runnable whether it
        // is ready.
        helper.loadedAd = ac
    }

    fun loadChartboostRewardedAd() {
        Log.i("AdWaterfall", "loadChartboostRewardedAd")
        val helper = findAd("rewarded", "CHARTBOOST") ?: return
        helper.loading = true
        val ac = Rewarded("location", object : RewardedCallback {
            override fun onAdLoaded(event: CacheEvent, result: CacheError?) {
                Log.i("AdWaterfall", "Chartboost didCacheRewardedVideo")
                val h = findAd("rewarded", "CHARTBOOST") ?: return
                h.loading = false
            }

            // Dismissing the rewarded unit clears the entry without running any hook.
            override fun onAdDismiss(event: DismissEvent) {
                Log.i("AdWaterfall", "Chartboost didDismissRewardedVideo")
                val h = findAd("rewarded", "CHARTBOOST") ?: return
                h.loading = false
                h.loadedAd = null
            }

            override fun onAdClicked(event: ClickEvent, result: ClickError?) {
            }

            // Earning the reward clears the entry and runs onRewardedCompleted. This callback, not
            // onAdDismiss, reports the completion.
            override fun onRewardEarned(reward: RewardEvent) {
                Log.i("AdWaterfall", "Chartboost didCompleteRewardedVideo")
                val h = findAd("rewarded", "CHARTBOOST") ?: return
                h.loading = false
                h.loadedAd = null
                onRewardedCompleted.run()
            }

            override fun onAdRequestedToShow(event: ShowEvent) {

            }

            override fun onAdShown(event: ShowEvent, result: ShowError?) {

            }

            override fun onImpressionRecorded(result: ImpressionEvent) {

            }

        })
        ac.cache()
        // As with the interstitial unit, the Rewarded object is stored straight after cache(),
        // whatever cache() reports.
        helper.loadedAd = ac
    }

    fun loadUnityInterstitialAd() {
        Log.i("AdWaterfall", "loadUnityInterstitialAd")
        val helper = findAd("ad", "UNITY") ?: return
        helper.loading = true
        // A successful load stores the placement id string reported by the SDK in loadedAd. The id
        // passed to UnityAds.load is the entry's zoneKey.
        val listener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                val h = findAd("ad", "UNITY") ?: return
                h.loading = false
                h.loadedAd = placementId
            }

            // A failed load only clears loading, leaving loadedAd unchanged.
            override fun onUnityAdsFailedToLoad(
                placementId: String,
                error: UnityAds.UnityAdsLoadError,
                message: String
            ) {
                Log.e("UnityAdsExample", "Unity Ads failed to load ad for $placementId with error: [$error] $message")
                val h = findAd("ad", "UNITY") ?: return
                h.loading = false
            }
        }
        UnityAds.load(helper.zoneKey, listener)
    }

    fun loadUnityRewardedAd() {
        Log.i("AdWaterfall", "loadUnityRewardedAd")
        val helper = findAd("rewarded", "UNITY") ?: return
        helper.loading = true
        // Same handling as the interstitial Unity load, applied to the rewarded UNITY entry.
        val listener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                val h = findAd("rewarded", "UNITY") ?: return
                h.loading = false
                h.loadedAd = placementId
            }

            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
                Log.e("UnityAdsExample", "Unity Ads failed to load ad for $placementId with error: [$error] $message")
                val h = findAd("rewarded", "UNITY") ?: return
                h.loading = false
            }
        }

        UnityAds.load(helper.zoneKey, listener)
    }

    /**
     * Counts the failure and moves to the next entry. For example, with three entries and a start
     * at index 0, failures at 0, 1 and 2 leave the count at 3 and the index at 3, so
     * onNoMoreInterstitial runs. After fewer failures, showAd retries at the new index. If a chain
     * began past index 0, the index passes the end first. showAd's resetAdRound then sets both
     * counters to 0, and counting restarts from the top of the list.
     */
    fun onAdLoadFailed() {
        Log.i("AdWaterfall", "adLoadFailed")
        interstitialFailCount++
        interstitialIndex++
        if (interstitialFailCount >= interstitialAds.size) {
            onNoMoreInterstitial.run()
        } else {
            showAd()
        }
    }

    /**
     * Follows the same counting and wrap rules as onAdLoadFailed. For example, with two rewarded
     * entries and a start at index 0, the second failure in a row runs onNoMoreRewarded.
     */
    fun rewardedAdLoadFailed() {
        Log.i("AdWaterfall", "rewardedAdLoadFailed")
        rewardedFailCount++
        rewardedIndex++
        if (rewardedFailCount >= rewardedAds.size) {
            onNoMoreRewarded.run()
        } else {
            showRewardedAd()
        }
    }

    /**
     * The index, the fail count and each entry's showsPerLoad are cleared here. totalAttempts
     * keeps its value.
     */
    fun resetAdRound() {
        Log.i("AdWaterfall", "resetAdRound")
        interstitialIndex = 0
        interstitialFailCount = 0
        for (i in interstitialAds.indices) {
            interstitialAds[i].showsPerLoad = 0
        }
    }

    /**
     * Clears the rewarded index, the fail count and each entry's showsPerLoad, and leaves
     * totalAttempts alone.
     */
    fun resetRewardedAdRound() {
        Log.i("AdWaterfall", "resetRewardedAdRound")
        rewardedIndex = 0
        rewardedFailCount = 0
        for (i in rewardedAds.indices) {
            rewardedAds[i].showsPerLoad = 0
        }
    }

    /**
     * The interstitial entry point. An index past the end starts a new round before the lookup, so
     * a finished chain wraps to the first entry. After that reset the index is 0, so the following
     * check fails only for an empty list, which runs onNoMoreInterstitial at once.
     */
    fun showAd() {
        if (interstitialAds == null) {
            onNoMoreInterstitial.run()
            return
        }
        if (interstitialIndex >= interstitialAds.size) {
            resetAdRound()
        }
        if (interstitialAds.size == 0 || interstitialIndex >= interstitialAds.size) {
            onNoMoreInterstitial.run()
            return
        }
        val helper = interstitialAds[interstitialIndex]
        // Networks with a show method go to it. TAPJOY, ADMOB, VUNGLE, FACEBOOK, HYPRMX and any
        // unlisted name count as an immediate failure, which advances the index and comes back
        // into showAd through onAdLoadFailed. A list made only of these therefore recurses once
        // per entry before the no-more hook runs.
        when (helper.networkName) {
            "APPLOVIN" -> {
                Log.i("AdWaterfall", "showAd : APPLOVIN")
                showAppLovinAd()
            }
            "IRONSOURCE" -> {
                Log.i("AdWaterfall", "showAd : IRONSOURCE")
                showIronSourceAd()
            }
            "TAPJOY" -> {
                Log.i("AdWaterfall", "showAd : TAPJOY")
                onAdLoadFailed()
            }
            "ADMOB" -> {
                Log.i("AdWaterfall", "showAd : ADMOB")
                onAdLoadFailed()
            }
            "ADCOLONY" -> {
                Log.i("AdWaterfall", "showAd : ADCOLONY")
                showAdColonyInterstitialAd()
            }
            "VUNGLE" -> {
                Log.i("AdWaterfall", "showAd : VUNGLE")
                onAdLoadFailed()
            }
            "FACEBOOK" -> {
                Log.i("AdWaterfall", "showAd : FACEBOOK")
                onAdLoadFailed()
            }
            "CHARTBOOST" -> {
                Log.i("AdWaterfall", "showAd : CHARTBOOST")
                showChartboostInterstitialAd()
            }
            "HYPRMX" -> {
                Log.i("AdWaterfall", "showAd : HYPRMX")
                onAdLoadFailed()
            }
            "UNITY" -> {
                Log.i("AdWaterfall", "showAd : UNITY")
                showUnityInterstitialAd()
            }
            else -> {
                Log.i("AdWaterfall", "showAd : adLoadFailed")
                onAdLoadFailed()
            }
        }
    }

    /**
     * The !! needs an APPLOVIN interstitial entry, which exists when showAd reached this method
     * through that entry's name. Once totalAttempts has reached 7, it is zeroed and the network
     * counts as failed, so the waterfall moves on and the next visit here starts counting from 0.
     */
    fun showAppLovinAd() {
        val helper = findAd("ad", "APPLOVIN")!!
        Log.i("AdWaterfall", "showAppLovinAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            onAdLoadFailed()
            return
        }
        // runOnUiThread runs the runnable built from the entry and this waterfall at once when
        // already on the UI thread, and otherwise queues it.
        activity!!.runOnUiThread(p_2(helper, this, 5))
    }

    /**
     * Uses the same attempt limit of 7 as the interstitial path, but reports a failure to
     * rewardedAdLoadFailed.
     */
    fun showAppLovinRewardedAd() {
        val helper = findAd("rewarded", "APPLOVIN")!!
        Log.i("AdWaterfall", "showAppLovinRewardedAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            rewardedAdLoadFailed()
            return
        }
        // A null activity ends the call here with no runnable posted and no hook run. The other
        // show methods go straight to activity!!.
        if (activity == null) {
            return
        }
        activity!!.runOnUiThread(RewardedShowRunnable(helper, this, 9))
    }

    /**
     * Follows the same pattern as the other show methods: the attempt limit first, then a runnable
     * posted to the UI thread with the entry and this waterfall.
     */
    fun showIronSourceAd() {
        val helper = findAd("ad", "IRONSOURCE")!!
        Log.i("AdWaterfall", "showIronSourceAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            onAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(AdRetryTask(helper, this, 1))
    }

    fun showIronSourceRewardedAd() {
        val helper = findAd("rewarded", "IRONSOURCE")!!
        Log.i("AdWaterfall", "showIronSourceRewardedAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            rewardedAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(c0_2(helper, this, 11))
    }

    fun showAdColonyInterstitialAd() {
        val helper = findAd("ad", "ADCOLONY")!!
        Log.i("AdWaterfall", "showAdColonyInterstitialAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            onAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(z(helper, this, 8))
    }

    fun showAdColonyRewardedAd() {
        val helper = findAd("rewarded", "ADCOLONY")!!
        Log.i("AdWaterfall", "showAdColonyRewardedAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            rewardedAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(AdRetryTask(helper, this, 0))
    }

    fun showChartboostInterstitialAd() {
        val helper = findAd("ad", "CHARTBOOST")!!
        Log.i("AdWaterfall", "showChartboostInterstitialAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            onAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(a0_2(helper, this, 8))
    }

    fun showChartboostRewardedAd() {
        // Unlike the other show methods, a missing CHARTBOOST rewarded entry counts as a load
        // failure, so the rewarded waterfall moves on.
        val helper = findAd("rewarded", "CHARTBOOST")
        if (helper == null) {
            rewardedAdLoadFailed()
            return
        }

        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            rewardedAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(coretasks.ChartboostShowRunnable(helper, this, 9))
    }

    /**
     * The Unity interstitial and rewarded show methods differ only in the list they read, the
     * failure method they call and the runnable's last argument.
     */
    fun showUnityInterstitialAd() {
        val helper = findAd("ad", "UNITY")!!
        Log.i("AdWaterfall", "showUnityInterstitialAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            onAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(UnityRetryTask(helper, this, 1))
    }

    fun showUnityRewardedAd() {
        val helper = findAd("rewarded", "UNITY")!!
        Log.i("AdWaterfall", "showUnityRewardedAd : ${helper.totalAttempts}")
        if (helper.totalAttempts >= 7) {
            helper.totalAttempts = 0
            rewardedAdLoadFailed()
            return
        }
        activity!!.runOnUiThread(UnityRetryTask(helper, this, 0))
    }

    /**
     * The rewarded entry point, with the same wrap, empty-list and dispatch rules as showAd.
     * Failures go to rewardedAdLoadFailed instead.
     */
    fun showRewardedAd() {
        if (rewardedAds == null) {
            onNoMoreRewarded.run()
            return
        }
        if (rewardedIndex >= rewardedAds.size) {
            resetRewardedAdRound()
        }
        if (rewardedAds.size == 0 || rewardedIndex >= rewardedAds.size) {
            onNoMoreRewarded.run()
            return
        }
        val helper = rewardedAds[rewardedIndex]
        // Each network name maps to its rewarded show method, and the unsupported ones count as an
        // immediate rewarded failure.
        when (helper.networkName) {
            "APPLOVIN" -> {
                Log.i("AdWaterfall", "showRewardedAd : APPLOVIN")
                showAppLovinRewardedAd()
            }
            "IRONSOURCE" -> {
                Log.i("AdWaterfall", "showRewardedAd : IRONSOURCE")
                showIronSourceRewardedAd()
            }
            "TAPJOY" -> {
                Log.i("AdWaterfall", "showRewardedAd : TAPJOY")
                rewardedAdLoadFailed()
            }
            "ADMOB" -> {
                Log.i("AdWaterfall", "showRewardedAd : ADMOB")
                rewardedAdLoadFailed()
            }
            "ADCOLONY" -> {
                Log.i("AdWaterfall", "showRewardedAd : ADCOLONY")
                showAdColonyRewardedAd()
            }
            "VUNGLE" -> {
                Log.i("AdWaterfall", "showRewardedAd : VUNGLE")
                rewardedAdLoadFailed()
            }
            "FACEBOOK" -> {
                Log.i("AdWaterfall", "showRewardedAd : FACEBOOK")
                rewardedAdLoadFailed()
            }
            "CHARTBOOST" -> {
                Log.i("AdWaterfall", "showRewardedAd : CHARTBOOST")
                showChartboostRewardedAd()
            }
            "HYPRMX" -> {
                Log.i("AdWaterfall", "showRewardedAd : HYPRMX")
                rewardedAdLoadFailed()
            }
            "UNITY" -> {
                Log.i("AdWaterfall", "showAd : UNITY")
                showUnityRewardedAd()
            }
            else -> {
                Log.i("AdWaterfall", "showRewardedAd : adLoadFailed")
                rewardedAdLoadFailed()
            }
        }
    }
}
