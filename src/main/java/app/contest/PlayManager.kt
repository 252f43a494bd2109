/*
 * Keeps one shared set of play state and sends play-related requests through ApiClient, each
 * answering its caller through a callback once the JSON response arrives. roll serves cached
 * prizes from pendingRolls before asking the server, and passes the adShowPending flag that played
 * sets. played also updates offerCounter and adResetAt. pay changes the token balance in
 * AccountManager. Callers reach the shared fields through getInstance, so every caller sees the
 * same counters and cache.
 */
package app.contest

import android.content.Context
import android.util.Log
import db.ApiClient
import org.json.JSONObject
import java.util.Timer

class PlayManager {

    /**
     * Prize lists keyed by card set id; roll takes entries from the front of a list.
     */
    var pendingRolls: MutableMap<Int, MutableList<RollPrize>> = mutableMapOf()
    var pendingMessageTickets: Int = 0
    var offerCounter: Int = 0
    /**
     * Set to true by played when a response carries show_ad equal to 1; roll hands this value to
     * its callback.
     */
    var adShowPending: Boolean = false
    var adResetAt: Int = 0
    var pendingMessageId: Int = 0

    /**
     * The callback runs only when success is 1 and both bonus and bonus_type are present;
     * otherwise it is never called. Example: {"success":1,"bonus":50,"bonus_type":"tokens"} gives
     * callback("tokens", 50).
     */
    fun creditBonus(bonus_key: String, context: Context, callback: (String, Int) -> Unit) {
        val params = JSONObject()
        params.put("bonus_key", bonus_key)
        ApiClient.getInstance().request("play/ad_bonus/credit", context, params) { json ->
            if (json.has("success") && json.getInt("success") == 1 && json.has("bonus")) {
                if (json.has("bonus_type")) {
                    callback(
                        if (json.has("bonus_type")) json.getString("bonus_type") else "",
                        if (json.has("bonus")) json.getInt("bonus") else 0
                    )
                }
            }
        }
    }

    /**
     * A missing success key, or any value other than 1, gives false.
     */
    fun adShown(context: Context, callback: (Boolean) -> Unit) {
        ApiClient.getInstance().request("play/adShown", context, JSONObject()) { json ->
            val success = json.has("success") && json.getInt("success") == 1
            callback(success)
        }
    }

    fun creditMessage(context: Context, messageId: Int, callback: (Boolean) -> Unit) {
        val params = JSONObject()
        params.put("id", messageId)
        ApiClient.getInstance().request("info/messages/credit", context, params) { json ->
            callback(json.has("success") && json.getInt("success") == 1)
        }
    }

    /**
     * A cached prize is returned at once on the calling thread and removed from its list. Only an
     * empty or missing list leads to a server request, whose response PlaysHandler handles with
     * this manager, the id and the callback.
     */
    fun roll(context: Context, cardSetId: Int, callback: (RollPrize, Boolean) -> Unit) {
        if (this.pendingRolls.containsKey(cardSetId) && this.pendingRolls.getValue(cardSetId).size > 0) {
            callback(this.pendingRolls.getValue(cardSetId).removeAt(0), this.adShowPending)
        } else {
            ApiClient.getInstance().request("play/roll", context,
                JSONObject().put("card_set_id", cardSetId), PlaysHandler(this, cardSetId, callback))
        }
    }

    fun pay(context: Context, cardSetId: Int, callback: (Boolean) -> Unit) {
        val params = JSONObject()
        params.put("card_set_id", cardSetId)
        ApiClient.getInstance().request("play/pay", context, params) { json ->
            val success = json.has("success") && json.getInt("success") == 1
            // With no subtrack key, tokens are deducted; only an explicit 0 skips it. Example:
            // success 1 and amount 20 give addTokens(-20, "payForGame"); a missing amount gives
            // addTokens(0).
            val subtract = if (!json.has("subtrack")) true else json.getInt("subtrack") != 0
            if (success && subtract) {
                AccountManager.getInstance().addTokens(0 - (if (json.has("amount")) json.getInt("amount") else 0), "payForGame")
            }
            // Reports success even when no tokens were deducted.
            callback(success)
        }
    }

    fun played(context: Context, cardSetId: Int, identifierId: Int, callback: ((Boolean, BonusResult?) -> Unit)?) {
        val params = JSONObject()
        params.put("card_set_id", cardSetId)
        params.put("identifier_id", identifierId)
        // The first play sends offer; the counter then restarts at 1 and counts up to 4, so every
        // fourth play after it sends offer again.
        if (this.offerCounter == 0 || this.offerCounter >= 4) {
            this.offerCounter = 1
            params.put("offer", 1)
        } else {
            this.offerCounter++
        }
        ApiClient.getInstance().request("play/played", context, params) { json ->
            val success = json.has("success") && json.getInt("success") == 1
            val paid = json.has("paid") && json.getInt("paid") == 1
            var bonusResult: BonusResult? = null
            // show_ad takes precedence: when it is 1, any doubler is ignored and bonusResult stays
            // null.
            if (json.has("show_ad") && json.getInt("show_ad") == 1) {
                this.adShowPending = true
                if (json.has("reset_ad_at")) {
                    this.adResetAt = json.getInt("reset_ad_at")
                }
            } else if (json.has("doubler")) {
                // optJSONObject gives null for a doubler that is not an object; a BonusResult is
                // still passed on, with none of its fields set here.
                val ad_data = json.optJSONObject("doubler")
                bonusResult = BonusResult()
                if (ad_data != null) {
                    bonusResult.bonusKey = if (ad_data.has("bonus_key")) ad_data.getString("bonus_key") else ""
                    bonusResult.prizeType = if (ad_data.has("prize_type")) ad_data.getString("prize_type") else ""
                    bonusResult.prizeAmount = if (ad_data.has("prize_amount")) ad_data.getInt("prize_amount") else 0
                }
            }
            // Only logs; the callback below still runs with the same success value.
            if (!success || !paid) {
                Log.i("ERROR", "NOT PAID")
            }
            callback?.invoke(success, bonusResult)
            // A new Timer named "poll", with a non-daemon thread, is created after each response
            // and runs RefreshTask after 5000 ms.
            Timer("poll", false).schedule(RefreshTask(context), 5000L)
        }
    }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized ensure that only one instance is
         * ever created, even with concurrent first calls.
         */
        @Volatile
        private var instance: PlayManager? = null

        fun getInstance(): PlayManager {
            return instance ?: synchronized(this) {
                instance ?: PlayManager().also { instance = it }
            }
        }
    }
}
