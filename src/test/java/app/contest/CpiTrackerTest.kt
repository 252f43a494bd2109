package app.contest

import app.runUntil
import app.startCollector
import app.contest.Backend.context
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import io.belriza.BelriZaSdkBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CpiTrackerTest {

    @Test
    fun campaignFromTheServerIsPublishedThroughTheSdk() {
        Backend.login()
        val collector = startCollector()
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.belriZaSdk = BelriZaSdkBuilder(context, "token").build()
        CpiTracker.getInstance().trackCpi(context, activity)
        runUntil(advance = 0) { collector.eventBatches.isNotEmpty() }
        val event = collector.eventBatches[0].getJSONArray("events").getJSONObject(0)
        assertEquals("launch-2026", event.getString("name"))
        assertEquals("install", event.getJSONObject("dimensions").getString("custom_1"))
        activity.belriZaSdk!!.shutdown()
        collector.stop()
    }

    @Test
    fun referralEarnSetsTheAmountsTheReferralTextsShow() {
        Backend.login()
        val tracker = CpiTracker.getInstance()
        Backend.await<JSONObject> { cb -> ApiClient.getInstance().request("info/referral_earn", context, JSONObject()) { ReferralEarnCallback(tracker)(it); cb(it) } }
        assertEquals(500, tracker.helper.delayMillis)
        assertEquals(10, tracker.helper.maxRetries)
    }
}
