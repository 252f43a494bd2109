/*
 * Runs the Chartboost-style callback runnables directly and checks that each one calls its
 * matching AdCallback method with the ad's location. A runnable given no callback or no ad is
 * expected to call nothing.
 */
package app.ads2

import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCallbackRunnablesTest {

    @Test
    fun tellTheAppsCallbackAboutTheAdAndSkipAMissingOne() {
        val seen = mutableListOf<String>()
        val ad = object : Ad {
            override fun getLocation() = "home"
        }
        val callback = object : AdCallback {
            override fun onAdRequestedToShow(event: ShowEvent) { seen += "show ${event.location}" }
            override fun onAdClicked(event: ClickEvent, error: ClickError?) { seen += "click ${event.location}" }
            override fun onImpressionRecorded(event: ImpressionEvent) { seen += "impression ${event.location}" }
        }
        val owner = ToggleOnTask()

        AdShowRunnable(ad, callback, "id1", owner).run()
        // This runnable is expected to report the click; its fourth argument is null here.
        ClipboardRestoreTask(ad, callback, "id1", null, owner).run()
        ImpressionCallbackRunnable(ad, callback, "id1", owner).run()
        // Null callback, then null ad: the expected list below has only three entries, so neither
        // of these calls may add one.
        AdShowRunnable(ad, null, "id1", owner).run()
        AdShowRunnable(null, callback, "id1", owner).run()

        // The order must match the order of the run() calls.
        assertEquals(listOf("show home", "click home", "impression home"), seen)
    }
}
