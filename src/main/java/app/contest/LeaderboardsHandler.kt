/*
 * Parses a leaderboards response into TicketState values, one per key of data.leaderboards, and
 * hands them to the callback. It acts only when action_success is 1 and data is present. Any other
 * response leaves the cache untouched and skips the callback. Each element of a key's array
 * becomes a LeaderboardRow, with empty or zero defaults for missing fields. Large numeric
 * placements are shortened through ScreenLayout.helper.formatCount.
 */
package app.contest

import org.json.JSONObject

class LeaderboardsHandler(
    private val cache: LeaderboardCache,
    private val callback: (MutableMap<String, TicketState>) -> Unit,
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        if (!json.has("action_success")) {
            return
        }
        val success = json.getInt("action_success")
        if (!success.equals(1) || !json.has("data")) {
            return
        }


        val data = json.getJSONObject("data")
        // Throws JSONException if data has no leaderboards object, even though the checks above
        // have passed.
        val leaderboards = data.getJSONObject("leaderboards")

        val updated = mutableMapOf<String, TicketState>()
        // The cache gets a fresh map before parsing, so keys from earlier responses are dropped
        // and the callback sees only this response's keys.
        cache.leaderboards = updated

        val keys = leaderboards.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val array = leaderboards.getJSONArray(key)

            val state = TicketState()
            // Any other key leaves level as TicketState sets it, but its rows are still parsed and
            // cached.
            when (key) {
                "TICKET" -> {
                    state.level = PlayLevels.TICKET
                }

                "TICKET-FRIENDS" -> {
                    state.level = PlayLevels.TICKET_FRIENDS
                }

                "TOKEN" -> {
                    state.level = PlayLevels.TOKEN
                }

                "TOKEN-FRIENDS" -> {
                    state.level = PlayLevels.TOKEN_FRIENDS
                }
            }

            val length = array.length()
            for (i in 0 until length) {
                val item = array.getJSONObject(i)
                var row = LeaderboardRow()

                val id = if (item.has("id")) item.getInt("id") else 0
                val name = if (item.has("winner_name")) item.getString("winner_name") else ""
                val country = if (item.has("winner_country")) item.getString("winner_country") else ""
                val winnings = if (item.has("winnings")) item.getInt("winnings") else 0
                val winningsLabel =
                    if (item.has("winnings_label")) item.getString("winnings_label") else ""

                val isUser = item.has("is_user") && item.getInt("is_user") == 1
                val position = if (item.has("placement")) item.getString("placement") else ""


                row.winnerName = name
                row.winnerCountry = country
                row.winnings = winnings
                row.isUser = isUser
                row.placement = position
                // A missing or non-numeric placement is kept as it is. For example, "12500" becomes
                // formatCount(12500), while "9999" is kept as it is.
                val placementValue = position.toIntOrNull()
                if (placementValue != null && placementValue >= 10000) {
                    row.placement = ScreenLayout.helper.formatCount(placementValue)
                }

                state.items.add(row)
            }

            cache.leaderboards[key] = state
        }

        // The callback receives the cache's own map, not a copy.
        callback.invoke(cache.leaderboards)

    }

}
