package app.ui

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.contest.Backend
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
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
class NavBarTest {

    private fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            if (done()) return true
        }
        return false
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun content(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_root)

    @Test
    fun theAccountButtonOpensMyProfileAndBackReturnsHome() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil { content(activity) is HomeFragment && activity.navBar.view != null })
        val bar = activity.navBar.requireView()

        tap(bar.findViewById(R.id.account_button))
        assertTrue(runUntil { content(activity) is UserProfileFragment })
        assertEquals("My Profile", bar.findViewById<TextView>(R.id.page_title).text.toString())
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.back_button).visibility)

        tap(bar.findViewById(R.id.back_button))
        assertTrue(runUntil { content(activity) is HomeFragment })
        assertEquals(View.GONE, bar.findViewById<View>(R.id.back_button).visibility)
        activity.belriZaSdk?.shutdown()
    }
}
