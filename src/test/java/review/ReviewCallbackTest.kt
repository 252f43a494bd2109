/*
 * Robolectric tests for ReviewCallback. Each test logs in to Backend and may record plays first.
 * It then has ApiClient ask auth/review with a MainActivity and passes the answer to
 * ReviewCallback. Both tests expect no log line under the review tag. They compare
 * ReviewManager.launches before and after the request, expecting one more launch only once plays
 * were reported.
 */
package review

import app.contest.AskCallback
import app.contest.Backend
import app.contest.Backend.await
import app.runUntil
import com.google.android.play.core.review.ReviewManager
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
        // Clearing here limits the returned lines to those written during this request, not any
        // logged while the activity was built.
        ShadowLog.clear()
        await<Unit> { done ->
            ApiClient.getInstance().request("auth/review", activity, JSONObject(), AskCallback { ask ->
                ReviewCallback(activity)(ask)
                done(Unit)
            })
        }
        // The wait stops early only once a review-tag line appears; both tests assert that none
        // does, so a wait that ends with no lines is the passing case.
        runUntil(1000, 0) { ShadowLog.getLogsForTag("review").isNotEmpty() }
        return ShadowLog.getLogsForTag("review")
    }

    @Test
    fun reviewFlowRunsOnceTheServerAsksAfterFivePlays() {
        Backend.login()
        repeat(2) {
            // Rolls card set 11 twice; each play in play_data is reported back with its prize_id
            // sent as identifier_id, so the server has plays on record before auth/review is
            // asked.
            val plays = Backend.request("play/roll", JSONObject().put("card_set_id", 11)).getJSONObject("data").getJSONArray("play_data")
            for (i in 0 until plays.length()) {
                Backend.request("play/played", JSONObject().put("identifier_id", plays.getJSONObject(i).getInt("prize_id")))
            }
        }
        // The request answers with a review info, so the listener launches the flow, which ends.
        val launches = ReviewManager.launches
        assertTrue(askForReview().isEmpty())
        assertEquals(launches + 1, ReviewManager.launches)
    }

    @Test
    fun noReviewFlowWhenTheServerDoesNotAsk() {
        Backend.login()
        // With no plays reported, the server's answer must leave ReviewManager's launch count
        // where it was.
        val launches = ReviewManager.launches
        assertTrue(askForReview().isEmpty())
        assertEquals(launches, ReviewManager.launches)
    }
}
