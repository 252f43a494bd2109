/*
 * Drives contests through the UI of a started MainActivity. A home grid cell opens a contest page,
 * where the plus button picks tickets and enter spends them. A won contest is claimed through its
 * button and a confirm modal. The helpers wait for fragments by type and state with waitForValue,
 * tap views, and read any started intent from the activity's shadow. Each test starts its own app,
 * and the repository's loaded flag is reset afterwards so the next account fetches its contests
 * again.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.*
import app.contest.AccountManager
import app.contest.ContestRepository
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A contest opened from home: entering tickets into a running one, and claiming a won one. */
@RunWith(RobolectricTestRunner::class)
class ContestTest {
    private lateinit var activity: MainActivity

    @get:Rule val apps = stopApps()

    @After
    fun reload() {
        // the next test's account loads its own contests
        ContestRepository.getInstance().loaded = false
    }

    /** Taps the home grid cell of contest [id]. */
    private fun openFromHome(id: Int) {
        // Grid cells are ContestFragments that are not pages. The cell for this id is awaited
        // because the home grid fills only after the contests load.
        val cell = waitForValue { activity.find<ContestFragment> { it.contest?.id == id && !it.isPage } }
        tap(cell.requireView().findViewById(R.id.enter_contest_button))
    }

    /** Opens contest [id] from home, taps [button] in its fragment of type [T], and returns the activity that started. */
    private inline fun <reified T : Fragment> tapIn(id: Int, button: Int): Intent {
        activity = startApp()
        openFromHome(id)
        // The fragment of type T appears only after the contest opens, so the test waits for it
        // before tapping.
        tap(waitForValue { activity.find<T>() }.requireView().findViewById(button))
        return shadowOf(activity).nextStartedActivity
    }

    /** Opens won contest 95 from home and taps its claim button and the modal's confirm. */
    private fun claim(): ContestWonFragment {
        openFromHome(95)
        // The won fragment is taken once its claim button is visible, and the page title must show
        // the won-contest label.
        val won = waitForValue { activity.find<ContestWonFragment> { it.requireView().findViewById<View>(R.id.enter_contest_button).visibility == View.VISIBLE } }
        assertEquals(activity.getString(R.string.contest_won_nav), activity.text(R.id.page_title))
        tap(won.requireView().findViewById(R.id.enter_contest_button))
        // The claim also needs the modal's confirm. These taps only start the claim, and callers
        // wait for its outcome.
        tap(activity.findViewById(R.id.modal_confirm_button))
        return won
    }

    @Test
    fun enteringThreeTicketsRaisesTheEntriesAndLowersTheTabBarTickets() {
        activity = startApp()
        openFromHome(101)
        val page = waitForValue { activity.find<ContestFragment> { it.isPage } }
        assertEquals("$25 Amazon Gift Card Contest", activity.text(R.id.page_title))
        val before = AccountManager.getInstance().user!!.height
        val plus = page.requireView().findViewById<View>(R.id.contest_ticket_plus_button)
        repeat(3) { tap(plus) }
        // Three taps on plus show "3 tickets".
        assertEquals("3 tickets", text(page, R.id.contest_ticket_counter))

        tap(page.requireView().findViewById(R.id.contest_page_enter_button))

        // Entering finishes asynchronously. Once the user entries read 3, the counter resets to 0,
        // height drops by 3 and the tab bar shows the new total.
        waitFor { text(page, R.id.gift_card_user_entries)!!.startsWith("3 ") }
        assertEquals("0 tickets", text(page, R.id.contest_ticket_counter))
        assertEquals(before - 3, AccountManager.getInstance().user!!.height)
        waitFor { activity.text(R.id.tab_bar_right_panel_text) == (before - 3).toString() }
        // The enter button's alpha is back at 1.0 after the entry.
        assertEquals(1.0f, page.requireView().findViewById<View>(R.id.contest_page_enter_button).alpha)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_button).visibility)
        tap(activity.findViewById(R.id.back_button))
        // Back returns to the home fragment in the content root.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.content_root) is HomeFragment }
    }

    @Test
    fun noTicketsAreRefusedAndNoMoreThanTheUserHasCanBeChosen() {
        activity = startApp()
        openFromHome(101)
        val page = waitForValue { activity.find<ContestFragment> { it.isPage } }
        val enter = page.requireView().findViewById<View>(R.id.contest_page_enter_button)

        // Entering with no tickets chosen does nothing: isEntering stays false and the button
        // keeps alpha 1.0.
        tap(enter)

        assertFalse(page.isEntering)
        assertEquals(1.0f, enter.alpha)
        val tickets = AccountManager.getInstance().user!!.height
        val plus = page.requireView().findViewById<View>(R.id.contest_ticket_plus_button)
        // Plus is capped at the user's tickets. With 20 tickets, 22 taps still show "20 tickets".
        repeat(tickets + 2) { tap(plus) }
        assertEquals("$tickets tickets", text(page, R.id.contest_ticket_counter))
    }

    @Test
    fun theTermsLinkOpensTheTermsInACustomTab() {
        val tab = tapIn<ContestPageFragment>(101, R.id.contest_terms)

        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://contest-app.example/contest_terms", tab.dataString)
        // The terms link opens as a custom tab, which here is a view intent carrying the
        // custom-tabs session extra.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun claimingAWonContestShowsTheIssuedCodeAndPinAndCopiesThem() {
        // a seed account with an e-mail, so its claim is approved; its daily bonus is closed first
        activity = startApp("seed-ann")
        // The claim starts only after the daily bonus pop-up is gone and the modal is no longer
        // locked.
        waitFor { activity.dailyBonusFragment?.view != null }
        tap(activity.dailyBonusFragment!!.requireView().findViewById(R.id.full_button))
        waitFor { activity.dailyBonusFragment?.isAdded != true && !activity.modalLocked }
        claim()

        // The prize fragment is awaited until its code text is filled.
        val prize = waitForValue { activity.find<PrizeFragment>()?.takeIf { !text(it, R.id.claim_code_text).isNullOrEmpty() } }
        val code = text(prize, R.id.claim_code_text)!!
        // The pin is the code's last four characters, and the claim URL ends with the code.
        assertEquals(code.takeLast(4), text(prize, R.id.claim_pin_text))
        assertTrue(text(prize, R.id.claim_url_text)!!.endsWith(code))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        tap(prize.requireView().findViewById(R.id.copy_code_button))
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying puts the code on the clipboard and switches the button text to copied, which
        // later reverts to copy. The pin button copies just the pin.
        assertEquals(prize.getString(R.string.copied), text(prize, R.id.copy_code_button_text))
        waitFor { text(prize, R.id.copy_code_button_text) == prize.getString(R.string.copy) }
        tap(prize.requireView().findViewById(R.id.copy_pin_button))
        assertEquals(code.takeLast(4), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aClaimWithoutAConfirmedEmailOffersToResendItAndRestoresTheButton() {
        activity = startApp()
        val won = claim()
        // Without a confirmed email the claim ends with this modal message. The button label
        // returns to the claim label, claiming is cleared and no prize is kept.
        waitFor { activity.text(R.id.modal_message) == "Confirm your email to receive your prize" }
        assertEquals(won.resources.getString(R.string.contest_claim_label), text(won, R.id.full_button_text))
        assertFalse(won.claiming)
        assertNull(won.prize)
    }

    @Test
    fun aShareButtonSendsTheUsersLinkThroughTheChooser() {
        val chooser = tapIn<ShareFragment>(95, R.id.facebook_share)

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://" + AccountManager.getInstance().user!!.zipCode, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
