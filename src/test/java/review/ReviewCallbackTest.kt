package review

import android.util.Log
import app.contest.AskCallback
import app.contest.Backend
import app.contest.Backend.await
import app.runUntil
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReviewCallbackTest {

    /** Asks auth/review as the app does at start, and lets the review flow run on the main looper. */
    private fun askForReview(): List<ShadowLog.LogItem> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        ShadowLog.clear()
        await<Unit> { done ->
            ApiClient.getInstance().request("auth/review", activity, JSONObject(), AskCallback { ask ->
                ReviewCallback(activity)(ask)
                done(Unit)
            })
        }
        runUntil(1000, 0) { ShadowLog.getLogsForTag("review").isNotEmpty() }
        return ShadowLog.getLogsForTag("review")
    }

    @Test
    fun reviewFlowRunsOnceTheServerAsksAfterFivePlays() {
        Backend.login()
        repeat(2) {
            val plays = Backend.request("play/roll", JSONObject().put("card_set_id", 11)).getJSONObject("data").getJSONArray("play_data")
            for (i in 0 until plays.length()) {
                Backend.request("play/played", JSONObject().put("identifier_id", plays.getJSONObject(i).getInt("prize_id")))
            }
        }
        // No Play Store is installed here, so Play's review manager fails the request, which the
        // flow's listener logs.
        val logs = askForReview()
        assertEquals(1, logs.size)
        assertEquals(Log.ERROR, logs[0].type)
        assertTrue(logs[0].msg, logs[0].msg.startsWith("Failed to request "))
    }

    @Test
    fun noReviewFlowWhenTheServerDoesNotAsk() {
        Backend.login()
        assertTrue(askForReview().isEmpty())
    }
}
