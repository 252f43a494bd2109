package com.talletec.dailywinr.activities

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.contest.AccountManager
import app.contest.Backend
import com.talletec.dailywinr.R
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartModalsTest {

    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun theDailyBonusIsOfferedAndClaimedOnce() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(10000) { AccountManager.getInstance().user != null }
        val tokens = AccountManager.getInstance().user!!.width

        activity.loadDailyBonus()
        runFor(10000) { activity.findViewById<View>(R.id.days_message) != null }
        tap(activity.findViewById(R.id.full_button))
        runFor(10000) { AccountManager.getInstance().user!!.width != tokens }
        assertTrue(AccountManager.getInstance().user!!.width > tokens)

        // Claimed today: the back-end offers no bonus, so no pop-up opens and modals are not held.
        activity.loadDailyBonus()
        runFor(1500) { false }
        assertFalse(activity.modalLocked)
        // The SDK built at start would otherwise go on sending to later tests' collectors.
        activity.belriZaSdk?.shutdown()
    }

    @Test
    fun aFriendsCodeIsRedeemedAndAWrongOneIsRefused() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(10000) { AccountManager.getInstance().user != null }
        val tokens = AccountManager.getInstance().user!!.width

        activity.showReferralModal("NOSUCHCODE")
        runFor(500) { false }
        assertEquals("NOSUCHCODE", activity.findViewById<EditText>(R.id.modal_input).text.toString())
        tap(activity.findViewById(R.id.modal_confirm_button))
        runFor(10000) { activity.findViewById<TextView>(R.id.modal_title)?.text == "Referral Code" && activity.findViewById<View>(R.id.modal_input)?.visibility == View.GONE }
        assertEquals("The referral code could not be used. Please ensure it is a real referral code.",
            activity.findViewById<TextView>(R.id.modal_message).text.toString())
        tap(activity.findViewById(R.id.modal_confirm_button))

        activity.showReferralModal("")
        runFor(500) { false }
        activity.findViewById<EditText>(R.id.modal_input).setText(" RAJ7 ")
        tap(activity.findViewById(R.id.modal_confirm_button))
        runFor(10000) { activity.findViewById<TextView>(R.id.modal_message)?.text?.startsWith("Referred successfully") == true }
        assertEquals("Referred successfully, tokens have been added to your account!",
            activity.findViewById<TextView>(R.id.modal_message).text.toString())
        assertTrue(AccountManager.getInstance().user!!.width > tokens)
        // The SDK built at start would otherwise go on sending to later tests' collectors.
        activity.belriZaSdk?.shutdown()
    }
}
