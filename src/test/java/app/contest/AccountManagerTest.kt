/*
 * Exercises the account singleton against the running back end. Each test signs in a fresh device
 * through Backend.login, which gives a new account with width 500 and height 20. The test then
 * sends requests through the shared ApiClient with the app's response callbacks and checks the
 * user fields those callbacks write back. Backend.await blocks up to ten seconds for each
 * callback, so every step finishes before the next assertion. Because manager and client are
 * singletons, state from one test is replaced only by the next login.
 */
package app.contest

import app.contest.Backend.await
import app.contest.Backend.client
import app.contest.Backend.context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    private val manager = AccountManager.getInstance()

    @Test
    fun loginLoadsTheUserAndHandsItsKeyToTheClient() {
        val user = Backend.login()
        assertEquals(500, user.width)
        assertEquals(20, user.height)
        assertTrue(manager.askForReferral)
        // Login copies the manager's key into the client, and every later request in this class
        // goes through that client.
        assertEquals(manager.apiKey, client.apiKey)
        // The stored user JSON is checked too, so the login result is persisted and not only held
        // in memory.
        assertTrue(manager.getStoredString("USER_DATA").contains("\"width\":500"))
    }

    @Test
    fun ticketPollReplacesTheLocalTotals() {
        Backend.login()
        // Width is spoiled to 1 so the assertion below passes only if the poll overwrote it.
        // Entering 4 tickets moves height from 20 to 16, but only on the server.
        manager.user!!.width = 1
        Backend.request("contests/enter", JSONObject().put("contest_id", 101).put("entries", 4))
        manager.refreshTickets(context)
        // refreshTickets returns before the poll ends, so the test spins on ticketPolling until it
        // clears.
        while (manager.ticketPolling) Thread.sleep(20)
        assertEquals(500, manager.user!!.width)
        assertEquals(16, manager.user!!.height)
    }

    @Test
    fun referralCodeCreditsBothBalances() {
        Backend.login()
        // A known code credits this account 500 width and 10 height, taking 500 to 1000 and 20 to
        // 30, and sets locked.
        assertTrue(await<Boolean> { cb -> manager.submitReferralCode(context, "raj7", cb) })
        assertEquals(1000, manager.user!!.width)
        assertEquals(30, manager.user!!.height)
        assertTrue(manager.user!!.locked)
    }

    @Test
    fun unknownReferralCodeCreditsNothing() {
        Backend.login()
        // A refused code leaves width at 500 and must still clear referring.
        assertFalse(await<Boolean> { cb -> manager.submitReferralCode(context, "NO-SUCH-CODE", cb) })
        assertEquals(500, manager.user!!.width)
        assertFalse(manager.referring)
    }

    @Test
    fun restoreByEmailThenByTheMailedCode() {
        Backend.login()
        val email = JSONObject().put("email", "ann.lee@example.com")
        assertTrue(await<Boolean> { cb -> client.request("auth/restore", context, email, RecoveryCallback(manager, cb)) })
        // The restore code is read from the server's record of what it mailed. After the restore,
        // the user's name is the email and width is 12500. Using the same code a second time
        // fails.
        val code = Backend.server.restoreCodeSentTo("ann.lee@example.com")!!
        assertTrue(await<Boolean> { cb -> manager.restoreAccount(context, code, cb) })
        assertEquals("ann.lee@example.com", manager.user!!.name)
        assertEquals(12500, manager.user!!.width)
        assertFalse(await<Boolean> { cb -> manager.restoreAccount(context, code, cb) })
    }

    @Test
    fun profileSaveChangesEmailAndNamesThenResendsTheEmail() {
        Backend.login()
        // Resend is refused before the profile save below and accepted after it.
        assertFalse(await<Boolean> { cb -> client.request("auth/resend", context, JSONObject(), SuccessCallback(cb)) })
        val profile = JSONObject().put("email", "kim@example.com").put("name", "Kim+Park").put("notifications", 0)
            .put("country", "KR").put("country_picked", "South Korea").put("name_picked", "Kim Park")
        val (changed, _) = await<Pair<Boolean, String>> { cb ->
            client.request("auth/profile", context, profile, LoginResponseHandler(manager, profile) { c, m -> cb(c to m) })
        }
        assertTrue(changed)
        assertEquals("kim@example.com", manager.user!!.name)
        // The name value "Kim+Park" leaves "Park" in phone. The country code, not the picked
        // country name, lands in countryCode.
        assertEquals("Park", manager.user!!.phone)
        assertEquals("KR", manager.user!!.countryCode)
        assertTrue(await<Boolean> { cb -> client.request("auth/resend", context, JSONObject(), SuccessCallback(cb)) })
    }

    @Test
    fun deleteReplacesTheAccount() {
        val before = Backend.login()
        // Spending 400 leaves width at 100. Delete replaces the account, so the new user has a
        // different version and starts again at 500.
        manager.addTokens(-400)
        assertTrue(await<Boolean> { cb -> client.request("auth/delete", context, JSONObject(), UserRefreshCallback(manager, cb)) })
        assertNotEquals(before.version, manager.user!!.version)
        assertEquals(500, manager.user!!.width)
    }

    @Test
    fun termsAndAttributionAreRecorded() {
        Backend.login()
        // A new account starts with enabled false until the terms callback sets it.
        assertFalse(manager.user!!.enabled)
        assertTrue(await<Boolean> { cb -> client.request("auth/terms", context, JSONObject(), TermsAcceptCallback(manager, cb)) })
        assertTrue(manager.user!!.enabled)
        // The attribution handler runs on the raw JSON before the future completes, so the
        // preference flag is already set when it is read.
        await<JSONObject> { cb -> client.request("auth/attribution", context, JSONObject(), { json -> AttributionHandler(manager)(json); cb(json) }) }
        assertEquals(1, manager.prefs!!.getInt("PREF_KEY_HAS_DONE_ATTRIBUTION", 0))
    }
}
