/*
 * Loads the card sets from the play/scratcher/read endpoint and keeps them in one process-wide
 * instance. loadCards resets the state and sends the request. The response lambda then builds one
 * ContestDetail per card, with its symbols and prize tiers, and stores it by id. After that it
 * marks the load done and hands the list to the callback. Callers read cardsById, firstCard and
 * loaded directly as public fields. So they see an empty, unloaded state from the moment a load
 * starts until its response has been parsed.
 */
package app.contest

import android.content.Context
import android.util.Log
import db.ApiClient
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * CardRepository
 *
 * Responsibilities:
 *  - Fetch card list from API
 *  - Store detail objects
 *  - Return data via callback
 */
class CardRepository {

    // ─── State ────────────────────────────────────────────────────────────────
    /** Keyed by detail id */
    @JvmField val cardsById: MutableMap<Int, ContestDetail> = LinkedHashMap()

    /** First card of the current load — null until a card has been parsed */
    @JvmField var firstCard: ContestDetail? = null

    /** True once the current load has completed successfully */
    @JvmField var loaded: Boolean = false

    // ─── Public API ───────────────────────────────────────────────────────────

    /**
     * Clear cache, fetch card list, parse into detail objects, then fire callback.
     */
    fun loadCards(
        context: Context,
        callback: ((List<ContestDetail>) -> Unit)?
    ) {
        // The reset happens before the request, so readers see an empty cache and loaded false for
        // the whole round trip, and a later call clears whatever earlier responses have stored.
        cardsById.clear()
        firstCard = null
        loaded = false

        ApiClient.getInstance().request("play/scratcher/read", context, JSONObject()) { json: JSONObject ->
            Log.i("fetchCardList", json.toString())

            // A failed or malformed response returns without touching state or calling back, so
            // loaded stays false and the callback never fires.
            if (!(json.has("success") &&
                            json.getInt("success") == 1 &&
                            json.has("data") &&
                            json.getJSONObject("data").has("cards"))
            ) {
                return@request
            }

            val dataObj   = json.getJSONObject("data")
            val cardArray = dataObj.getJSONArray("cards")

            // getInt, getString and getJSONArray throw when a key is missing or has the wrong
            // type, so one bad card stops parsing there: earlier cards stay stored, loaded stays
            // false and the callback is skipped.
            for (i in 0 until cardArray.length()) {
                val cardJson = cardArray.getJSONObject(i)
                val detail = ContestDetail()

                // ── scalar fields ─────────────────────────────────────────
                detail.id            = cardJson.getInt("card_set_id")
                val gameType   = cardJson.getString("game_type")
                detail.title         = if (cardJson.has("name")) cardJson.getString("name") else ""
                val description    = cardJson.getString("description")
                detail.descriptionStart     = cardJson.getString("description_start")
                detail.descriptionEnd       = cardJson.getString("description_end")
                val unlockedBy     = cardJson.getString("unlocked_by")
                detail.unlockCost = cardJson.getInt("unlock_cost")
                val width               = cardJson.getInt("width")
                val height              = cardJson.getInt("height")
                val gridSize        = cardJson.getInt("grid_size_col")
                val gridSizeRow     = cardJson.getInt("grid_size_row")
                val gridImage   = cardJson.getString("grid_image")
                detail.promoImage           = cardJson.getString("promo_local")
                detail.icon              = cardJson.getString("icon_local")
                val matchWinCount   = cardJson.getInt("match_win_count")
                val unlocked               = cardJson.getInt("unlocked")
                detail.keyColor           = cardJson.getString("key_color")
                detail.tag                         = cardJson.getString("tag")
                // needsUnlock is true only when needs_unlock equals 1.
                detail.needsUnlock                = cardJson.getInt("needs_unlock") == 1

                // ── symbols → symbols + symbolIds ─────────────────────────
                val symbols = cardJson.getJSONArray("symbols")
                for (s in 0 until symbols.length()) {
                    val symbol = symbols.getJSONObject(s)
                    val cardSetId = symbol.getInt("card_set_id")
                    val symbolId   = symbol.getInt("symbol_id")
                    val symbolName          = symbol.getString("symbol_name")
                    val symbolUrl      = symbol.getString("symbol_url")
                    val symbolType      = symbol.getString("symbol_type")
                    val symbolLocal     = symbol.getString("symbol_local")

                    val participant = Participant()
                    participant.symbolId = symbolId
                    participant.symbolName   = symbolName
                    participant.symbolImage  = symbolLocal
                    // Symbols are keyed by symbol_id, so a repeated id overwrites the symbol while
                    // symbolIds still gets a duplicate.
                    detail.symbols[symbolId] = participant
                    detail.symbolIds.add(symbolId)
                }

                // ── prize_pools → prizePools ──────────────────────────────
                val prizePools = cardJson.getJSONArray("prize_pools")
                for (p in 0 until prizePools.length()) {
                    val tier = prizePools.getJSONObject(p)
                    val card_set_id = tier.getInt("card_set_id")
                    val odds          = tier.getString("odds")
                    val prizeAmount    = tier.getInt("prize_amount")
                    val prizePoolId          = tier.getInt("prize_pool_id")
                    val prizeType          = tier.getString("prize_type")
                    val setCount          = tier.getInt("set_count")
                    val symbolId          = tier.getInt("symbol_id")

                    val reward = RewardTier()
                    reward.symbolId   = symbolId
                    reward.prizeAmount = prizeAmount
                    reward.prizePoolId = prizePoolId
                    reward.prizeType   = prizeType
                    detail.prizePools[symbolId] = reward
                }

                // ── persist ───────────────────────────────────────────────
                cardsById[detail.id] = detail

                // A card set id seen twice replaces the earlier detail in the map but keeps its
                // first insertion position, while firstCard stays the first object parsed even if
                // the map later replaced it.
                if (firstCard == null) {
                    firstCard = detail
                }
            }

            loaded = true
            // The list is a copy of the map's values in insertion order, e.g. cards with ids 7, 3,
            // 7 give [second 7, 3].
            callback?.invoke(cardsById.values.toList())
        }
    }
    // ─── Singleton ────────────────────────────────────────────────────────────
    companion object {
        @Volatile private var instance: CardRepository? = null
        fun getInstance(): CardRepository =
            instance ?: synchronized(this) {
                instance ?: CardRepository().also { instance = it }
            }
    }
}
