/*
 * Covers the pop-ups around app start: the daily bonus and redeeming a referral code. Each test
 * starts an app, waits for AccountManager to hold a user, and reads that user's width value as the
 * baseline. It then drives the modals, polling with runUntil until the screen or the user's width
 * changes. The bonus test claims once and then loads again; the referral test tries an unknown
 * code before a known one padded with spaces.
 */
package com.talletec.dailywinr.activities

import android.view.View
import android.widget.EditText
import app.*
import app.contest.AccountManager
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartModalsTest {

    @get:Rule val apps = stopApps()

    /** Starts a new account's app and waits for its login; returns it and the account's tokens. */
    private fun start(): Pair<MainActivity, Int> {
        val activity = startApp()
        // waitForValue polls until the user is non-null; its width is the baseline the later
        // assertions compare against.
        return activity to waitForValue { AccountManager.getInstance().user }.width
    }

    @Test
    fun theDailyBonusIsOfferedAndClaimedOnce() {
        val (activity, tokens) = start()

        activity.loadDailyBonus()
        // days_message exists only once the bonus pop-up is inflated, so the test waits for it
        // before tapping.
        runUntil { activity.findViewById<View>(R.id.days_message) != null }
        tap(activity.findViewById(R.id.full_button))
        // Waits for the width to change at all, then requires that it rose.
        runUntil { AccountManager.getInstance().user!!.width != tokens }
        assertTrue(AccountManager.getInstance().user!!.width > tokens)

        // Claimed today: the back-end offers no bonus, so no pop-up opens and modals are not held.
        activity.loadDailyBonus()
        // A condition that never holds just lets the looper run for the given 1500 ms span, time
        // for the second load to finish.
        runUntil(1500) { false }
        assertFalse(activity.modalLocked)
    }

    @Test
    fun aFriendsCodeIsRedeemedAndAWrongOneIsRefused() {
        val (activity, tokens) = start()

        activity.showReferralModal("NOSUCHCODE")
        // The prefilled code shows in the input once the modal's message reads Referred by a
        // friend.
        runUntil { activity.text(R.id.modal_message)?.startsWith("Referred by a friend") == true }
        assertEquals("NOSUCHCODE", activity.findViewById<EditText>(R.id.modal_input).text.toString())
        tap(activity.findViewById(R.id.modal_confirm_button))
        // After the refusal, the modal turns into a message-only Referral Code modal with the
        // input hidden.
        runUntil { activity.text(R.id.modal_title) == "Referral Code" && activity.findViewById<View>(R.id.modal_input)?.visibility == View.GONE }
        assertEquals("The referral code could not be used. Please ensure it is a real referral code.",
            activity.text(R.id.modal_message))
        // Confirm dismisses the refusal before the next modal is requested.
        tap(activity.findViewById(R.id.modal_confirm_button))

        // An empty code opens the modal with an empty input to type into.
        activity.showReferralModal("")
        runUntil { activity.text(R.id.modal_message)?.startsWith("Referred by a friend") == true }
        // The code is typed with spaces around it, and redemption still succeeds below.
        activity.findViewById<EditText>(R.id.modal_input).setText(" RAJ7 ")
        tap(activity.findViewById(R.id.modal_confirm_button))
        runUntil { activity.text(R.id.modal_message)?.startsWith("Referred successfully") == true }
        assertEquals("Referred successfully, tokens have been added to your account!",
            activity.text(R.id.modal_message))
        assertTrue(AccountManager.getInstance().user!!.width > tokens)
    }
}
