/*
 * Asks the server for an install-campaign id and reports it as an event through the MainActivity
 * passed in. Nothing is reported unless the reply has success 1 and a non-empty campaign_id. If
 * the reply has a dimen, a UserEvent built from the id and dimen goes to the activity's
 * belriZaSdk; otherwise the id goes to trackSimpleEvent.
 */
package app.contest

import android.content.Context
import android.util.Log
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import io.belriza.EventDetails
import io.belriza.UserEvent
import org.json.JSONObject

/**
 * Singleton that reports install-campaign events through BelriZa or the activity.
 */
class CpiTracker private constructor() {

    companion object {
        @Volatile
        private var mInstance: CpiTracker? = null
        fun getInstance(): CpiTracker {
            if (mInstance == null) {
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance = CpiTracker()
                    }
                }
            }
            return mInstance!!
        }
    }

    /**
     * ReferralEarnCallback overwrites its delayMillis and maxRetries from server info; nothing in
     * this class reads them.
     */
    val helper = RetryConfig()

    fun trackCpi(ctx: Context, activity: MainActivity) {
        ApiClient.getInstance().request("info/trackcpi", ctx, JSONObject()) { json ->
            if (json.has("success") && json.getInt("success") == 1) {
                if (json.has("campaign_id")) {
                    val campaignId = json.getString("campaign_id")
                    if (campaignId.isNotEmpty()) {
                        Log.i("TRACKCPI", campaignId)
                        // With a dimen the event goes through the BelriZa SDK; without one,
                        // through the activity's simple event.
                        if (json.has("dimen")) {
                            val dimen = json.getString("dimen")
                            var jt = activity.belriZaSdk
                            // When dimen is present but the activity has no SDK object, nothing is
                            // sent, and trackSimpleEvent is not called either.
                            if (jt != null) {
                                Log.i("jt_att", "publishBelriZaEventDimen")
                                // Any exception while building or publishing the event is caught
                                // and dropped, so the reply handler still returns normally.
                                try {
                                    val details = EventDetails(campaignId)
                                    val builder = UserEvent(details, dimen)
                                    val event = builder.build()
                                    jt.publishEvent(event)
                                } catch (ex: Exception) {
                                }
                            }
                        } else {
                            activity.trackSimpleEvent(campaignId)
                        }
                    }
                }
            }

            Unit
        }
    }
}
