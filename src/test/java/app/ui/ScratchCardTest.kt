/*
 * Plays the home scratch cards. @Before gives the device a new random audid and clears
 * PlayManager's pending rolls and ad flag, because these singletons outlive a test. tapCard starts
 * the app, waits for at least two cards and the expected token count, then taps the CardView whose
 * card id matches. game() casts the content fragment and waits for its first scratch card. Some
 * tests prepare server state first through PlayManager calls wrapped in Backend.await.
 */
package app.ui

import ads.waterfall.DeviceInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.*
import app.cards.CardView
import app.contest.Backend
import app.contest.PlayManager
import app.contest.RollPrize
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    @get:Rule val apps = stopApps()

    @Before
    fun freshAccount() {
        // A new audid means a new account with the starting balance that tapCard waits for.
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
        PlayManager.getInstance().pendingRolls.clear()
        PlayManager.getInstance().adShowPending = false
    }

    /** Starts the app, waits for the home list's cards and taps the card of the given set. */
    private fun tapCard(cardSetId: Int, tokens: Int? = 500): MainActivity {
        val activity = startApp(DeviceInfo.getInstance().audid)
        // Passing null for tokens drops the balance check, for tests whose setup already changed
        // the count.
        waitFor { views(activity.window.decorView, R.id.card_view).size >= 2 && (tokens == null || activity.text(R.id.tab_bar_left_panel_text) == "$tokens") }
        // first throws if no shown card belongs to the given set.
        tap(views(activity.window.decorView, R.id.card_view).map { it as CardView }.first { it.card.id == cardSetId })
        return activity
    }

    /** The game the tapped card opened, once its first card is in. */
    private fun game(activity: MainActivity) =
        (activity.contentFragment as ScratchCardFragment).also { game -> waitFor { game.firstScratchFragment?.cardAdded == true } }

    @Test
    fun unlockingAndPlayingALockedCardCostsItsPriceAndCreditsTheStandInsPlay() {
        val activity = tapCard(12)
        val game = game(activity)
        // Set 12 takes its price when it is unlocked: the balance drops from 500 to 300.
        waitFor { activity.text(R.id.tab_bar_left_panel_text) == "300" }

        val first = game.firstScratchFragment!!
        views(first.requireView(), R.id.scratch_cell).forEach { tap(it) }

        val prize = first.prize!!
        // The expected totals add the revealed prize to the post-unlock 300 tokens and the
        // starting 20 tickets. For example, a TOKEN prize of 40 means 340 tokens and 20 tickets.
        val tokens = 300 + if (prize.prizeType == "TOKEN") prize.prizeAmount else 0
        val tickets = 20 + if (prize.prizeType == "TICKET") prize.prizeAmount else 0
        waitFor { activity.text(R.id.tab_bar_left_panel_text) == "$tokens" && activity.text(R.id.tab_bar_right_panel_text) == "$tickets" }
    }

    @Test
    fun theLegendButtonShowsAndHidesTheSetsPrizes() {
        val activity = tapCard(11)
        val game = game(activity)
        val legendText = game.requireView().findViewById<TextView>(R.id.legend_text)
        // The legend scroller holds one child beyond the prize entries, so three entries show up
        // as a child count of four.
        assertEquals(3, game.requireView().findViewById<ViewGroup>(R.id.legend_scroller_layout).childCount - 1)

        tap(game.requireView().findViewById(R.id.legend_button))
        assertEquals("Hide Prizes", legendText.text.toString())
        // The second tap waits until legendBusy clears, so that it acts as a new toggle.
        waitFor { !game.legendBusy }
        tap(game.requireView().findViewById(R.id.legend_button))
        assertEquals("Show Prizes", legendText.text.toString())
    }

    @Test
    fun aGameSentToTheBackgroundComesBackWithItsCardsAndLegendOnce() {
        val activity = tapCard(11)
        val game = game(activity)
        // Both cards must be in before the background round trip, so that both are expected to
        // come back.
        waitFor { game.secondScratchFragment?.isAdded == true }

        backgroundAndBack(activity)
        // The condition never holds, so the full limit passes and any late re-creation can happen
        // before the counts below are taken.
        runUntil(2000) { false }
        // After coming back, the legend is not filled twice, and there are exactly two
        // ScratchCardFragment2 and no duplicates.
        assertEquals(3, game.requireView().findViewById<ViewGroup>(R.id.legend_scroller_layout).childCount - 1)
        assertEquals(2, activity.supportFragmentManager.fragments.count { it is ScratchCardFragment2 })
    }

    @Test
    fun aLockedCardCostingMoreThanTheUsersTokensOffersTheAdBonusInstead() {
        // Two unlocks of the 200-token set leave the new account's 500 tokens at 100.
        Backend.login(DeviceInfo.getInstance().audid)
        // Each pay must report success. Two 200-token unlocks take the balance from 500 to 100.
        repeat(2) { assertTrue(Backend.await { cb -> PlayManager.getInstance().pay(Backend.context, 12, cb) }) }
        // With only 100 tokens, tapping set 12 must open the ad bonus offer and not a game.
        val activity = tapCard(12, tokens = 100)

        waitFor { activity.adBonusFragment is AdBonusFragment && activity.adBonusFragment!!.isAdded }
        assertFalse(activity.contentFragment is ScratchCardFragment)
    }

    @Test
    fun aPlayWithShowAdOpensTheWatchAdScreenAndTheGameGoesOnAfterTheAd() {
        // The stand-in asks for an ad after six plays.
        Backend.login(DeviceInfo.getInstance().audid)
        // Each round rolls a prize and reports it played, as a real play does, so the sixth play
        // makes the server ask for an ad.
        repeat(6) {
            val prize = Backend.await<RollPrize> { cb -> PlayManager.getInstance().roll(Backend.context, 11) { p, _ -> cb(p) } }
            Backend.await<Boolean> { cb -> PlayManager.getInstance().played(Backend.context, 11, prize.prizeId) { ok, _ -> cb(ok) } }
        }
        // The rolls above may have changed the balance, so the token check is skipped.
        val activity = tapCard(11, tokens = null)
        val game = activity.contentFragment as ScratchCardFragment
        val frame = activity.findViewById<View>(R.id.watch_ad_frame)
        // Waiting for the second card as well lets the single AdFragment below cover both cards.
        waitFor { frame?.visibility == View.VISIBLE && game.secondScratchFragment?.cardAdded == true }
        // both cards wait for the one watch-ad screen
        val ad = activity.supportFragmentManager.fragments.filterIsInstance<AdFragment>().single()

        tap(ad.requireView().findViewById(R.id.watch_ad_button))

        // After the ad, the frame hides, the ad screen detaches and neither card still carries its
        // message view.
        waitFor { frame.visibility == View.GONE && !ad.isAdded && listOf(game.firstScratchFragment!!, game.secondScratchFragment!!).all { it.requireView().findViewById<View>(R.id.scratch_card_message) == null } }
        assertFalse(PlayManager.getInstance().adShowPending)
    }
}
