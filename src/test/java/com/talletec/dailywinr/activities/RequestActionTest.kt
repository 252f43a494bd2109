package com.talletec.dailywinr.activities

import android.os.Looper
import android.widget.TextView
import app.contest.AccountManager
import app.contest.Backend
import com.applovin.sdk.AppLovinSdk
import com.talletec.dailywinr.R
import com.unity3d.ads.UnityAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RequestActionTest {

    private lateinit var activity: MainActivity

    @After
    fun fillAndSignOut() {
        UnityAds.noFill = false
        AppLovinSdk.noFill = false
        // The SDK built at start would otherwise go on sending to later tests' collectors, and later
        // tests wait for their own login.
        activity.belriZaSdk?.shutdown()
        AccountManager.getInstance().user = null
    }

    @Test
    fun actionRunsOnlyAfterARewardedAdAndNoFillEndsInTheNoVideoMessage() {
        Backend.login()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.fetchAdConfig()
        while (activity.adWaterfall.rewardedAds.isEmpty()) Thread.sleep(20)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))

        var runs = 0
        activity.requestAction { runs++ }
        assertEquals(0, runs)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(1, runs)

        // the seed's networks are AppLovin and Unity
        AppLovinSdk.noFill = true
        UnityAds.noFill = true
        activity.requestAction { runs++ }
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(1, runs)
        assertEquals("No videos", activity.findViewById<TextView>(R.id.modal_title).text.toString())
    }
}
