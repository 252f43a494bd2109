package app.ui

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.contest.Backend
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The winners and leaderboards screen, opened as the user opens it, filled from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private var activity: MainActivity? = null

    @After
    fun stopSdk() {
        activity?.belriZaSdk?.shutdown()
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

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun board(): LeaderboardFragment? =
        activity!!.supportFragmentManager.fragments.filterIsInstance<LeaderboardFragment>().firstOrNull { it.view != null }

    /** The name texts of a table's rows. */
    private fun names(table: Int): List<String> {
        val rows = board()!!.requireView().findViewById<View>(table).findViewById<LinearLayout>(R.id.wrap_frame)
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.leaderboard_row_name)?.text?.toString() }
    }

    @Test
    fun aContestsWinnersButtonShowsTheContestWinners() {
        start()
        assertTrue(runUntil { activity!!.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } })
        assertTrue(runUntil { activity!!.findViewById<View>(R.id.enter_contest_button) != null })
        tap(activity!!.findViewById(R.id.enter_contest_button))
        assertTrue(runUntil { activity!!.findViewById<View>(R.id.contest_winners_button)?.visibility == View.VISIBLE })

        tap(activity!!.findViewById(R.id.contest_winners_button))

        assertTrue(runUntil { board() != null && names(R.id.contest_leaderboard).isNotEmpty() })
        // A new account has won the stand-in's first contest; the seeded winners follow.
        assertEquals(listOf("🇺🇸 You", "🇪🇸 Maria G.", "🇺🇸 Tom B.", "🇯🇵 Kenji S."), names(R.id.contest_leaderboard))
        assertEquals(View.VISIBLE, board()!!.requireView().findViewById<View>(R.id.contest_leaderboard).visibility)
        assertEquals(View.GONE, board()!!.requireView().findViewById<View>(R.id.token_leaderboard).visibility)
    }

    @Test
    fun aTabSwitchesTheShownTable() {
        start()
        assertTrue(runUntil { activity!!.findViewById<View>(R.id.menu_button) != null })
        tap(activity!!.findViewById(R.id.menu_button))
        assertTrue(runUntil { board() != null && names(R.id.ticket_leaderboard_friends).isNotEmpty() })
        val view = board()!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.token_leaderboard).visibility)

        tap(view.findViewById(R.id.ticket_friends_tab))

        assertEquals(View.GONE, view.findViewById<View>(R.id.token_leaderboard).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ticket_leaderboard_friends).visibility)
        assertEquals(listOf("🇺🇸 Tom B.", "🇩🇪 Lena K.", "🇺🇸 You"), names(R.id.ticket_leaderboard_friends))

        tap(view.findViewById(R.id.token_friends_tab))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.token_leaderboard_friends).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ticket_leaderboard_friends).visibility)
    }
}
