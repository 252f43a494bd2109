package io.belriza

import android.os.Build
import io.belriza.core.StoredUserEvent
import io.belriza.core.SuspendAction
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends one batch of stored events with the app, SDK, user and device info to the collector's
 * events endpoint, and finishes when the collector answered 2xx.
 */
class SendUserEvents(private val sdk: Sdk, private val events: List<StoredUserEvent>) : SuspendAction {
    override suspend fun execute(): Any? {
        val installId = sdk.getInstallId()
        val user = DeviceInfo2(installId.toString(), null, sdk.trackingId, sdk.trackingProvider ?: "none",
            Locale.getDefault().country, null, false, io.belriza.core.UuidProvider.getStoredUserId(sdk.context)?.toString(), installId)
        val device = ConnectivityInfo(ConnectionTypeProvider.getConnectionType(sdk.context), VersionInfo(Build.VERSION.RELEASE ?: "", Build.VERSION.SDK_INT), Date())
        val payload = EventBatchPayload(sdk.appVersion, VersionJson("android", SdkVersion.CURRENT.major, SdkVersion.CURRENT.minor),
            sdk.bundleLoader.version, user, device, events.map { FormattedEvent.toCustomEvent(it) })
        return suspendCancellableCoroutine { continuation ->
            sdk.requestSender.sendMessage(sdk.context, sdk.logger, payload, Environment.Endpoint.EVENTS.path, null,
                installId.toString(), object : Promise<Any?> {
                    override fun resolve(value: Any?) = continuation.resume(value)

                    override fun reject(error: Throwable) = continuation.resumeWithException(error)
                })
        }
    }
}
