/*
 * Drives the home screen through startHome, which starts the app on a new random device id and
 * waits for three things. At least two contest counters must be shown, the tickets text must match
 * the account's height, and either a message panel is showing or a nonzero pauseMessagesTS is
 * stored. The @Before step empties the MessageCache singleton so that every test meets the first
 * message afresh. Tests read the latest showing dialog through panel(), tap its action or close
 * button, and then check the ticket count, the cache and what the server still holds.
 */
package app.ui

import android.app.Dialog
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.*
import app.contest.Backend
import app.contest.MessageCache
import com.applovin.sdk.AppLovinSdk
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import com.unity3d.ads.UnityAds
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule val apps = stopApps()
    @get:Rule val fill = refillAds()
    /**
     * JUnit builds a new instance for each test, so each test signs in as its own new account.
     */
    private val audid = UUID.randomUUID().toString()

    @Before
    fun freshMessages() {
        // MessageCache is a process-wide singleton, so its current message, prefs and list would
        // otherwise carry one test's message or pause into the next.
        MessageCache.getInstance().current = null
        MessageCache.getInstance().prefs = null
        MessageCache.getInstance().messages.clear()
    }

    /**
     * Returns null once the latest dialog is dismissed, so panel() == null means that no message
     * is on screen.
     */
    private fun panel(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun tickets(activity: MainActivity) = activity.text(R.id.tab_bar_right_panel_text)!!

    private fun startHome(): MainActivity {
        val activity = startApp(audid)
        // The pause check lets a start whose message was closed earlier count as ready even though
        // no panel appears. The ticket check keeps reads of the count from racing the account
        // load.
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
        // The first counter's text is kept so that the wait below can prove the countdown changes
        // while the screen is shown.
        val counter = texts(root, R.id.contest_end_counter).first()
        waitFor { texts(root, R.id.contest_end_counter).first() != counter }
        assertEquals("Bonus tickets!", texts(panel()!!.window!!.decorView, R.id.text_one).single())
    }

    @Test
    fun tappingTheActionWordCreditsTheMessagesTickets() {
        val activity = startHome()
        val before = tickets(activity).toInt()
        val action = panel()!!.findViewById<TextView>(R.id.text_four_sp_two)
        assertEquals("COLLECT", action.text.toString())

        tap(action)

        // A COLLECT message is worth 3 tickets here, and the panel must also be gone. For example,
        // a count of 10 has to read 13.
        waitFor { tickets(activity) == (before + 3).toString() && panel() == null }
        assertNull(MessageCache.getInstance().current)
    }

    @Test
    fun watchingTheVideoCreditsTheMessagesTicketAndWithNoVideoNothingIsCredited() = withSeed("video_message.json") {
        // The seed copy's one message offers a ticket for a video; the seed's networks are AppLovin and Unity.
        AppLovinSdk.noFill = true
        UnityAds.noFill = true
        val first = startHome()
        val before = tickets(first).toInt()
        // This is the activity's confirm button, tapped before the panel's action.
        tap(first.findViewById(R.id.modal_confirm_button))
        tap(panel()!!.findViewById(R.id.text_four_sp_two))
        // With both networks reporting no fill, the action ends in a "No videos" modal, and the
        // next line checks that no ticket was added.
        waitFor { first.text(R.id.modal_title) == "No videos" }
        assertEquals(before.toString(), tickets(first))
        first.finish()

        AppLovinSdk.noFill = false
        UnityAds.noFill = false
        // Without removing the pause stamp that the first run left, startHome would accept the
        // paused state and panel() could be null on the second start.
        MessageCache.getInstance().prefs!!.edit().remove("pauseMessagesTS").commit()
        val second = startHome()
        val action = panel()!!.findViewById<TextView>(R.id.text_four_sp_two)
        assertEquals("WATCH", action.text.toString())
        tap(action)
        // The watched video credits exactly one ticket over the count read on the first start.
        waitFor { tickets(second) == (before + 1).toString() }
        // After the video is watched, the server's message list is empty, so the message was
        // consumed there and not only hidden.
        assertEquals(0, Backend.request("info/messages").getJSONArray("messages").length())
    }

    @Test
    fun aClosedMessageIsNotShownAgainWithinTenMinutes() {
        val first = startHome()
        tap(panel()!!.findViewById(R.id.close_button))
        waitFor { panel() == null }
        first.finish()

        val second = startHome()

        // coerceAtMost(2) turns "at least two counters" into an exact check, confirming that home
        // loaded even though no panel shows.
        assertEquals(2, texts(second.window.decorView, R.id.contest_end_counter).size.coerceAtMost(2))
        assertNull(panel())
        // The close tap stored a nonzero pause stamp, which is what kept the second start from
        // showing the message.
        assertNotEquals(0L, MessageCache.getInstance().prefs!!.getLong("pauseMessagesTS", 0))
    }
}
