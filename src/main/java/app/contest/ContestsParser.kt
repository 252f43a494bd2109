/*
 * Turns a contest-page JSON response into ScratchState cards, fills the repository cache keyed by
 * contest id and passes the cards, in array order, to the callback. Nothing happens unless
 * action_success is 1 and data is present. Each missing field falls back to 0, 0.0, an empty
 * string or false, and colors get a leading '#'. The callback runs once, after every element is
 * parsed. A JSONException from a missing contest_page or contests key leaves the cache already
 * replaced but skips the callback.
 */
package app.contest

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ContestsParser(val contestPage: ContestRepository, val callback: (List<ScratchState>) -> Unit) : Lambda<Unit>(1), (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        if (json.has("action_success") && json.getInt("action_success") == 1) {
            if (json.has("data")) {
                // A new map is assigned rather than the old one cleared, so any caller still
                // holding the previous map keeps the previous contests.
                contestPage.cache = LinkedHashMap<Int, ScratchState>()
                val jsonArray = json.getJSONObject("data").getJSONObject("contest_page")
                        .getJSONArray("contests")
                val contestList = ArrayList<ScratchState>()
                // With an empty contests array the loop never runs, so the cache ends up empty and
                // the callback gets an empty list.
                for (i in 0..jsonArray.length() - 1) {
                    val e = jsonArray.getJSONObject(i)
                    val cardState = ScratchState()
                    // A missing id becomes 0, so id-less contests share cache key 0 and only the
                    // last survives in the cache, while the list keeps them all.
                    cardState.id = if (e.has("id")) e.getInt("id") else 0
                    val gameType = if (e.has("contest_type")) e.getString("contest_type") else ""
                    val startDate = if (e.has("start_date")) e.getString("start_date") else ""
                    cardState.endDate = if (e.has("end_date")) e.getString("end_date") else ""
                    cardState.displayEndDate = if (e.has("display_end_date")) e.getString("display_end_date") else ""
                    val costPerEntry = if (e.has("cost_per_entry")) e.getInt("cost_per_entry") else 0
                    cardState.title = if (e.has("title")) e.getString("title") else ""
                    cardState.description = if (e.has("description")) e.getString("description") else ""
                    val howToPlay = if (e.has("rules")) e.getString("rules") else ""
                    val timezone = if (e.has("timezone")) e.getString("timezone") else ""
                    cardState.userEntries = if (e.has("user_entries")) e.getInt("user_entries") else 0
                    cardState.totalEntries = if (e.has("total_entries")) e.getInt("total_entries") else 0
                    cardState.prizeId = if (e.has("prize_id")) e.getInt("prize_id") else 0
                    cardState.prizeAmount = if (e.has("prize_amount")) e.getInt("prize_amount") else 0
                    // prize_amount is read twice: org.json's getInt truncates a fractional number,
                    // so 12.5 gives prizeAmount 12 and prizeValue 12.5.
                    cardState.prizeValue = if (e.has("prize_amount")) e.getDouble("prize_amount") else 0.0
                    cardState.prizeCurrency = if (e.has("prize_currency")) e.getString("prize_currency") else ""
                    cardState.prizeName = if (e.has("prize_name")) e.getString("prize_name") else ""
                    cardState.prizeColorOne = if (e.has("prize_color_one")) e.getString("prize_color_one") else ""
                    cardState.prizeColorTwo = if (e.has("prize_color_two")) e.getString("prize_color_two") else ""
                    cardState.prizeStyle = if (e.has("prize_style")) e.getString("prize_style") else ""
                    cardState.shadowColor = if (e.has("shadow_color")) e.getString("shadow_color") else ""
                    // The array position, which ContestComparator sorts on to restore the response
                    // order.
                    cardState.index = i
                    cardState.userWon = e.has("user_won") && e.getInt("user_won") == 1   //API: user won
                    cardState.claimed = e.has("claimed") && e.getInt("claimed") == 1   //API: user winnings claimed
                    cardState.pending = e.has("pending") && e.getInt("pending") == 1       //API: pending
                    cardState.rewardType = if (e.has("reward_type")) e.getString("reward_type") else ""
                    // Colors are stored with a leading '#'
                    if (cardState.prizeColorOne.isNotEmpty() && !cardState.prizeColorOne.startsWith("#")) {
                        cardState.prizeColorOne = "#" + cardState.prizeColorOne
                    }
                    if (cardState.prizeColorTwo.isNotEmpty() && !cardState.prizeColorTwo.startsWith("#")) {
                        cardState.prizeColorTwo = "#" + cardState.prizeColorTwo
                    }
                    // Unlike the prize colors there is no emptiness check here, so a missing
                    // shadow_color becomes "#".
                    if (!cardState.shadowColor.startsWith("#")) {
                        cardState.shadowColor = "#" + cardState.shadowColor
                    }
                    contestList.add(cardState)
                    // The cache holds the same object as the list, so later changes to a card show
                    // in both.
                    contestPage.cache[cardState.id] = cardState
                }
                callback(contestList)
            }
        }
    }
}
