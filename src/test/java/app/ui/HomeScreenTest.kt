package app.ui

import ads.waterfall.DeviceInfo
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.contest.Backend
import app.contest.MessageCache
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun freshAccount() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        MessageCache.getInstance().current = null
        MessageCache.getInstance().prefs = null
    }

    /** Runs the main looper in real time until [done] holds or 15 s pass. */
    private fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            if (done()) return true
        }
        return false
    }

    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun panel(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun tickets(activity: MainActivity) = activity.findViewById<TextView>(R.id.tab_bar_right_panel_text).text.toString()

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun startHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { texts(activity.window.decorView, R.id.contest_end_counter).size >= 2 && (panel() != null || MessageCache.getInstance().prefs?.getLong("pauseMessagesTS", 0) != 0L) && tickets(activity) == app.contest.AccountManager.getInstance().user?.height.toString() }
        return activity
    }

    @Test
    fun homeShowsTheSectionsTheCardsTheWheelCostTheContestsAndTheFirstMessage() {
        val activity = startHome()
        val root = activity.window.decorView

        assertEquals(listOf("Scratch Cards", "Spin the Wheel", "Earn More", "Contests"), texts(root, R.id.section_row_title))
        assertTrue(activity.findViewById<LinearLayout>(R.id.card_scroller_layout).childCount >= 2)
        assertTrue(activity.findViewById<ViewGroup>(R.id.unlock_cost).childCount == 1)
        assertTrue(texts(root, R.id.contest_title).size >= 2)
        val counter = texts(root, R.id.contest_end_counter).first()
        assertTrue(runUntil { texts(root, R.id.contest_end_counter).first() != counter })
        assertEquals("Bonus tickets!", texts(panel()!!.window!!.decorView, R.id.text_one).single())
    }

    @Test
    fun tappingTheActionWordCreditsTheMessagesTickets() {
        val activity = startHome()
        val before = tickets(activity).toInt()
        val action = panel()!!.findViewById<TextView>(R.id.text_four_sp_two)
        assertEquals("COLLECT", action.text.toString())

        tap(action)

        assertTrue(runUntil { tickets(activity) == (before + 3).toString() && panel() == null })
        assertNull(MessageCache.getInstance().current)
    }

    @Test
    fun aClosedMessageIsNotShownAgainWithinTenMinutes() {
        val first = startHome()
        tap(panel()!!.findViewById(R.id.close_button))
        assertTrue(runUntil { panel() == null })
        first.finish()

        val second = startHome()

        assertEquals(2, texts(second.window.decorView, R.id.contest_end_counter).size.coerceAtMost(2))
        assertNull(panel())
        assertNotEquals(0L, MessageCache.getInstance().prefs!!.getLong("pauseMessagesTS", 0))
    }
}
