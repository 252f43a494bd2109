package io.belriza

import android.content.Context
import android.content.Intent
import io.belriza.core.TimestampFormatter
import org.json.JSONObject
import java.util.UUID

/**
 * The user info the background alarm sends: it travels as the alarm intent's extras, so
 * BackgroundSenderTaskReceiver can send it even when the SDK no longer runs.
 */
class UserInfoSender(
    private val apiToken: String,
    private val environment: Environment,
    private val advertisingId: String,
    private val appVersion: Any,
    private val trackingProvider: String?,
    private val userUuid: Any?,
    private val uuid: UUID,
    private val deviceInfo: Int,
    private val isDebug: Boolean
) : JsonConvertible {

    fun applyTo(intent: Intent) {
        // The token is added only to the extras, not to toJson, so send() does not put it in the
        // body. fromIntent requires it.
        intent.putExtra(EXTRA, toJson(TimestampFormatter()).put("apiToken", apiToken).toString())
    }

    override fun toJson(timestampFormatter: TimestampFormatter): JSONObject = JSONObject()
        .put("advertiserId", advertisingId)
        .put("appVersion", appVersion.toString())
        .put("trackingProvider", trackingProvider ?: "none")
        .put("userId", userUuid?.toString() ?: JSONObject.NULL)
        .put("installId", uuid.toString())
        .put("deviceType", deviceInfo)
        .put("debug", isDebug)

    /** Posts the info to the collector's user-info endpoint and reports the outcome. */
    fun send(context: Context, promise: Promise<Any?>) {
        HttpRequestSender(apiToken, environment).sendPayloadWithKeys(context, DebugLogger(), this,
            Environment.Endpoint.USER_INFO.path, null, uuid.toString(), promise)
    }

    companion object {
        private const val EXTRA = "io.belriza.USER_INFO"

        /** The info an alarm intent carries, or null when it carries none. */
        @JvmStatic
        fun fromIntent(intent: Intent?): UserInfoSender? {
            // No extra gives null. Malformed extras throw JSONException.
            val json = JSONObject(intent?.getStringExtra(EXTRA) ?: return null)
            // The environment is rebuilt from the debug flag alone.
            return UserInfoSender(json.getString("apiToken"), Environment(json.getBoolean("debug")),
                json.getString("advertiserId"), json.getString("appVersion"), json.getString("trackingProvider"),
                json.opt("userId").takeIf { it != JSONObject.NULL }, UUID.fromString(json.getString("installId")),
                json.getInt("deviceType"), json.getBoolean("debug"))
        }
    }
}
