/*
 * Fetches an IP claim token as a suspending action. It reads the connection type and start time,
 * waits for the advertiser id, then suspends until the request sender's callback resolves or
 * rejects. The callback parses the JSON reply, publishes the elapsed time under the protocol's
 * metric, and resumes the caller with the token. A shared AtomicBoolean lets only the first
 * outcome resume the continuation.
 */
package io.belriza

import android.content.Context
import io.belriza.core.SuspendAction
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class IpClaimTask(
    private val context: Context,
    private val advertiserIdFuture: AsyncFuture<*>,
    private val httpClient: RequestSender,
    private val logger: Logger,
    private val protocol: IpProtocol
) : SuspendAction {

    override suspend fun execute(): String {
        val connectionType = ConnectionTypeProvider.getConnectionType(context)
        // The start time is taken before waiting for the advertiser id, so the published duration
        // includes that wait.
        val requestStartTime = System.currentTimeMillis()
        // This suspends until the future completes, and its result must be an AdvertiserIdInfo or
        // the cast throws before any request is sent.
        val advertiserId = (advertiserIdFuture.await() as AdvertiserIdInfo).advertiserId

        // A continuation may be resumed only once, so whichever of reject, success or parse
        // failure comes first sets this flag and the others do nothing.
        val responded = AtomicBoolean()
        return suspendCoroutine { continuation ->
            httpClient.sendRequest(
                context,
                logger,
                protocol,
                advertiserId,
                IpClaimCallback(requestStartTime, connectionType, responded, continuation)
            )
        }
    }

    inner class IpClaimCallback(
        private val requestStartTime: Long,
        private val connectionType: ConnectionType,
        private val responded: AtomicBoolean,
        private val continuation: Continuation<String>
    ) : Promise<Any?> {
        override fun resolve(result: Any?) {
            this.handleResponse(result as JSONObject)
        }

        override fun reject(exception: Throwable) {
            if (!responded.getAndSet(true)) {
                continuation.resumeWithException(exception)
            }
        }

        fun handleResponse(result: JSONObject) {
            try {
                val ip = result.getString("ip")
                val ipType = result.getString("type")
                val token = result.getString("token")

                // For example, a start of 1000 and a reply handled at 1350 gives 350 ms.
                val requestDuration = System.currentTimeMillis() - requestStartTime

                logger.publishMetric(protocol.metric, requestDuration.toDouble(), MessageBuilder().with("Network", connectionType.toString()))
                logger.debug("Got IP claim", MessageBuilder().with("ip", ip).with("type", ipType))

                if (!responded.getAndSet(true)) {
                    continuation.resume(token)
                }
            } catch (exception: Throwable) {
                if (!responded.getAndSet(true)) {
                    continuation.resumeWithException(exception)
                }
            }
        }
    }
}
