/*
 * Reads the bonus object from a successful response into a BonusInfo and passes it on only when it
 * grants tokens or tickets; otherwise the callback is never called.
 */
package app.contest

import org.json.JSONObject

internal class TokenBonusHandler(private val callback: (BonusInfo) -> Unit) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {

        if (json.has("success") && json.getInt("success") == 1 && json.has("bonus")) {

            val bonusJson: JSONObject = json.getJSONObject("bonus")

            val bonusInfo = BonusInfo()
            bonusInfo.tokenBonus = if (bonusJson.has("token_bonus")) bonusJson.getInt("token_bonus") else 0
            bonusInfo.ticketBonus = if (bonusJson.has("ticket_bonus")) bonusJson.getInt("ticket_bonus") else 0
            bonusInfo.multiplier = if (bonusJson.has("multiplier")) bonusJson.getDouble("multiplier") else 0.0
            bonusInfo.days = if (bonusJson.has("days")) bonusJson.getInt("days") else 0
            bonusInfo.multiplierAdd = if (bonusJson.has("multiplier_add")) bonusJson.getDouble("multiplier_add") else 0.5

            // e.g. token_bonus 0 and ticket_bonus 3 fire the callback, while both 0 drop the bonus
            // even when a multiplier is set.
            if (bonusInfo.tokenBonus > 0 || bonusInfo.ticketBonus > 0) {
                this.callback.invoke(bonusInfo)
            }
        }
    }
}
