package io.belriza

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the alarm AlarmScheduler sets and sends the user info it carries. The alarm fires once,
 * so a running SDK then schedules the next one.
 */
class BackgroundSenderTaskReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // An intent that carries no sender is ignored, before goAsync is called.
        val sender = UserInfoSender.fromIntent(intent) ?: return
        // goAsync keeps the broadcast alive past onReceive until finish, which runs on success and
        // on failure.
        val pending = goAsync()
        sender.send(context, object : Promise<Any?> {
            override fun resolve(value: Any?) = done()

            override fun reject(error: Throwable) = done()

            private fun done() {
                pending.finish()
                // The next alarm is only set when an SDK instance exists.
                Latin1Validator.getSdk()?.alarmScheduler?.startScheduling()
            }
        })
    }
}
