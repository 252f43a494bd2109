/*
 * Checks that requestAction runs its action only after a rewarded ad, and that when both seeded
 * networks report no fill the action never runs and a No videos modal appears. startWithAds and
 * the refillAds rule set up the ad state the test begins with. Time is driven only by idling the
 * main looper for fixed spans.
 */
package com.talletec.dailywinr.activities

import android.os.Looper
import android.widget.TextView
import app.*
import com.applovin.sdk.AppLovinSdk
import com.talletec.dailywinr.R
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RequestActionTest {

    @get:Rule val apps = stopApps()

    @get:Rule val fill = refillAds()

    @Test
    fun actionRunsOnlyAfterARewardedAdAndNoFillEndsInTheNoVideoMessage() {
        val activity = startWithAds()
        val looper = shadowOf(Looper.getMainLooper())

        var runs = 0
        activity.requestAction { runs++ }
        // The action does not run synchronously; it waits for the ad.
        assertEquals(0, runs)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(1, runs)

        // the seed's networks are AppLovin and Unity
        AppLovinSdk.noFill = true
        UnityAds.noFill = true
        activity.requestAction { runs++ }
        // Thirty seconds of looper time lets the request go through both networks before the
        // checks.
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(1, runs)
        assertEquals("No videos", activity.findViewById<TextView>(R.id.modal_title).text.toString())
    }
}
