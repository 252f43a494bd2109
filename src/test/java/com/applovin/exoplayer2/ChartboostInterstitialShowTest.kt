/*
 * Drives an ad waterfall that has one Chartboost interstitial entry through a show request on a
 * Robolectric activity. It checks that after three seconds of looper time the close callback has
 * fired once and the interstitial index has moved past that entry. The test starts Chartboost,
 * feeds the waterfall a plays response, and sets the close callback before calling showAd so that
 * the count sees the close.
 */
package com.applovin.exoplayer2

import ads.waterfall.AdWaterfall
import ads.waterfall.FetchPlaysHandler
import android.app.Activity
import android.os.Looper
import com.chartboost.sdk.Chartboost
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartboostInterstitialShowTest {

    @Test
    fun retriesUntilTheInterstitialIsCachedThenShowsItAndMovesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Chartboost.startWithAppId(activity, "app", "signature") { }
        val waterfall = AdWaterfall(activity)
        // The response has success 1 and a single interstitial with shows_per_round 1, so one show
        // should move the index from 0 to 1.
        FetchPlaysHandler(waterfall).invoke(JSONObject("""{"success":1,"data":{"rewarded":[],"interstitial":[
            {"network_name":"CHARTBOOST","app_key":"app","zone_key":"location","shows_per_round":1}]}}"""))
        var closed = 0
        waterfall.onInterstitialClosed = Runnable { closed++ }

        waterfall.showAd()
        // idleFor moves the looper clock forward three seconds, which runs the delayed tries
        // queued while the interstitial was not yet cached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(1, closed)
        assertEquals(1, waterfall.interstitialIndex)
    }
}
