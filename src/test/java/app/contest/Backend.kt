package app.contest

import ads.waterfall.DeviceInfo
import android.content.Context
import db.ApiClient
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** The back-end stand-in, started once for the tests, with the client pointed at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    }

    val context: Context
        get() = RuntimeEnvironment.getApplication()

    val client: ApiClient
        get() = ApiClient.getInstance()

    /** Runs [start] and waits for the value it hands its callback. */
    fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val result = CompletableFuture<T>()
        start { result.complete(it) }
        // get throws a TimeoutException if the callback never runs within 10 s. A second
        // completion is ignored.
        return result.get(10, TimeUnit.SECONDS)
    }

    /** Posts [body] to [path] on the stand-in and waits for its answer. */
    fun request(path: String, body: JSONObject = JSONObject()): JSONObject =
        await { cb -> client.request(path, context, body, cb) }

    /** Signs in a fresh device (or the given one) through AccountManager.login. */
    fun login(audid: String = UUID.randomUUID().toString()): Preferences {
        // The server is touched first so the client has its URL before login sends anything.
        server
        DeviceInfo.getInstance().audid = audid
        // The callback may run on another thread. The future hands its value back to the test
        // thread.
        return await { cb -> AccountManager.getInstance().login(context) { cb(it) } }
    }
}
