/*
 * Opens the wheel from the home promo. tapWheelPromo taps wheel_select_frame only once
 * AccountManager has a user, and openWheel waits until the content fragment is a WheelFragment
 * with a built tap button. The slices are compared with the prize pools that the server returns. A
 * spin's final rotation is traced to the slice under the top pointer, and the credit is checked
 * both right away and after the reset. The last test uses a seed file with a priced wheel.
 */
package app.ui

import android.view.View
import android.widget.TextView
import app.*
import app.cards.ArcGradientView
import app.contest.AccountManager
import app.contest.Backend
import app.contest.PlayManager
import app.contest.WheelManager
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WheelTest {

    @get:Rule val apps = stopApps()

    /** Starts the app on the device [audid], waits for the home wheel promo and taps it. */
    private fun tapWheelPromo(audid: String = UUID.randomUUID().toString()): MainActivity {
        val activity = startApp(audid)
        // The null check on the user keeps the tap from landing before the account has loaded.
        tap(waitForValue { activity.findViewById<View>(R.id.wheel_select_frame)?.takeIf { AccountManager.getInstance().user != null } })
        return activity
    }

    /** Taps the home wheel promo and waits for the built wheel. */
    private fun openWheel(audid: String = UUID.randomUUID().toString()): WheelFragment {
        val activity = tapWheelPromo(audid)
        // A non-null tapButton marks a wheel whose slices have been built.
        return waitForValue { (activity.contentFragment as? WheelFragment)?.takeIf { it.tapButton != null } }
    }

    @Test
    fun thePromoOpensTheWheelWithOneSlicePerPrizeOfTheServer() {
        val wheel = openWheel()

        val read = Backend.request("play/wheel/read")
        val pools = read.getJSONObject("data").getJSONObject("wheel").getJSONArray("prize_pools")
        // Any prize_type other than TICKET is labelled TOKENS.
        val types = (0 until pools.length()).map { if (pools.getJSONObject(it).getString("prize_type") == "TICKET") "TICKETS" else "TOKENS" }
        // Both lists are sorted, so only the multiset of labels must match, not which slice holds
        // which label.
        assertEquals(types.sorted(), types.indices.map { wheel.segmentsLayout!!.findViewWithTag<TextView>("LABEL0$it").text.toString() }.sorted())
        assertTrue(types.indices.all { wheel.segmentsLayout!!.findViewWithTag<View>("OUTER0$it") is ArcGradientView })
    }

    @Test
    fun aSpinLandsOnTheServersPrizeCreditsItOnceAndWaitsForTheReset() {
        val wheel = openWheel()
        val prize = wheel.wheelData!!.spinner!!
        val user = AccountManager.getInstance().user!!
        // The balance to watch is height for a TICKET prize and width for anything else.
        val before = if (prize.prizeType == "TICKET") user.height else user.width

        tap(wheel.tapButton!!)
        // A second tap during the spin must neither start another spin nor credit the prize again,
        // which the asserts below check.
        tap(wheel.tapButton!!)

        assertFalse(wheel.canSpin)
        waitFor { (if (prize.prizeType == "TICKET") user.height else user.width) != before }
        assertEquals(before + prize.prizeAmount, if (prize.prizeType == "TICKET") user.height else user.width)
        // The pointer at the top stands over the slice of the drawn prize pool, the one shown as won.
        val pointed = ((360 - wheel.segmentsLayout!!.rotation % 360) % 360).toDouble()
        val section = WheelManager.getInstance().wheel!!.sections[0]
        // The second clause matches a cell whose start lies below zero. A pointed angle of 350
        // gives -10, which is at or above a start of -20. single() requires exactly one matching
        // cell.
        val won = section.cells.single { pointed >= it.startAngle && pointed <= it.endAngle || pointed - 360 >= it.startAngle }
        // The cell's column carries the prize pool id, and its row gives the slice index used in
        // the OUTERWIN tag.
        assertEquals(prize.prizePoolId, won.column)
        assertEquals(View.VISIBLE, wheel.segmentsLayout!!.findViewWithTag<View>("OUTERWIN0${won.row}").visibility)
        assertFalse(wheel.canSpin)
        waitFor { wheel.canSpin }
        // After the reset, the balance is still the single credit.
        assertEquals(before + prize.prizeAmount, if (prize.prizeType == "TICKET") user.height else user.width)

        // The nav bar is in page layout, titled as home's wheel section, and its back button leads home.
        val activity = wheel.requireActivity() as MainActivity
        assertEquals("Spin the Wheel", activity.text(R.id.page_title))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_button).visibility)
        tap(activity.findViewById(R.id.back_button))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.content_root) is HomeFragment }
    }

    @Test
    fun aLockedWheelIsPaidBeforeItRollsAndWithTooFewTokensTheUserIsSentHome() = withSeed("locked_wheel.json") {
        // The seed copy's wheel costs 900 tokens; the seeded Raj has 3100.
        PlayManager.getInstance().pendingRolls.clear()
        val wheel = openWheel("seed-raj")
        val user = AccountManager.getInstance().user!!
        // Opening the priced wheel takes its cost up front: 3100 - 900 = 2200.
        assertEquals(2200, user.width)
        val prize = wheel.wheelData!!.spinner!!
        tap(wheel.tapButton!!)
        // The seeded account's height makes the pre-spin sum 2200 + 75, so any change in the sum
        // means that the spin paid out.
        waitFor { user.width + user.height != 2200 + 75 }
        assertEquals(2200 + 75 + prize.prizeAmount, user.width + user.height)
        wheel.requireActivity().finish()
        // The user is cleared so that the next start loads the new account, not the seeded one.
        AccountManager.getInstance().user = null

        // A new user's 500 tokens do not pay for it.
        PlayManager.getInstance().pendingRolls.clear()
        val activity = tapWheelPromo()
        waitFor { activity.text(R.id.modal_title) == "Tokens needed" }
        assertEquals("You need 900 tokens to play this game", activity.text(R.id.modal_message))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_root) is HomeFragment)
        // The refused wheel leaves the new account's width at 500, so nothing was charged.
        assertEquals(500, AccountManager.getInstance().user!!.width)
    }
}
