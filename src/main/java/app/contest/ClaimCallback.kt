/*
 * Turns a claim response into a success flag, message, email-confirmation flag and RewardInfo,
 * clears the repository's claiming flag and passes all four to onResult. The reward fields are
 * filled only when success equals 1 and reward_info is an object. Otherwise the handler gets
 * false, an empty message and a default RewardInfo.
 */
package app.contest

import org.json.JSONObject

class ClaimCallback(val contest: ContestRepository, val onResult: (Boolean, String, Boolean, RewardInfo) -> Unit): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        var is_success = false
        var message = ""
        var emailConfirm = false
        val reward = RewardInfo()

        // A missing success key, or any value other than 1, leaves every result at its default.
        if (json.has("success") && json.getInt("success") == 1) {
            is_success = true
            message = if (json.has("message")) json.getString("message") else ""
            emailConfirm = json.has("confirm_email") && json.getInt("confirm_email") == 1

            val reward_json = json.optJSONObject("reward_info")
            if (reward_json != null) {
                val id = if (reward_json.has("id")) reward_json.getInt("id") else 0

                reward.status = if (reward_json.has("status")) reward_json.getString("status") else ""
                val type = if (reward_json.has("reward_type")) reward_json.getString("reward_type") else ""
                val amount = if (reward_json.has("amount")) reward_json.getDouble("amount") else 0.00
                reward.setClaimCode(if (reward_json.has("claimCode")) reward_json.getString("claimCode") else "")
                reward.setClaimUrl(if (reward_json.has("claimURL")) reward_json.getString("claimURL") else "")
                reward.setPin(if (reward_json.has("pin")) reward_json.getString("pin") else "")

                //double check empty reward info values
                if (reward.claimURL == "null") {
                    reward.setClaimUrl("")
                }
                if (reward.claimCode == "null") {
                    reward.setClaimCode("")
                }
                if (reward.pin == "null") {
                    reward.setPin("")
                }
            }
        }

        // Cleared before onResult runs, so the result handler is free to start another claim.
        contest.claiming = false
        onResult.invoke(is_success, message, emailConfirm, reward)
    }
}
