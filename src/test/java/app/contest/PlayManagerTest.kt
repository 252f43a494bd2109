/*
 * Drives the play manager against the back end: wheel and scratch-card reads, rolls and their
 * played credits, ad bonuses, message credits, the daily bonus, the review prompt and the ad
 * configuration. A roll asks for a prize and queues entries in pendingRolls. Played then reports
 * that prize id, and the server credits it once. Balances come from the ticket poll before and
 * after each action, so tests check the change on the server rather than on the local user. Every
 * test starts on a fresh account with its pending rolls cleared.
 */
package app.contest

import app.contest.Backend.await
import app.contest.Backend.client
import app.contest.Backend.context
import ads.waterfall.AdWaterfall
import ads.waterfall.FetchPlaysHandler
import android.app.Activity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayManagerTest {

    private val plays = PlayManager.getInstance()

    @Before
    fun signIn() {
        Backend.login()
        // The plays singleton outlives each test, so rolls queued for an earlier account are
        // dropped here.
        plays.pendingRolls.clear()
    }

    private fun balances(): Pair<Int, Int> {
        // Reads the server's token and ticket totals directly, independent of the local user.
        val data = Backend.request("info/ticket_poll").getJSONObject("data")
        return data.getInt("tokens") to data.getInt("tickets")
    }

    private fun roll(cardSetId: Int) = await<Pair<RollPrize, Boolean>> { cb -> plays.roll(context, cardSetId) { p, ad -> cb(p to ad) } }

    private fun played(cardSetId: Int, prize: RollPrize) =
        await<Pair<Boolean, BonusResult?>> { cb -> plays.played(context, cardSetId, prize.prizeId) { ok, b -> cb(ok to b) } }

    @Test
    fun wheelReadBuildsSlicesForEveryPool() {
        ScreenLayout.displayMetrics = context.resources.displayMetrics
        val wheel = await<WheelData> { cb -> WheelManager.getInstance().load(context, cb) }
        assertEquals(50, wheel.wheelType)
        assertEquals(4, wheel.sections.size)
        assertEquals(8, wheel.sections[0].cells.size)
        assertEquals(2, wheel.sections[0].cells.count { it.label == "TICKETS" })
        assertTrue(WheelManager.getInstance().loaded)
    }

    @Test
    fun wheelRollLandsOnAPoolAndPlayedCreditsIt() {
        val (tokens, tickets) = balances()
        // One wheel roll leaves two entries queued for set 50 and lands on one of the eight pools
        // 5001 to 5008.
        val (prize, adDue) = roll(50)
        assertFalse(adDue)
        assertEquals(2, plays.pendingRolls.getValue(50).size)
        assertTrue(prize.prizePoolId in 5001..5008)
        assertTrue(played(50, prize).first)
        // A TOKEN prize adds to tokens and any other type adds to tickets. For example, a TOKEN
        // prize of 50 on 500 tokens expects 550.
        val won = if (prize.prizeType == "TOKEN") prize.prizeAmount to 0 else 0 to prize.prizeAmount
        assertEquals(tokens + won.first to tickets + won.second, balances())
        // Reporting the same prize a second time is refused.
        assertFalse(played(50, prize).first)
    }

    @Test
    fun anAnswerWithNoPlaysGivesAnEmptyPrize() {
        // With no ad pending, an answer whose data holds no plays yields a prize with id 0 and no
        // ad due.
        plays.adShowPending = false
        var answer: Pair<RollPrize, Boolean>? = null
        PlaysHandler(plays, 77) { p, ad -> answer = p to ad }(JSONObject("""{"success":1,"data":{}}"""))
        assertEquals(0, answer!!.first.prizeId)
        assertFalse(answer!!.second)
    }

    @Test
    fun lockedScratchCardCostsItsUnlockCost() {
        val (tokens, _) = balances()
        roll(12)
        // Card 12 needs unlocking, so one roll on it takes its unlock cost of 200 from tokens.
        assertEquals(tokens - 200, balances().first)
    }

    @Test
    fun scratchCardsReadGivesSymbolsAndPools() {
        val cards = await<List<ContestDetail>> { cb -> CardRepository.getInstance().loadCards(context, cb) }
        assertEquals(listOf(11, 12), cards.map { it.id })
        assertEquals("Seven", cards[0].symbols.getValue(111).symbolName)
        assertEquals(500, cards[0].prizePools.getValue(111).prizeAmount)
        assertTrue(cards[1].needsUnlock)
        assertEquals(200, cards[1].unlockCost)
    }

    @Test
    fun adBonusCreditsTheDoubledPrizeOnce() {
        var bonus: BonusResult? = null
        // Rolls repeat until a played answer carries a bonus, since not every played answer does.
        while (bonus == null) {
            bonus = played(50, roll(50).first).second
        }
        val (tokens, tickets) = balances()
        val (type, amount) = await<Pair<String, Int>> { cb -> plays.creditBonus(bonus.bonusKey, context) { t, a -> cb(t to a) } }
        // creditBonus must hand back the type and amount the bonus announced. The server balance
        // then rises by that amount on the matching side.
        assertEquals(bonus.prizeType to bonus.prizeAmount, type to amount)
        val expected = if (type == "TOKEN") tokens + amount to tickets else tokens to tickets + amount
        assertEquals(expected, balances())
    }

    @Test
    fun messageCreditAddsItsTicketsOnce() {
        val first = await<BonusMessage> { cb -> client.request("info/messages", context, JSONObject(), MessagesHandler(MessageCache.getInstance(), cb)) }
        assertEquals(301, first.id)
        val tickets = balances().second
        // The second credit of the same message is refused, so tickets rise by the message's
        // amount only once.
        assertTrue(await<Boolean> { cb -> plays.creditMessage(context, first.id, cb) })
        assertFalse(await<Boolean> { cb -> plays.creditMessage(context, first.id, cb) })
        assertEquals(tickets + first.ticketAmount, balances().second)
    }

    @Test
    fun dailyBonusIsClaimedOncePerDay() {
        val bonus = await<BonusInfo> { cb -> client.request("info/daily_bonus", context, JSONObject(), TokenBonusHandler(cb)) }
        assertEquals(100, bonus.tokenBonus)
        assertEquals(1, bonus.days)
        val (tokens, tickets) = balances()
        // Claiming the day's bonus adds 100 tokens and 2 tickets, and a second claim on the same
        // day fails.
        assertTrue(await<Boolean> { cb -> client.request("play/bonus/claim", context, JSONObject(), SuccessHandler(cb)) })
        assertFalse(await<Boolean> { cb -> client.request("play/bonus/claim", context, JSONObject(), SuccessHandler(cb)) })
        assertEquals(tokens + 100 to tickets + 2, balances())
    }

    @Test
    fun reviewIsAskedForOnceAfterFivePlays() {
        val review = { await<Boolean> { cb -> client.request("auth/review", context, JSONObject(), AskCallback(cb)) } }
        // Review is not due before any play. Five plays of card 11 make it due, and asking again
        // afterwards is refused.
        assertFalse(review())
        repeat(5) { assertTrue(played(11, roll(11).first).first) }
        assertTrue(review())
        assertFalse(review())
    }

    @Test
    fun adConfigFillsBothWaterfalls() {
        val waterfall = AdWaterfall(Robolectric.buildActivity(Activity::class.java).get())
        // FetchPlaysHandler fills the waterfall from the raw answer before the future completes.
        // The interstitial list keeps the server's order.
        await<JSONObject> { cb -> client.request("info/ads", context, JSONObject()) { FetchPlaysHandler(waterfall)(it); cb(it) } }
        assertEquals(listOf("APPLOVIN", "UNITY"), waterfall.interstitialAds.map { it.networkName })
        assertEquals("Rewarded_Android", waterfall.rewardedAds[1].zoneKey)
    }
}
