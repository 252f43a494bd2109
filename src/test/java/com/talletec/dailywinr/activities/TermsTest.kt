package com.talletec.dailywinr.activities

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.contest.AccountManager
import app.contest.Backend
import com.talletec.dailywinr.R
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsTest {

    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
    }

    @Test
    fun aNewUserIsAskedToAcceptTheTermsAndTheServerKeepsIt() {
        Backend.server
        val audid = UUID.randomUUID().toString()
        DeviceInfo.getInstance().audid = audid
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(10000) { activity.findViewById<TextView>(R.id.modal_title)?.text == "Terms of Service" }
        assertEquals("Terms of Service", activity.findViewById<TextView>(R.id.modal_title).text.toString())

        val link = activity.findViewById<View>(R.id.modal_link)
        val down = SystemClock.uptimeMillis()
        link.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        link.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals("https://app.example/terms", shadowOf(activity).nextStartedActivity.dataString)

        val ok = activity.findViewById<View>(R.id.modal_confirm_button)
        val time = SystemClock.uptimeMillis()
        ok.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ok.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        runFor(10000) { AccountManager.getInstance().user?.enabled == true }
        assertTrue(AccountManager.getInstance().user!!.enabled)

        assertTrue(Backend.login(audid).enabled)
    }
}
