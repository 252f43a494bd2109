/*
 * Checks EventTracker's batching: the first tracked event stays in the queue, and the second sends
 * both as one JSON array to the configured URL. A local HttpServer on a free port captures the
 * request body. tearDown stops it and resets EventTracker's static config and queue, which would
 * otherwise carry into other tests.
 */
package app.ads2

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    /**
     * Port 0 lets the system pick a free port; the real port is read back when the URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        EventTracker.config = TrackingConfig()
        EventTracker.queue.clear()
    }

    @Test
    fun sendsTheBatchOnceTheLimitIsReached() {
        // Capacity 1: exactly one batch is expected.
        val bodies = ArrayBlockingQueue<String>(1)
        server.createContext("/track") { exchange ->
            bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // The test depends on the URL and on the send happening at the second event, with the 2
        // given here.
        EventTracker.config = TrackingConfig(true, "http://127.0.0.1:${server.address.port}/track", 2, 60, false, 0)

        EventTracker.track(AdErrorEvent.create("show_error", "no ad", "Interstitial", "home"))
        assertEquals(1, EventTracker.queue.size)
        EventTracker.track(AdErrorEvent.create("click_error", "no url", "Interstitial", "home"))
        assertTrue(EventTracker.queue.isEmpty())

        // Waits up to five seconds, since the send need not happen on the test thread.
        val batch = JSONArray(bodies.poll(5, TimeUnit.SECONDS))
        assertEquals(2, batch.length())
        assertEquals("show_error", batch.getJSONObject(0).getString("event_name"))
        assertEquals("ERROR", batch.getJSONObject(1).getString("event_type"))
    }
}
