package review

import com.applovin.exoplayer2.a.h0_2
import com.google.android.play.core.review.ReviewManagerFactory
import com.talletec.dailywinr.activities.MainActivity

/**
 * Answer to the server's auth/review question: when it asks, runs the Play in-app review flow on
 * [activity]. The flow's request result goes to h0_2, which launches the review or logs why not.
 */
class ReviewCallback(val activity: MainActivity) : (Boolean) -> Unit {

    /**
     * False does nothing. Only true starts the review request.
     */
    override fun invoke(ask: Boolean) {
        if (ask) {
            val manager = ReviewManagerFactory.create(activity)
            // The flow is requested from activity, and the result listener reuses the same
            // manager.
            manager.requestReviewFlow().addOnCompleteListener(h0_2(manager, activity, 3))
        }
    }
}
