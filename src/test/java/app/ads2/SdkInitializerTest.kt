/*
 * Tests SdkInitializer.requestConfig against a local HttpServer that answers /api/config with a
 * chosen status and body. start() builds the initializer on the "cb" preferences and a
 * RequestExecutor over a single scheduled thread. It then polls for a result, idling the main
 * looper between polls so that callbacks posted there can run. The tests then check the result
 * code and what was saved under "config".
 */
package app.ads2

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() = server.stop(0)

    private fun start(status: Int, reply: String): SdkInitializer {
        server.createContext("/api/config") { exchange ->
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // use closes the body stream, which ends the exchange; the declared length matches
            // bytes.size.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("cb", Context.MODE_PRIVATE)
        val initializer = SdkInitializer(context, prefs, true)
        // One single-thread pool is passed for both executor arguments.
        val pool = Executors.newSingleThreadScheduledExecutor()
        val executor = RequestExecutor(pool, RequestConfig(5000, 5000), null, null, Handler(Looper.getMainLooper()), pool)
        initializer.requestConfig(executor, ToggleOffTask { UrlEncoder(JSONObject()) }, "http://127.0.0.1:${server.address.port}")
        // Waits at most five seconds; if result is still null, the assertions that read it fail
        // the test.
        val deadline = System.currentTimeMillis() + 5000
        while (initializer.result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return initializer
    }

    @Test
    fun savesTheConfigTheEndpointSends() {
        val initializer = start(200, """{"response":{"omSettings":{"enabled":true}}}""")
        assertEquals(0, initializer.result.code)
        assertTrue(initializer.configRef.get().omSettings.enabled)
        // The raw config is saved in the preferences, not only parsed into configRef.
        assertTrue(initializer.prefs.getString("config", "")!!.contains("omSettings"))
    }

    @Test
    fun aServerFailureWhileOnlineEndsWithCodeThree() {
        val initializer = start(500, "{}")
        // With status 500 the initializer is expected to end with code 3. The config read back is
        // "{}", which is both the server's reply and the default.
        assertEquals(3, initializer.result.code)
        assertEquals("{}", initializer.prefs.getString("config", "{}"))
    }
}
