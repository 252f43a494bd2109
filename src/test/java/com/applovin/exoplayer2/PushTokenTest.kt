/*
 * Logs a fresh account in to the back end and hands the Firebase messaging token task to a q_2
 * listener built from a MainActivity and the value 4. It then waits until the server holds that
 * token for the account.
 */
package com.applovin.exoplayer2

import android.os.Looper
import app.contest.Backend
import app.runUntil
import com.applovin.exoplayer2.actions.q_2
import com.google.firebase.messaging.FirebaseMessaging
import com.talletec.dailywinr.activities.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun firebaseTokenIsSavedOnTheBackEnd() {
        val audid = UUID.randomUUID().toString()
        Backend.login(audid)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val token = FirebaseMessaging.getInstance().token
        token.addOnCompleteListener(q_2(activity, 4))
        // Idling the main looper delivers the task's completion to the listener.
        shadowOf(Looper.getMainLooper()).idle()
        // advance = 0 polls without moving the looper clock until the server's stored token for
        // this account equals the task's result.
        runUntil(advance = 0) { Backend.server.fcmTokenOf(audid) == token.result }
        assertEquals(token.result, Backend.server.fcmTokenOf(audid))
    }
}
