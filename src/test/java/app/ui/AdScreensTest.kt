/*
 * Runs the ad-related pop-ups inside a started MainActivity: the watch-ad fragment, the
 * more-tokens video, the ad-bonus result and the offerwall buttons. Each test adds its fragment by
 * hand through the fragment manager and taps it. It then advances the main looper or waits with
 * runUntil for timers and background work to finish. Setup first dismisses the terms modal that a
 * new account sees.
 */
package app.ui

import android.os.Looper
import android.widget.TextView
import app.*
import app.contest.AccountManager
import app.contest.Backend
import app.contest.BonusResult
import app.contest.PlayManager
import app.contest.RollPrize
import com.talletec.dailywinr.R
import com.ironsource.mediationsdk.IronSource
import com.talletec.dailywinr.activities.MainActivity
import io.adjoe.sdk.AdjoeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The watch-ad, more-tokens and ad-bonus screens, with the ad stand-ins and the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdScreensTest {

    private lateinit var activity: MainActivity
    private val looper get() = shadowOf(Looper.getMainLooper())

    @get:Rule val apps = stopApps()

    @Before
    fun start() {
        activity = startWithAds()
        // the new user's terms modal would keep the pop-ups from sliding out
        runUntil { activity.modalShown }
        activity.hideModal()
        looper.idle()
    }

    @Test
    fun watchAdButtonPlaysARewardedAdThenFinishes() {
        val watchAd = AdFragment()
        // the game resumes by itself ten minutes on
        watchAd.arguments = android.os.Bundle().apply { putInt("resume_end_date", 600) }
        var finished = 0
        watchAd.onAdFinished = { finished++ }
        activity.supportFragmentManager.beginTransaction().add(R.id.content_root, watchAd).commit()
        looper.idle()
        // The timer text is reduced to its digits, so any formatting around the 30 does not
        // matter.
        assertEquals("30", watchAd.adTimerView.text.toString().filter { it.isDigit() })

        tap(watchAd.requireView().findViewById(R.id.watch_ad_button))
        // Three seconds of main-looper time lets the ad finish, and onAdFinished must fire exactly
        // once.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(1, finished)
        assertTrue(watchAd.adFinished)
    }

    @Test
    fun moreTokensVideoCreditsTheBonusAfterTheAd() {
        var bonus: BonusResult? = null
        // Rolls repeat until played hands back a bonus. The balance the prize type touches is then
        // noted: height for TICKET, width otherwise.
        while (bonus == null) {
            val prize = Backend.await<RollPrize> { cb -> PlayManager.getInstance().roll(activity, 50) { p, _ -> cb(p) } }
            bonus = Backend.await<BonusResult?> { cb -> PlayManager.getInstance().played(activity, 50, prize.prizeId) { _, b -> cb(b) } }
        }
        val user = AccountManager.getInstance().user!!
        val before = if (bonus.prizeType == "TICKET") user.height else user.width

        val moreTokens = MoreTokensFragment()
        // The fragment gets the bonus and is registered on the activity before it is shown.
        moreTokens.bonusState = bonus
        activity.moreTokensFragment = moreTokens
        activity.supportFragmentManager.beginTransaction().add(R.id.main_activity_root, moreTokens).commit()
        looper.idle()
        tap(moreTokens.requireView().findViewById<TextView>(R.id.more_tokens_watch_text))
        // The pop-up's slide-out runs on a timer thread, so both the credit and the removal are waited for.
        runUntil { (if (bonus.prizeType == "TICKET") user.height else user.width) != before && !moreTokens.isAdded }
        assertEquals(before + bonus.prizeAmount, if (bonus.prizeType == "TICKET") user.height else user.width)
        assertFalse(moreTokens.isAdded)
    }

    @Test
    fun adBonusOkReportsAndSlidesOut() {
        val adBonus = AdBonusFragment()
        adBonus.pendingCount = 8
        var result: Boolean? = null
        adBonus.onResult = { result = it }
        activity.adBonusFragment = adBonus
        activity.supportFragmentManager.beginTransaction().add(R.id.main_activity_root, adBonus).commit()
        looper.idle()
        // The pending count of 8 is shown as "+8 tokens".
        assertEquals("+8 tokens", adBonus.requireView().findViewById<TextView>(R.id.token_text).text.toString())

        tap(adBonus.requireView().findViewById(R.id.full_button))
        runUntil { !adBonus.isAdded }
        // Tapping the full button removes the pop-up and reports false to onResult.
        assertEquals(false, result)
        assertFalse(adBonus.isAdded)
    }

    @Test
    fun earnMoreButtonsOpenTheStandInOfferwalls() {
        tap(activity.findViewById(R.id.is_select_frame))
        // Each button starts its offerwall activity, and the test checks only the started
        // component's class.
        assertEquals(IronSource.OfferwallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        tap(activity.findViewById(R.id.adjoe_select_frame))
        val offerwall = shadowOf(activity).nextStartedActivity
        assertEquals(AdjoeActivity::class.java.name, offerwall.component!!.className)
        // closing the offerwall polls the balances again (OfferwallListener2)
        val user = AccountManager.getInstance().user!!
        val tokens = user.width
        // Width is set to -1 so that only a fresh poll can bring it back. Destroying the offerwall
        // activity leads to that poll, and width returns to its earlier value.
        user.width = -1
        Robolectric.buildActivity(AdjoeActivity::class.java, offerwall).setup().destroy()
        runUntil { user.width != -1 }
        assertEquals(tokens, user.width)
    }
}
