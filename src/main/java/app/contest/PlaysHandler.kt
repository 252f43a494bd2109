/*
 * Parses a plays response for one card set into RollPrize objects and queues them in the
 * PlayManager's pendingRolls. It then answers the callback with either an ad signal or the oldest
 * queued prize. The queue key is the cardSetId given to the constructor, not each play's
 * card_set_id. Parsing and queuing still run when the callback is null, while a failed response
 * returns before any of it.
 */
package app.contest

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

internal class PlaysHandler(
    private val cardRepo: PlayManager,
    private val cardSetId: Int,
    private val callback: ((RollPrize, Boolean) -> Unit)?
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        Log.i("fetchPlays", json.toString())

        if (!(json.has("success") &&
                        json.getInt("success") == 1 &&
                        json.has("data"))
        ) {
            return
        }

        val data: JSONObject = json.getJSONObject("data")

        // ── Parse plays array ─────────────────────────────────────────────
        if (data.has("play_data")) {
            val plays: JSONArray = data.getJSONArray("play_data")
            val total = plays.length()

            for (i in 0 until total) {
                val play: JSONObject = plays.getJSONObject(i)

                val prize = RollPrize()
                prize.cardSetId    = if (play.has("card_set_id")) play.getInt("card_set_id") else 0
                if (play.has("set_count"))       play.getInt("set_count")
                if (play.has("needs_unlock"))    play.getInt("needs_unlock")
                if (play.has("unlocked_by"))     play.getString("unlocked_by")
                if (play.has("unlock_cost"))     play.getInt("unlock_cost")
                if (play.has("current_index"))   play.getInt("current_index")
                // Keys that are absent or JSON null fall back to 0 or an empty string, e.g. a null
                // prize_id gives prizeId 0.
                prize.prizeId      = if (play.has("prize_id") && !play.isNull("prize_id")) play.getInt("prize_id") else 0
                prize.prizePoolId  = if (play.has("prize_pool_id") && !play.isNull("prize_pool_id")) play.getInt("prize_pool_id") else 0
                prize.prizeType    = if (play.has("prize_type") && !play.isNull("prize_type")) play.getString("prize_type") else ""
                prize.prizeAmount  = if (play.has("prize_amount") && !play.isNull("prize_amount")) play.getInt("prize_amount") else 0
                prize.symbolId     = if (play.has("symbol_id") && !play.isNull("symbol_id")) play.getInt("symbol_id") else 0
                if (play.has("claim_expired"))   play.getInt("claim_expired")
                if (play.has("seconds_remaining")) play.getInt("seconds_remaining")
                if (play.has("game_type"))       play.getString("game_type")

                // The list is created on first use for this card set and appended to afterwards,
                // so plays from earlier responses stay ahead of these.
                if (!cardRepo.pendingRolls.containsKey(cardSetId)) {
                    cardRepo.pendingRolls[cardSetId] = ArrayList()
                }
                cardRepo.pendingRolls.getValue(cardSetId).add(prize)
            }
        }

        // ── Ad flag ───────────────────────────────────────────────────────
        if (data.has("show_ad") && data.getInt("show_ad") == 1) {
            cardRepo.adShowPending = true
            if (data.has("reset_ad_at")) {
                cardRepo.adResetAt = data.getInt("reset_ad_at")
            }
        }

        // ── Resolve callback ──────────────────────────────────────────────
        val cb = callback ?: return
        val showAd = cardRepo.adShowPending

        // The ad branch passes a fresh RollPrize and true and leaves the queue untouched, so
        // queued prizes wait for a later call.
        if (showAd) {
            cb.invoke(RollPrize(), true)
        } else {
            // A missing key or an empty queue yields an empty prize, and a non-empty one is
            // served first-in, first-out.
            val queue = cardRepo.pendingRolls[cardSetId]
            val prize = if (queue != null && queue.size > 0) {
                // e.g. queue [A, B] gives A to the callback and leaves [B].
                queue.removeAt(0)
            } else {
                RollPrize()
            }
            cb.invoke(prize, false)
        }
    }
}
