/*
 * Reads a reward lookup response into a RewardInfo and passes it, with a success flag, to
 * onReward. Success needs success equal to 1 and a reward_info key. Status, claim code, claim URL
 * and pin are then copied, and each defaults to empty.
 */
package app.contest

import org.json.JSONObject

class RewardCallback(val onReward: Function2<Boolean, RewardInfo, Unit>): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val reward = RewardInfo()

        val is_success = json.has("success")
                && json.getInt("success") == 1 && json.has("reward_info")

        if (is_success) {
            val reward_json = json.getJSONObject("reward_info")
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

        // On failure, the default RewardInfo with every field empty is passed.
        onReward.invoke(is_success, reward)
    }
}
