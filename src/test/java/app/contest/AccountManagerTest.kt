package app.contest

import app.contest.Backend.await
import app.contest.Backend.context
import db.ApiClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertEquals(manager.apiKey, ApiClient.getInstance().apiKey)
        assertTrue(manager.getStoredString("USER_DATA").contains("\"width\":500"))
    }

    @Test
    fun ticketPollReplacesTheLocalTotals() {
        Backend.login()
        manager.user!!.width = 1
        await<JSONObject> { cb -> ApiClient.getInstance().request("contests/enter", context, JSONObject().put("contest_id", 101).put("entries", 4), cb) }
        manager.refreshTickets(context)
        while (manager.ticketPolling) Thread.sleep(20)
        assertEquals(500, manager.user!!.width)
        assertEquals(16, manager.user!!.height)
    }
}
