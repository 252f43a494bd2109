package app.contest

import app.contest.Backend.await
import app.contest.Backend.context
import collector.CollectorServer
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import io.belriza.BelriZaSdkBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CpiTrackerTest {

    @Test
    fun campaignFromTheServerIsPublishedThroughTheSdk() {
        Backend.login()
        val collector = CollectorServer.start(0)
        System.setProperty("belriza.url", collector.url())
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.belriZaSdk = BelriZaSdkBuilder(context, "token").build()
        CpiTracker.getInstance().trackCpi(context, activity)
        val end = System.currentTimeMillis() + 15_000
        while (collector.eventBatches.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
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
        await<JSONObject> { cb -> ApiClient.getInstance().request("info/referral_earn", context, JSONObject()) { ReferralEarnCallback(tracker)(it); cb(it) } }
        assertEquals(500, tracker.helper.delayMillis)
        assertEquals(10, tracker.helper.maxRetries)
    }
}
