package app.ui

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.cards.ArcGradientView
import app.contest.AccountManager
import app.contest.Backend
import app.contest.WheelManager
import com.talletec.dailywinr.R
import db.ApiClient
import com.talletec.dailywinr.activities.MainActivity
import java.time.Duration
import java.util.UUID
import org.json.JSONObject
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
class WheelTest {

    @Before
    fun freshAccount() {
        Backend.server
        DeviceInfo.getInstance().audid = UUID.randomUUID().toString()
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

    /** Starts the app, waits for the home wheel promo, taps it and waits for the built wheel. */
    private fun openWheel(activity: MainActivity): WheelFragment {
        assertTrue(runUntil { activity.findViewById<View>(R.id.wheel_select_frame) != null && AccountManager.getInstance().user != null })
        tap(activity.findViewById(R.id.wheel_select_frame))
        assertTrue(runUntil { (activity.loadingFragment as? WheelFragment)?.tapButton != null })
        return activity.loadingFragment as WheelFragment
    }

    @Test
    fun thePromoOpensTheWheelWithOneSlicePerPrizeOfTheServer() {
        val wheel = openWheel(Robolectric.buildActivity(MainActivity::class.java).setup().get())

        val read = Backend.await<JSONObject> { cb -> ApiClient.getInstance().request("play/wheel/read", Backend.context, JSONObject(), cb) }
        val pools = read.getJSONObject("data").getJSONObject("wheel").getJSONArray("prize_pools")
        val types = (0 until pools.length()).map { if (pools.getJSONObject(it).getString("prize_type") == "TICKET") "TICKETS" else "TOKENS" }
        assertEquals(types.sorted(), types.indices.map { wheel.segmentsLayout!!.findViewWithTag<TextView>("LABEL0$it").text.toString() }.sorted())
        assertTrue(types.indices.all { wheel.segmentsLayout!!.findViewWithTag<View>("OUTER0$it") is ArcGradientView })
    }

    @Test
    fun aSpinLandsOnTheServersPrizeCreditsItOnceAndWaitsForTheReset() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val wheel = openWheel(activity)
        val prize = wheel.wheelData!!.spinner!!
        val user = AccountManager.getInstance().user!!
        val before = if (prize.prizeType == "TICKET") user.height else user.width

        tap(wheel.tapButton!!)
        tap(wheel.tapButton!!)

        assertFalse(wheel.canSpin)
        assertTrue(runUntil { (if (prize.prizeType == "TICKET") user.height else user.width) != before })
        assertEquals(before + prize.prizeAmount, if (prize.prizeType == "TICKET") user.height else user.width)
        // The pointer at the top stands over the slice of the drawn prize pool, the one shown as won.
        val pointed = ((360 - wheel.segmentsLayout!!.rotation % 360) % 360).toDouble()
        val section = WheelManager.getInstance().wheel!!.sections[0]
        val won = section.cells.single { pointed >= it.rotation && pointed <= it.scale || pointed - 360 >= it.rotation }
        assertEquals(prize.setCount, won.column)
        assertEquals(View.VISIBLE, wheel.segmentsLayout!!.findViewWithTag<View>("OUTERWIN0${won.row}").visibility)
        assertFalse(wheel.canSpin)
        assertTrue(runUntil { wheel.canSpin })
        assertEquals(before + prize.prizeAmount, if (prize.prizeType == "TICKET") user.height else user.width)
    }
}
