/*
 * Checks that a navigation outcome reported through NavigationReporter lands in the EventTracker
 * queue with its event name and message.
 */
package app.rewards

import app.ads2.EventTracker
import app.ads2.NavigationReporter
import app.ads2.TrackingConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchEventTest {

    @After
    fun tearDown() {
        // EventTracker's config and queue are shared, so both are reset to keep later tests from
        // seeing this event.
        EventTracker.config = TrackingConfig()
        EventTracker.queue.clear()
    }

    @Test
    fun navigationOutcomeIsQueuedForTracking() {
        // Tracking is switched on before reporting, and the test then inspects only the queue.
        EventTracker.config = TrackingConfig(true, "http://127.0.0.1:9/track", 10, 60, false, 0)

        NavigationReporter("Interstitial", "home").reportSuccess("opened")

        assertEquals(1, EventTracker.queue.size)
        assertEquals("navigation_success", EventTracker.queue[0].name)
        assertEquals("opened", EventTracker.queue[0].message)
    }
}
