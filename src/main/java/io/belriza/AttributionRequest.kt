package io.belriza

import android.content.Context
import android.content.Intent
import android.os.Build
import io.belriza.core.SuspendAction
import io.belriza.core.UuidProvider
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Asks the collector for this install's attribution. After the decision's delay it sends the app,
 * user and device fields with the install parameters and referrer, stores the answer and returns
 * it as a RetargetingResult.
 */
internal class AttributionRequest(
    private val context: Context,
    private val intent: Intent?,
    private val advertiserIdInfo: AsyncFuture<*>,
    private val configFuture: AsyncFuture<*>,
    private val installReferrer: AsyncFuture<*>,
    private val apiToken: String,
    private val trackingId: String?,
    private val requestSender: RequestSender,
    private val logger: Logger,
    private val clock: EventTimeTracker.TimeSource,
    private val delayMillis: Long,
    private val owner: BelriZaOwner
) : SuspendAction {
    /** The IP claims the collector signs for this device; a protocol that fails is left out. */
    private suspend fun claims(): ClaimSet {
        val claims = ClaimSet()
        for (protocol in IpProtocol.values()) {
            try {
                // Awaited one after another, so the total time is the sum of each protocol's
                // request.
                claims.addClaim(IpClaimTask(context, advertiserIdInfo, requestSender, logger, protocol).execute())
            } catch (e: Exception) {
                logger.debug("No ${protocol.label} claim: $e")
            }
        }
        return claims
    }

    override suspend fun execute(): Any? {
        // Comes first; cancellation during this wait sends nothing.
        delay(delayMillis)
        // Only waits, up to timeoutMillis, for config before the payload is built; the value is
        // not kept.
        configFuture.awaitOrNull(owner.timeoutMillis, TimeUnit.MILLISECONDS)
        // A null result passes the nullable cast and is sent on as a null referrer.
        val referrer = installReferrer.awaitOrNull(owner.timeoutMillis, TimeUnit.MILLISECONDS) as SessionEnder?
        val installId = owner.getInstallId()
        val display = context.resources.displayMetrics
        val payload = EventPayload2(
            owner.appVersion,
            DeviceInfo2(owner.deviceId, null, trackingId, owner.trackingProvider ?: "none", Locale.getDefault().country,
                null, false, UuidProvider.getStoredUserId(context)?.toString(), installId),
            DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, DeviceType.PHONE,
                AppVersionPayload(Build.VERSION.RELEASE ?: "", Build.VERSION.SDK_INT), ScreenSize(display.widthPixels, display.heightPixels)),
            claims(),
            AttributionPayload(null, context.packageManager.getInstallerPackageName(context.packageName), intent?.data?.getQueryParameter("gbraid")),
            referrer
        )
        // Suspends until the sender settles the promise; a reject is thrown from here as
        // AttributionException.
        val reply = suspendCancellableCoroutine { continuation ->
            requestSender.sendPayload(context, logger, payload, Environment.Endpoint.ATTRIBUTION.path, object : Promise<Any?> {
                // A request cancelled at shutdown may be settled a second time; only the first counts.
                override fun resolve(value: Any?) { if (continuation.isActive) continuation.resume(value) }

                override fun reject(error: Throwable) { if (continuation.isActive) continuation.resumeWithException(AttributionException(error)) }
            })
        } as JSONObject
        // Stored before returning, so the answer is kept even if the caller ignores the result.
        TestGroupIdStorage.save(context, reply)
        return AttributionResponse.toResult(reply, false)
    }
}
