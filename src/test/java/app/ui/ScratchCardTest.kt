package app.ui

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cards.CardView
import app.contest.Backend
import app.contest.PlayManager
import app.contest.RollPrize
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    @Before
    fun freshAccount() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        PlayManager.getInstance().pendingRolls.clear()
        PlayManager.getInstance().adShowPending = false
    }

    /** Runs the main looper in real time until [done] holds or 20 s pass. */
    private fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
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

    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun label(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Starts the app and waits for the home list's cards; returns the card of the given set. */
    private fun startAtCard(cardSetId: Int, tokens: Int? = 500): Pair<MainActivity, CardView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil { views(activity.window.decorView, R.id.card_view).size >= 2 && (tokens == null || label(activity, R.id.tab_bar_left_panel_text) == "$tokens") })
        return activity to views(activity.window.decorView, R.id.card_view).map { it as CardView }.first { it.card.id == cardSetId }
    }

    @Test
    fun unlockingAndPlayingALockedCardCostsItsPriceAndCreditsTheStandInsPlay() {
        val (activity, card) = startAtCard(12)
        tap(card)
        val game = activity.loadingFragment as ScratchCardFragment
        assertTrue(runUntil { game.firstScratchFragment?.cardAdded == true })
        assertTrue(runUntil { label(activity, R.id.tab_bar_left_panel_text) == "300" })

        val first = game.firstScratchFragment!!
        views(first.requireView(), R.id.scratch_cell).forEach { tap(it) }

        val prize = first.prize!!
        val tokens = 300 + if (prize.prizeType == "TOKEN") prize.prizeAmount else 0
        val tickets = 20 + if (prize.prizeType == "TICKET") prize.prizeAmount else 0
        assertTrue(runUntil { label(activity, R.id.tab_bar_left_panel_text) == "$tokens" && label(activity, R.id.tab_bar_right_panel_text) == "$tickets" })
    }

    @Test
    fun theLegendButtonShowsAndHidesTheSetsPrizes() {
        val (activity, card) = startAtCard(11)
        tap(card)
        val game = activity.loadingFragment as ScratchCardFragment
        assertTrue(runUntil { game.firstScratchFragment?.cardAdded == true })
        val legendText = game.requireView().findViewById<TextView>(R.id.legend_text)
        assertEquals(3, game.requireView().findViewById<ViewGroup>(R.id.legend_scroller_layout).childCount - 1)

        tap(game.requireView().findViewById(R.id.legend_button))
        assertEquals("Hide Prizes", legendText.text.toString())
        assertTrue(runUntil { !game.legendBusy })
        tap(game.requireView().findViewById(R.id.legend_button))
        assertEquals("Show Prizes", legendText.text.toString())
    }

    @Test
    fun aLockedCardCostingMoreThanTheUsersTokensOffersTheAdBonusInstead() {
        // Two unlocks of the 200-token set leave the new account's 500 tokens at 100.
        Backend.login(DeviceInfo.getInstance().audid)
        repeat(2) { assertTrue(Backend.await { cb -> PlayManager.getInstance().pay(Backend.context, 12, cb) }) }
        val (activity, card) = startAtCard(12, tokens = 100)

        tap(card)

        assertTrue(runUntil { activity.adBonusFragment is AdBonusFragment && activity.adBonusFragment!!.isAdded })
        assertFalse(activity.loadingFragment is ScratchCardFragment)
    }

    @Test
    fun aPlayWithShowAdOpensTheWatchAdScreenAndTheGameGoesOnAfterTheAd() {
        // The stand-in asks for an ad after six plays.
        Backend.login(DeviceInfo.getInstance().audid)
        repeat(6) {
            val prize = Backend.await<RollPrize> { cb -> PlayManager.getInstance().roll(Backend.context, 11) { p, _ -> cb(p) } }
            Backend.await<Boolean> { cb -> PlayManager.getInstance().played(Backend.context, 11, prize.prizePoolId) { ok, _ -> cb(ok) } }
        }
        val (activity, card) = startAtCard(11, tokens = null)
        tap(card)
        val game = activity.loadingFragment as ScratchCardFragment
        val frame = activity.findViewById<View>(R.id.watch_ad_frame)
        assertTrue(runUntil { frame?.visibility == View.VISIBLE && game.secondScratchFragment?.cardAdded == true })
        // both cards wait for the one watch-ad screen
        val ad = activity.supportFragmentManager.fragments.filterIsInstance<AdFragment>().single()

        tap(ad.requireView().findViewById(R.id.watch_ad_button))

        assertTrue(runUntil { frame.visibility == View.GONE && !ad.isAdded && listOf(game.firstScratchFragment!!, game.secondScratchFragment!!).all { it.requireView().findViewById<View>(R.id.scratch_card_message) == null } })
        assertFalse(PlayManager.getInstance().adShowPending)
    }
}
