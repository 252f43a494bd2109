/*
 * Checks the contest repository and its response callbacks against the back end, with a fresh
 * account signed in before each test. The tests read the contest list, enter tickets, fetch card
 * regions, claim the won contest, and read winners and leaderboards. Most tests call the endpoint
 * through the shared client with the repository's own callback. The assertions therefore cover
 * both the server's answer and what the callback writes into repository.contests or
 * repository.cache and into its fetching and claiming flags. Two tests feed hand-built JSON
 * straight into a callback to reach an edge case without the server.
 */
package app.contest

import app.contest.Backend.await
import app.contest.Backend.client
import app.contest.Backend.context
import app.waitFor
import app.withSeed
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContestRepositoryTest {

    private val repository = ContestRepository.getInstance()

    @Before
    fun signIn() {
        Backend.login()
    }

    /**
     * Blocks until fetchContests hands back the parsed list. This read also fills
     * repository.contests, which the entry tests rely on.
     */
    private fun readContests() = await<List<ScratchState>> { cb -> repository.fetchContests(context, cb) }

    @Test
    fun readListsTheContestsInServerOrder() {
        val contests = readContests()
        // The order is the server's and not sorted by id, so 95 comes last.
        assertEquals(listOf(101, 102, 95), contests.map { it.id })
        assertEquals("#FF9900", contests[0].prizeColorOne)
        assertTrue(contests[2].userWon)
        assertTrue(repository.loaded)
    }

    @Test
    fun entriesAddUpOnTheCachedContest() {
        val before = readContests().first { it.id == 102 }.totalEntries
        val body = JSONObject().put("contest_id", 102).put("entries", 3)
        // EntryCountCallback gets the contest id and count, and on success adds 3 to both
        // userEntries and totalEntries of the cached contest. The fresh read afterwards shows the
        // server counted the same.
        assertTrue(await<Boolean> { cb -> client.request("contests/enter", context, body, EntryCountCallback(repository, 102, 3, cb)) })
        assertEquals(3, repository.contests.getValue(102).userEntries)
        assertEquals(before + 3, repository.contests.getValue(102).totalEntries)
        assertEquals(before + 3, readContests().first { it.id == 102 }.totalEntries)
    }

    @Test
    fun tooFewTicketsEnterNothing() {
        readContests()
        val body = JSONObject().put("contest_id", 101).put("entries", 21)
        // A new account holds 20 tickets, so 21 entries fail and the cached userEntries stays 0.
        assertFalse(await<Boolean> { cb -> client.request("contests/enter", context, body, EntryCountCallback(repository, 101, 21, cb)) })
        assertEquals(0, repository.contests.getValue(101).userEntries)
    }

    @Test
    fun regionsOfTheWonCardListTheAccountsCountryFirst() {
        val won = readContests().first { it.userWon }
        val body = JSONObject().put("code_type", won.rewardType).put("amount", won.prizeAmount).put("prize_id", won.prizeId)
        val (selected, regions) = await<Pair<String, List<String>>> { cb ->
            client.request("contests/card_regions", context, body, RegionsParser { s, r -> cb(s to r) })
        }
        // The account's own country comes back as the selection and heads the list. AppState turns
        // that code into its display name.
        assertEquals("US", selected)
        assertEquals(listOf("US", "GB", "DE", "IN", "JP"), regions)
        assertEquals("United States", AppState.getInstance().toCountryName(selected))
    }

    @Test
    fun claimOfTheWonContestGivesACodeThatClaimedCodesAndTheListRepeat() {
        val won = readContests().first { it.userWon }
        val profile = JSONObject().put("email", "winner@example.com").put("name", "Win").put("notifications", 1).put("country", "GB")
        // An email and a country are saved on the profile before the claim, and the claim names GB
        // as the card country.
        Backend.request("auth/profile", profile)
        val claim = JSONObject().put("id", won.prizeId).put("country_code", "GB")
        var reward: RewardInfo? = null
        assertTrue(await<Boolean> { cb -> client.request("contests/claim", context, claim, ClaimCallback(repository) { ok, _, _, r -> reward = r; cb(ok) }) })
        assertEquals("APPROVED", reward!!.status)
        // An approved claim carries a 16-character code, and the callback must clear claiming.
        assertEquals(16, reward!!.claimCode.length)
        assertFalse(repository.claiming)

        // Asking claimed_codes for the same prize returns the code just issued, not a new one.
        val again = await<RewardInfo> { cb -> client.request("contests/claimed_codes", context, JSONObject().put("id", won.prizeId), RewardCallback { _, r -> cb(r) }) }
        assertEquals(reward!!.claimCode, again.claimCode)

        val claimed = await<List<ScratchState>> { cb -> client.request("contests/claimed_list", context, JSONObject(), ContestsParser(repository, cb)) }
        // Only the claimed contest 95 is listed, and ContestsParser marks it claimed in the cache.
        assertEquals(listOf(95), claimed.map { it.id })
        assertTrue(repository.cache[95]!!.claimed)
    }

    @Test
    fun aContestListTheAppCannotReadDoesNotBlockTheNextRead() {
        // The seeded list cannot be read, so the test only waits for fetching to drop. It then
        // signs in again outside the seed and expects the normal three contests.
        withSeed("bad_contest.json") {
            Backend.login()
            repository.fetchContests(context) { }
            waitFor { !repository.fetching }
        }
        Backend.login()
        assertEquals(listOf(101, 102, 95), readContests().map { it.id })
    }

    @Test
    fun anApprovedClaimWithNoRewardInfoStillEndsTheClaim() {
        repository.claiming = true
        var approved = false
        // The callback is invoked directly with success 1 and a null reward_info, and it must
        // still report ok and reset claiming.
        ClaimCallback(repository) { ok, _, _, _ -> approved = ok }(JSONObject("""{"success":1,"reward_info":null}"""))
        assertTrue(approved)
        assertFalse(repository.claiming)
    }

    @Test
    fun claimOfAContestNotWonFails() {
        val open = readContests().first { !it.userWon }
        val claim = JSONObject().put("id", open.prizeId).put("country_code", "US")
        // A contest the user has not won cannot be claimed, even with a valid country code.
        assertFalse(await<Boolean> { cb -> client.request("contests/claim", context, claim, ClaimCallback(repository) { ok, _, _, _ -> cb(ok) }) })
    }

    @Test
    fun winnersPutTheUsersOwnWinFirst() {
        // The second argument picks the list. With 0 it returns all four winners with the user's
        // own win first. With 1 it returns the user and one friend.
        val all = await<List<AccountDetails>> { cb -> repository.fetchWinners(0, 0, context, cb) }
        assertEquals(4, all.size)
        assertTrue(all[0].isUser)
        assertEquals("GBP", all[0].amountType)
        val friends = await<List<AccountDetails>> { cb -> repository.fetchWinners(0, 1, context, cb) }
        assertEquals(listOf("You", "Tom B."), friends.map { it.name })
    }

    @Test
    fun leaderboardsRankTheUserAmongThePlayers() {
        val cache = LeaderboardCache.getInstance()
        val boards = await<MutableMap<String, TicketState>> { cb ->
            client.request("contests/leaderboards", context, JSONObject(), LeaderboardsHandler(cache, cb))
        }
        // LeaderboardsHandler builds one TicketState per board key, each with its level. On the
        // token board the user sits at placement 5.
        assertEquals(setOf("TOKEN", "TOKEN-FRIENDS", "TICKET", "TICKET-FRIENDS"), boards.keys)
        assertEquals(PlayLevels.TICKET_FRIENDS, boards.getValue("TICKET-FRIENDS").level)
        val tokens = boards.getValue("TOKEN").items
        assertEquals("Maria G.", tokens[0].winnerName)
        assertEquals("5", tokens.first { it.isUser }.placement)
    }

    @Test
    fun placementsFromTenThousandAreShortenedAndOthersKeptAsSent() {
        // Placements of 10000 and above are shortened to one decimal: 12345 becomes 12.3k and
        // 1234567 becomes 1.2m. The value 9999 and the non-numeric "-" pass through unchanged, and
        // an item with no placement yields an empty string.
        val json = JSONObject("""{"action_success":1,"data":{"leaderboards":{"TOKEN":[
            {"placement":"12345"},{"placement":"1234567"},{"placement":"9999"},{"placement":"-"},{}]}}}""")
        var boards: Map<String, TicketState>? = null
        LeaderboardsHandler(LeaderboardCache.getInstance()) { boards = it }(json)
        assertEquals(listOf("12.3k", "1.2m", "9999", "-", ""), boards!!.getValue("TOKEN").items.map { it.placement })
    }
}
