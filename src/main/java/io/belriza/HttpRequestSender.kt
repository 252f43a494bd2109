/*
 * Sends each request as a JSON POST on a background coroutine. Every public send method funnels
 * into post, which builds the headers and body. post then hands an HttpRequest to the shared
 * HttpSender and settles the caller's promise from the response callback. All posts share one
 * coroutine scope, and shutdown ends that scope. The pending list is written only by enqueueAll,
 * under its own lock.
 */
package io.belriza

import android.content.Context
import io.belriza.core.TimestampFormatter
import io.belriza.network.HttpRequest
import io.belriza.network.HttpResponse
import io.belriza.network.ResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The SDK's RequestSender: POSTs a payload's JSON through HttpSender to an endpoint path under
 * the environment's base URL, with the API token and device id as headers. The promise gets the
 * reply's JSON on a 2xx, an HttpException on another status, or the failure.
 */
class HttpRequestSender(private val apiToken: String, private val environment: Environment) : RequestSender {
    /**
     * Built once per instance, so every post uses the same sender and the base URL of the
     * environment given to the constructor.
     */
    private val sender = HttpSender.Builder(environment).build()
    private val formatter = TimestampFormatter()
    /**
     * SupervisorJob keeps one failed post from cancelling the scope for the others, and
     * Dispatchers.IO keeps JSON building and the send call off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pending = ArrayList<Any?>()

    /** Keeps the event settings of a config replayed from storage; no send reads them. */
    override fun enqueueAll(records: List<*>) {
        synchronized(pending) { pending.addAll(records) }
    }

    /**
     * context, logger and postOption go unused here and in the other overrides; only payload,
     * endpoint, deviceId and promise reach post.
     */
    override fun sendRecord(context: Context, logger: Logger, identityPayload: IdentityPayload, endpoint: String,
                            postOption: String?, deviceId: String?, promise: Promise<*>) =
        post(identityPayload, endpoint, deviceId, promise)

    override fun sendMessage(context: Context, logger: Logger, eventBatchPayload: EventBatchPayload, endpoint: String,
                             postOption: String?, deviceId: String?, promise: Promise<*>) =
        post(eventBatchPayload, endpoint, deviceId, promise)

    override fun sendBatch(context: Context, logger: Logger, jsonConvertible: JsonConvertible, endpoint: String,
                           postOption: String?, deviceId: String?, promise: Promise<*>) =
        post(jsonConvertible, endpoint, deviceId, promise)

    /** An IP claim goes to the protocol's sign endpoint; the string is the advertising id, if any. */
    override fun sendRequest(context: Context, logger: Logger, payload: IpProtocol, endpoint: String?, promise: Promise<*>) =
        post(null, payload.sign.path, null, promise)

    /**
     * No deviceId is passed, so this request carries the token header only.
     */
    override fun sendPayload(context: Context, logger: Logger, payload: JsonConvertible, endpoint: String, promise: Promise<*>) =
        post(payload, endpoint, null, promise)

    override fun sendPayloadWithKeys(context: Context, logger: Logger, payload: JsonConvertible, endpoint: String,
                                     postOption: String?, deviceId: String?, promise: Promise<*>) =
        post(payload, endpoint, deviceId, promise)

    @Suppress("UNCHECKED_CAST")
    private fun post(payload: JsonConvertible?, endpoint: String, deviceId: String?, promise: Promise<*>) {
        // The cast lets resolve take a JSONObject whatever the promise's declared type; generics
        // are erased, so no check happens at runtime.
        val result = promise as Promise<Any?>
        scope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["X-Api-Token"] = apiToken
                // The device id header is added only when an id is given; the token header is
                // always sent.
                if (deviceId != null) {
                    headers["X-Device-Id"] = deviceId
                }
                // The URL joins base and endpoint with one slash, so endpoint "v1/events" becomes
                // base + "/v1/events". A null payload sends the text "{}".
                val request = HttpRequest(environment.getBaseUrl() + "/" + endpoint,
                    HttpRequest.Method.POST, headers, (payload?.toJson(formatter) ?: JSONObject()).toString())
                sender.send(request, emptyList(), object : ResponseCallback {
                    override fun onResponse(response: HttpResponse) {
                        if (response.isSuccessful) {
                            // An empty 2xx body resolves to an empty JSONObject, because
                            // JSONObject would throw on an empty string.
                            result.resolve(JSONObject(response.body.ifEmpty { "{}" }))
                        } else {
                            result.reject(HttpException(response.code, response.body))
                        }
                    }

                    override fun onFailure(error: Exception) {
                        result.reject(error)
                    }
                })
            } catch (e: Exception) {
                // This catches failures before the callback is registered, such as toJson or the
                // send call throwing, so the promise is still rejected.
                result.reject(e)
            }
        }
    }

    override fun shutdown() {
        // This cancels the coroutines still running and leaves the scope unable to run new posts.
        scope.cancel()
    }
}
