package app.ui

import android.view.View
import android.widget.TextView
import app.*
import app.contest.AccountManager
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily bonus at start: shown once a day, and its OK button claims the tokens. */
@RunWith(RobolectricTestRunner::class)
class DailyBonusTest {

    @get:Rule val apps = stopApps()

    @Test
    fun bonusAppearsOnceAndItsOkAddsTheTokens() {
        // a seed account that has accepted the terms and been referred: the start offers the bonus
        val activity = startApp("seed-ann")
        val bonus = waitForValue { activity.dailyBonusFragment?.takeIf { it.view != null } } as DailyBonusFragment
        assertEquals("DAY 1", bonus.requireView().findViewById<TextView>(R.id.days_message).text.toString())
        val tokens = AccountManager.getInstance().user!!.width

        tap(bonus.requireView().findViewById<View>(R.id.full_button))
        // The credit and the removal are both waited for, since either can finish first.
        runUntil { AccountManager.getInstance().user!!.width != tokens && !bonus.isAdded }
        // OK adds the 100-token bonus once.
        assertEquals(tokens + 100, AccountManager.getInstance().user!!.width)
        assertFalse(bonus.isAdded)

        val again = startApp("seed-ann")
        // The condition never holds, so the second start gets time to offer a bonus before the
        // check that it did not.
        runUntil(3000) { false }
        assertNull(again.dailyBonusFragment)
    }
}
