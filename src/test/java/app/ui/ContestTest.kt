package app.ui

import ads.waterfall.DeviceInfo
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.contest.AccountManager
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

/** A contest opened from home: entering tickets into a running one, and claiming a won one. */
@RunWith(RobolectricTestRunner::class)
class ContestTest {
    private var activity: MainActivity? = null

    @After
    fun signOut() {
        activity?.belriZaSdk?.shutdown()
        AccountManager.getInstance().user = null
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

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> find(match: (T) -> Boolean): T? =
        fragments(activity!!.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null && match(it) }

    private fun text(fragment: Fragment?, id: Int): String? = fragment?.view?.findViewById<TextView>(id)?.text?.toString()

    private fun start(audid: String) {
        Backend.server
        DeviceInfo.getInstance().audid = audid
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps the home grid cell of contest [id]. */
    private fun openFromHome(id: Int) {
        assertTrue(runUntil { find<ContestFragment> { it.contest?.score == id && !it.isPage } != null })
        tap(find<ContestFragment> { it.contest?.score == id }!!.requireView().findViewById(R.id.enter_contest_button))
    }

    @Test
    fun enteringThreeTicketsRaisesTheEntriesAndLowersTheTabBarTickets() {
        start(UUID.randomUUID().toString())
        openFromHome(101)
        assertTrue(runUntil { find<ContestFragment> { it.isPage } != null })
        val page = find<ContestFragment> { it.isPage }!!
        val before = AccountManager.getInstance().user!!.height
        val plus = page.requireView().findViewById<View>(R.id.contest_ticket_plus_button)
        repeat(3) { tap(plus) }
        assertEquals("3 tickets", text(page, R.id.contest_ticket_counter))

        tap(page.requireView().findViewById(R.id.contest_page_enter_button))

        assertTrue(runUntil { text(page, R.id.gift_card_user_entries)!!.startsWith("3 ") })
        assertEquals("0 tickets", text(page, R.id.contest_ticket_counter))
        assertEquals(before - 3, AccountManager.getInstance().user!!.height)
        assertTrue(runUntil { activity!!.findViewById<TextView>(R.id.tab_bar_right_panel_text).text.toString() == (before - 3).toString() })
        assertEquals(1.0f, page.requireView().findViewById<View>(R.id.contest_page_enter_button).alpha)
    }

    @Test
    fun claimingAWonContestShowsTheIssuedCodeAndPinAndCopiesThem() {
        // a seed account with an e-mail, so its claim is approved; its daily bonus is closed first
        start("seed-ann")
        assertTrue(runUntil { activity!!.headerFragment?.view != null })
        tap(activity!!.headerFragment!!.requireView().findViewById(R.id.full_button))
        assertTrue(runUntil { activity!!.headerFragment?.isAdded != true && !activity!!.modalLocked })
        openFromHome(95)
        assertTrue(runUntil { find<ContestWonFragment> { it.requireView().findViewById<View>(R.id.enter_contest_button).visibility == View.VISIBLE } != null })
        val won = find<ContestWonFragment> { true }!!

        tap(won.requireView().findViewById(R.id.enter_contest_button))
        tap(activity!!.findViewById(R.id.modal_confirm_button))

        assertTrue(runUntil { !text(find<PrizeFragment> { true }, R.id.claim_code_text).isNullOrEmpty() })
        val prize = find<PrizeFragment> { true }!!
        val code = text(prize, R.id.claim_code_text)!!
        assertEquals(code.takeLast(4), text(prize, R.id.claim_pin_text))
        assertTrue(text(prize, R.id.claim_url_text)!!.endsWith(code))
        val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        tap(prize.requireView().findViewById(R.id.copy_code_button))
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(prize.requireView().findViewById(R.id.copy_pin_button))
        assertEquals(code.takeLast(4), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
