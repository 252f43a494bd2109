package app.ui

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.contest.AccountManager
import app.contest.Backend
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily bonus at start: shown once a day, and its OK button claims the tokens. */
@RunWith(RobolectricTestRunner::class)
class DailyBonusTest {

    private lateinit var activity: MainActivity

    @After
    fun signOut() {
        activity.belriZaSdk?.shutdown()
        AccountManager.getInstance().user = null
    }

    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
    }

    @Test
    fun bonusAppearsOnceAndItsOkAddsTheTokens() {
        // a seed account that has accepted the terms and been referred: the start offers the bonus
        Backend.server
        DeviceInfo.getInstance().audid = "seed-ann"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(10000) { activity.headerFragment?.view != null }
        val bonus = activity.headerFragment as DailyBonusFragment
        assertEquals("DAY 1", bonus.requireView().findViewById<TextView>(R.id.days_message).text.toString())
        val tokens = AccountManager.getInstance().user!!.width

        val ok = bonus.requireView().findViewById<android.view.View>(R.id.full_button)
        val time = SystemClock.uptimeMillis()
        ok.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ok.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        runFor(10000) { AccountManager.getInstance().user!!.width != tokens && !bonus.isAdded }
        assertEquals(tokens + 100, AccountManager.getInstance().user!!.width)
        assertFalse(bonus.isAdded)

        activity.belriZaSdk?.shutdown()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(3000) { false }
        assertNull(activity.headerFragment)
    }
}
