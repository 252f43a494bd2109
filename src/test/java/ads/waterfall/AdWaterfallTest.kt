package ads.waterfall

import android.app.Activity
import android.os.Looper
import app.refillAds
import com.applovin.sdk.AppLovinSdk
import com.unity3d.ads.UnityAds
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdWaterfallTest {
    /**
     * Bumped only by onRewardedCompleted and onNoMoreRewarded; JUnit makes a new instance for each
     * test, so both counters start at 0.
     */
    private var rewards = 0
    private var noMore = 0

    @get:Rule val fill = refillAds()

    /** A waterfall configured as the server's ad config answer does: Unity twice a round, then AppLovin. */
    private fun waterfall(first: String = "UNITY"): AdWaterfall {
        val waterfall = AdWaterfall(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The first network (UNITY unless given) gets shows_per_round 2 and APPLOVIN gets 1, so a
        // full round is three shows.
        FetchPlaysHandler(waterfall).invoke(JSONObject("""{"success":1,"data":{"interstitial":[],"rewarded":[
            {"network_name":"$first","app_key":"game","zone_key":"Rewarded_Android","shows_per_round":2},
            {"network_name":"APPLOVIN","app_key":"key","zone_key":"","shows_per_round":1}]}}"""))
        waterfall.onRewardedCompleted = Runnable { rewards++ }
        waterfall.onNoMoreRewarded = Runnable { noMore++ }
        return waterfall
    }

    private fun show(waterfall: AdWaterfall, seconds: Long) {
        waterfall.showRewardedAd()
        // idleFor moves the looper's clock on by the given seconds and runs every task that falls
        // due, including delayed SDK callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    @Test
    fun showsTheFirstNetworkUntilShowsPerRoundThenMovesOn() {
        val waterfall = waterfall()
        show(waterfall, 3)
        assertEquals(1, rewards)
        // One of Unity's two shows leaves the index at 0, the second moves it to 1 (AppLovin), and
        // AppLovin's single show moves it to 2.
        assertEquals(0, waterfall.rewardedIndex)
        show(waterfall, 3)
        assertEquals(2, rewards)
        assertEquals(1, waterfall.rewardedIndex)
        show(waterfall, 3)
        assertEquals(3, rewards)
        assertEquals(2, waterfall.rewardedIndex)
    }

    @Test
    fun failsOverOnNoFillAndEndsWhenNoNetworkHasAnAd() {
        val waterfall = waterfall()
        // With Unity empty the show is expected to fall over to AppLovin: one reward, and the
        // waterfall does not report that it has run out.
        UnityAds.noFill = true
        show(waterfall, 10)
        assertEquals(1, rewards)
        assertEquals(0, noMore)

        // With both networks empty, no reward is added and onNoMoreRewarded runs exactly once.
        AppLovinSdk.noFill = true
        show(waterfall, 20)
        assertEquals(1, rewards)
        assertEquals(1, noMore)
    }

    @Test
    fun aNetworkTheAppCannotShowCountsAsAFailureAndTheNextOneShows() {
        val waterfall = waterfall("TAPJOY")
        show(waterfall, 5)
        assertEquals(1, rewards)
        assertEquals(0, noMore)
    }
}
