/*
 * Checks the install-tracking path from a server campaign to a published analytics event. Also
 * checks that the referral popup opened after start-up shows its promo lines.
 */
package app.contest

import ads.waterfall.DeviceInfo
import android.widget.TextView
import app.runUntil
import app.startApp
import app.stopApps
import app.tap
import app.waitFor
import app.waitForValue
import com.talletec.dailywinr.R
import app.startCollector
import app.contest.Backend.context
import com.talletec.dailywinr.activities.MainActivity
import io.belriza.BelriZaSdkBuilder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CpiTrackerTest {

    @get:Rule val apps = stopApps()

    @Test
    fun campaignFromTheServerIsPublishedThroughTheSdk() {
        Backend.login()
        val collector = startCollector()
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The activity is built but not started, so the SDK is attached by hand before trackCpi
        // reads it.
        activity.belriZaSdk = BelriZaSdkBuilder(context, "token").build()
        CpiTracker.getInstance().trackCpi(context, activity)
        // Batches reach the collector asynchronously, so the test waits without advancing the
        // clock until the first batch arrives, then reads its first event.
        runUntil(advance = 0) { collector.eventBatches.isNotEmpty() }
        val event = collector.eventBatches[0].getJSONArray("events").getJSONObject(0)
        assertEquals("launch-2026", event.getString("name"))
        assertEquals("install", event.getJSONObject("dimensions").getString("custom_1"))
        // The SDK and the collector are shut down so no background sending carries into the next
        // test.
        activity.belriZaSdk!!.shutdown()
        collector.stop()
    }

    @Test
    fun theStartAsksForTheReferralFiguresThePopupShows() {
        Backend.login()
        // The app starts on the same device id the login used, so it opens the same account.
        val activity = startApp(DeviceInfo.getInstance().audid)
        // The tap waits until the helper's delay reaches 500 and the tab bar view exists.
        waitFor { CpiTracker.getInstance().helper.delayMillis == 500 && activity.tabBarFragment.view != null }
        tap(activity.findViewById(R.id.front_circle))
        val popup = waitForValue { activity.referralFragment?.view }
        assertEquals("500 tokens for every friend who joins", popup.findViewById<TextView>(R.id.referral_promo_subheader_two).text.toString())
        assertEquals("10 tickets when your friend plays", popup.findViewById<TextView>(R.id.referral_promo_subheader_two_two).text.toString())
    }
}
