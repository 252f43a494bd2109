/*
 * On a success reply, copies info.referral_earn into the tracker helper's delayMillis and
 * info.referral_ticket_earn into its maxRetries.
 */
package app.contest

import org.json.JSONObject

class ReferralEarnCallback(val tracker: CpiTracker) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        // Keys that are absent leave the current values unchanged.
        if (json.has("success") && json.getInt("success") == 1) {
            if (json.has("info")) {
                val info = json.getJSONObject("info")
                if (info.has("referral_earn")) {
                    tracker.helper.delayMillis = info.getInt("referral_earn")
                }
                if (info.has("referral_ticket_earn")) {
                    tracker.helper.maxRetries = info.getInt("referral_ticket_earn")
                }
            }
        }
    }
}
