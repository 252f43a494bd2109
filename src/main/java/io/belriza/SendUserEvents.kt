package io.belriza

import android.content.Context
import android.os.Build
import io.belriza.core.StoredUserEvent
import io.belriza.core.SuspendAction
import io.belriza.core.UuidProvider
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends one batch of stored events with the app, SDK, user and device info to the collector's
 * events endpoint, and finishes when the collector answered 2xx. It waits for the advertising id
 * and for the user id that attribution answers, so events go out under the attributed user.
 */
class SendUserEvents(
    private val context: Context,
    private val tracker: Tracker,
    private val events: List<StoredUserEvent>,
    private val advertiserIdInfo: AsyncFuture<*>,
    private val userId: AsyncFuture<*>,
    private val apiToken: String,
    private val trackingId: String?,
    private val bundleLoader: BundleLoaderReceiver,
    private val requestSender: RequestSender
) : SuspendAction {
    /**
     * Waits for the advertising id and for attribution's user id before building anything, so no
     * event goes out earlier.
     */
    override suspend fun execute(): Any? {
        val adInfo = advertiserIdInfo.await() as AdvertiserIdInfo
        // A null user id stays null in the payload.
        val user = userId.await()?.toString()
        val installId = UuidProvider.getInstallId(context)
        // "none" when there is no SDK instance or it has no tracking provider.
        val trackingProvider = Latin1Validator.getSdk()?.trackingProvider ?: "none"
        val info = DeviceInfo2(installId.toString(), adInfo.advertiserId, trackingId, trackingProvider,
            Locale.getDefault().country, null, adInfo.limitAdTracking, user, installId)
        val device = ConnectivityInfo(ConnectionTypeProvider.getConnectionType(context), VersionInfo(Build.VERSION.RELEASE ?: "", Build.VERSION.SDK_INT), Date())
        val payload = EventBatchPayload(Sdk.readAppVersion(context), VersionJson("android", SdkVersion.CURRENT.major, SdkVersion.CURRENT.minor),
            bundleLoader.version, info, device, events.map { FormattedEvent.toCustomEvent(it) })
        // Resumes once, with the collector's answer or by throwing its error. Cancelling the
        // coroutine does not stop the request, and a later resume is ignored.
        return suspendCancellableCoroutine { continuation ->
            requestSender.sendMessage(context, tracker, payload, Environment.Endpoint.EVENTS.path, null,
                installId.toString(), object : Promise<Any?> {
                    override fun resolve(value: Any?) = continuation.resume(value)

                    override fun reject(error: Throwable) = continuation.resumeWithException(error)
                })
        }
    }
}
