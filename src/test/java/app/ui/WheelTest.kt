package app.ui

import android.view.View
import android.widget.TextView
import app.*
import app.cards.ArcGradientView
import app.contest.AccountManager
import app.contest.Backend
import app.contest.WheelManager
import com.talletec.dailywinr.R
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

    /** Starts the app, waits for the home wheel promo, taps it and waits for the built wheel. */
    private fun openWheel(): WheelFragment {
        val activity = startApp()
        tap(waitForValue { activity.findViewById<View>(R.id.wheel_select_frame)?.takeIf { AccountManager.getInstance().user != null } })
        return waitForValue { (activity.loadingFragment as? WheelFragment)?.takeIf { it.tapButton != null } }
    }

    @Test
    fun thePromoOpensTheWheelWithOneSlicePerPrizeOfTheServer() {
        val wheel = openWheel()

        val read = Backend.request("play/wheel/read")
        val pools = read.getJSONObject("data").getJSONObject("wheel").getJSONArray("prize_pools")
        val types = (0 until pools.length()).map { if (pools.getJSONObject(it).getString("prize_type") == "TICKET") "TICKETS" else "TOKENS" }
        assertEquals(types.sorted(), types.indices.map { wheel.segmentsLayout!!.findViewWithTag<TextView>("LABEL0$it").text.toString() }.sorted())
        assertTrue(types.indices.all { wheel.segmentsLayout!!.findViewWithTag<View>("OUTER0$it") is ArcGradientView })
    }

    @Test
    fun aSpinLandsOnTheServersPrizeCreditsItOnceAndWaitsForTheReset() {
        val wheel = openWheel()
        val prize = wheel.wheelData!!.spinner!!
        val user = AccountManager.getInstance().user!!
        val before = if (prize.prizeType == "TICKET") user.height else user.width

        tap(wheel.tapButton!!)
        tap(wheel.tapButton!!)

        assertFalse(wheel.canSpin)
        waitFor { (if (prize.prizeType == "TICKET") user.height else user.width) != before }
        assertEquals(before + prize.prizeAmount, if (prize.prizeType == "TICKET") user.height else user.width)
        // The pointer at the top stands over the slice of the drawn prize pool, the one shown as won.
        val pointed = ((360 - wheel.segmentsLayout!!.rotation % 360) % 360).toDouble()
        val section = WheelManager.getInstance().wheel!!.sections[0]
        val won = section.cells.single { pointed >= it.rotation && pointed <= it.scale || pointed - 360 >= it.rotation }
        assertEquals(prize.setCount, won.column)
        assertEquals(View.VISIBLE, wheel.segmentsLayout!!.findViewWithTag<View>("OUTERWIN0${won.row}").visibility)
        assertFalse(wheel.canSpin)
        waitFor { wheel.canSpin }
        assertEquals(before + prize.prizeAmount, if (prize.prizeType == "TICKET") user.height else user.width)
    }
}
