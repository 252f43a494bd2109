/*
 * Sets a one-shot wakeup alarm whose broadcast intent, aimed at BackgroundSenderTaskReceiver,
 * carries user and device details taken from the SDK that Latin1Validator.getSdk returns. A pass
 * can be started from DelayTimer, either in the constructor or through startPeriodicSend, or right
 * away through startScheduling. reset stops only the timer. A pass with no SDK, or one that throws
 * while gathering data, sets no alarm.
 */
package io.belriza

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import io.belriza.core.UuidProvider
import io.belriza.timer.DelayTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmScheduler(
    private val appContext: Context,
    private val apiToken: String,
    logger: Logger
) {

    private val timer = DelayTimer()

    private val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Queues a pass on the timer with 30000L and logs a warning if the app is in the restricted
     * standby bucket.
     */
    init {
        timer.schedule(30000L) {
            scheduleAlarm(appContext)
        }
        warnIfRestricted(appContext, logger)
    }

    fun reset() {
        timer.stop()
    }

    fun startPeriodicSend(context: Context) {
        timer.schedule(30000L) {
            scheduleAlarm(context)
        }
    }

    /**
     * The coroutine scope is not kept anywhere, so reset cannot cancel this pass.
     */
    fun startScheduling() {
        CoroutineScope(Dispatchers.IO).launch {
            scheduleAlarm(appContext)
        }
    }

    /**
     * The passed context is used only to read the install id. The intent and the PendingIntent use
     * appContext.
     */
    private suspend fun scheduleAlarm(context: Context) {
        val intent = Intent(appContext, BackgroundSenderTaskReceiver::class.java)
        val sentIntent = sendUserInfo(context, intent) ?: return

        // Request code 0 with FLAG_UPDATE_CURRENT makes every pass reuse one PendingIntent and
        // overwrite its extras. AlarmManager.set then replaces the earlier alarm for it.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext, 0,
            sentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val sdk = Latin1Validator.getSdk()
        // Debug fires after 30000 ms. Otherwise the delay is 10 * 60 * 1000 = 600000 ms.
        val repeatTime = if (sdk?.environment?.isDebug() == true) 30000L else 10 * 60 * 1000L
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + repeatTime, pendingIntent)
    }

    /**
     * Returns the intent it was given, filled by UserInfoSender. Returns null if the SDK is
     * missing or any step throws.
     */
    private suspend fun sendUserInfo(context: Context, intent: Intent): Intent? {
        val sdk = Latin1Validator.getSdk() ?: return null
        try {
            // A null advertiser id is sent as an empty string.
            val advertisingId = sdk.getAdvertiserIdInfo().await().getAdvertiserId() ?: ""
            val userUuid = sdk.userUUID.await()
            val uuid = UuidProvider.getInstallId(context)
            val environment = sdk.environment
            val appVersion = sdk.appVersion ?: ""
            val trackingProvider = sdk.trackingProvider
            val deviceInfoRequestBody = sdk.deviceInfo.asInt()
            val isDebug = (Latin1Validator.getSdk()?.environment?.isDebug() == true)

            val sender = UserInfoSender(
                this.apiToken,
                environment,
                advertisingId,
                appVersion,
                trackingProvider,
                userUuid,
                uuid,
                deviceInfoRequestBody,
                isDebug
            )
            sender.applyTo(intent)
            return intent
        } catch (e: Exception) {
            return null
        }
    }

    companion object {
        fun warnIfRestricted(context: Context, logger: Logger) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val usageStatsManager = context
                    .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
                if (usageStatsManager != null &&
                    usageStatsManager.appStandbyBucket == UsageStatsManager.STANDBY_BUCKET_RESTRICTED) {
                    logger.warn("Application in restricted mode, limit Alarm only once per day")
                }
            }
        }

    }
}
