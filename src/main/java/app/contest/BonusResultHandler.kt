/*
 * Turns a bonus response into a BonusResult and always passes it to the callback, even when the
 * response reports failure.
 */
package app.contest

import org.json.JSONObject

internal class BonusResultHandler(private val callback: (BonusResult) -> Unit) :
    (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val bonusResult = BonusResult()

        if (json.has("success") && json.getInt("success") == 1 && json.has("bonus")) {
            // optJSONObject gives null when bonus is not an object, so the callback then gets the
            // empty defaults.
            val bonusData: JSONObject? = json.optJSONObject("bonus")

            if (bonusData != null) {
                bonusResult.bonusKey = if (bonusData.has("bonus_key")) bonusData.getString("bonus_key") else ""
                bonusResult.prizeType = if (bonusData.has("prize_type")) bonusData.getString("prize_type") else ""
                bonusResult.prizeAmount = if (bonusData.has("prize_amount")) bonusData.getInt("prize_amount") else 0
            }
        }

        this.callback.invoke(bonusResult)
    }
}
