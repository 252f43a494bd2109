/*
 * Shows that a brand-new account gets a Terms of Service modal whose link starts an activity.
 * Confirming it enables the user both in AccountManager and on the back end.
 */
package com.talletec.dailywinr.activities

import app.*
import app.contest.AccountManager
import app.contest.Backend
import com.talletec.dailywinr.R
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsTest {

    @get:Rule val apps = stopApps()

    @Test
    fun aNewUserIsAskedToAcceptTheTermsAndTheServerKeepsIt() {
        val audid = UUID.randomUUID().toString()
        val activity = startApp(audid)
        runUntil { activity.text(R.id.modal_title) == "Terms of Service" }
        assertEquals("Terms of Service", activity.text(R.id.modal_title))

        // Tapping the link starts an activity, and Robolectric records it so its data string can
        // be checked.
        tap(activity.findViewById(R.id.modal_link))
        assertEquals("https://app.example/terms", shadowOf(activity).nextStartedActivity.dataString)

        tap(activity.findViewById(R.id.modal_confirm_button))
        runUntil { AccountManager.getInstance().user?.enabled == true }
        assertTrue(AccountManager.getInstance().user!!.enabled)

        // Logging in again returns the server's copy of the user, which shows the acceptance was
        // stored there and not only locally.
        assertTrue(Backend.login(audid).enabled)
    }
}
