/*
 * Opens the leaderboard screen from two entry points, the contest's winners button and the menu
 * button, and reads the row names of the chosen table. board() looks up the LeaderboardFragment on
 * the activity field, which each test assigns before any lookup. names() walks a table's
 * wrap_frame for its row name texts. The checks cover which rows appear and which table is visible
 * after each tab tap.
 */
package app.ui

import android.view.View
import app.*
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The winners and leaderboards screen, opened as the user opens it, filled from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    /**
     * Each test assigns this field first, because board() and names() read it.
     */
    private lateinit var activity: MainActivity

    @get:Rule val apps = stopApps()

    private fun board() = activity.find<LeaderboardFragment>()

    /** The name texts of a table's rows. */
    private fun names(table: Int) = texts(board()!!.requireView().findViewById<View>(table).findViewById(R.id.wrap_frame), R.id.leaderboard_row_name)

    @Test
    fun aContestsWinnersButtonShowsTheContestWinners() {
        activity = startApp()
        waitFor { activity.find<HomeFragment>() != null }
        // The winners button is tapped only after it becomes visible, since it appears only once
        // the contest screen has opened.
        tap(waitForValue { activity.findViewById<View>(R.id.enter_contest_button) })
        tap(waitForValue { activity.findViewById<View>(R.id.contest_winners_button)?.takeIf { it.visibility == View.VISIBLE } })

        // The rows fill in after the fragment appears, so the wait needs both the fragment and at
        // least one row name.
        waitFor { board() != null && names(R.id.contest_leaderboard).isNotEmpty() }
        // A new account has won the stand-in's first contest; the seeded winners follow.
        assertEquals(listOf("🇺🇸 You", "🇪🇸 Maria G.", "🇺🇸 Tom B.", "🇯🇵 Kenji S."), names(R.id.contest_leaderboard))
        // Opening the board from a contest shows that contest's table and hides the token table
        // that the menu opens on.
        assertEquals(View.VISIBLE, board()!!.requireView().findViewById<View>(R.id.contest_leaderboard).visibility)
        assertEquals(View.GONE, board()!!.requireView().findViewById<View>(R.id.token_leaderboard).visibility)
    }

    @Test
    fun aTabSwitchesTheShownTable() {
        activity = startApp()
        // The menu button opens the board with the token table shown. The friends ticket table is
        // still filled, which the wait below relies on.
        tap(waitForValue { activity.findViewById<View>(R.id.menu_button) })
        waitFor { board() != null && names(R.id.ticket_leaderboard_friends).isNotEmpty() }
        val view = board()!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.token_leaderboard).visibility)

        tap(view.findViewById(R.id.ticket_friends_tab))

        // The tab switches tables at once, so the visibility is asserted straight after the tap
        // with no wait.
        assertEquals(View.GONE, view.findViewById<View>(R.id.token_leaderboard).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ticket_leaderboard_friends).visibility)
        // The user's own row comes last in this friends table, after the two seeded friends.
        assertEquals(listOf("🇺🇸 Tom B.", "🇩🇪 Lena K.", "🇺🇸 You"), names(R.id.ticket_leaderboard_friends))

        tap(view.findViewById(R.id.token_friends_tab))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.token_leaderboard_friends).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ticket_leaderboard_friends).visibility)
    }
}
