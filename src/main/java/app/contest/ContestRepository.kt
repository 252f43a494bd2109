/*
 * Holds shared contest state behind a lazily created singleton: the contests map keyed by id, and
 * loaded, fetching and claiming flags. ClaimCallback clears claiming and EntryCountCallback
 * updates stored entry counts. fetchContests asks contests/read for the list, builds one
 * ScratchState per entry, stores each by id and hands its callback a list sorted by
 * ContestComparator. The fetching flag stops a second request from starting while one is running.
 * fetchWinners sends page and friends to contests/winners, and WinnersCallback turns the reply
 * into AccountDetails.
 */
package app.contest

import android.content.Context
import db.ApiClient
import org.json.JSONObject

class ContestRepository {
    /**
     * Keyed by contest id. If two entries share an id, only the later one stays, and entries
     * without an id all share key 0.
     */
    var contests: MutableMap<Int, ScratchState> = mutableMapOf()
    var cache: MutableMap<Int, ScratchState> = mutableMapOf()
    /**
     * Set to true only after a contests/read response has been parsed, and never set back to false
     * in this class.
     */
    var loaded: Boolean = false
    /**
     * True from the start of fetchContests until its response handler ends. While it is true,
     * further fetchContests calls return at once without calling their callback.
     */
    var fetching: Boolean = false
    /**
     * Only ClaimCallback writes this flag, clearing it when a claim response arrives.
     */
    var claiming: Boolean = false

    fun fetchContests(context: Context, callback: (List<ScratchState>) -> Unit) {
        //skip while a request is already running
        if (fetching) return

        // The map is emptied before the request is sent. Until a good response arrives, and after
        // a failed one, readers of contests see no entries.
        contests.clear()
        fetching = true

        ApiClient.getInstance().request("contests/read", context, JSONObject(),
            { json: JSONObject ->
                try {
                    // Only this branch calls callback. A response without action_success 1 or
                    // without data returns nothing to the caller, leaves contests empty and leaves
                    // loaded unchanged.
                    if (json.has("action_success") && json.getInt("action_success") == 1 && json.has("data")) {
                        val data = json.getJSONObject("data")
                        val page = data.getJSONObject("contest_page")

                        val contest_list = page.getJSONArray("contests")
                        contests = mutableMapOf()

                        for (i in 0 until contest_list.length()) {
                            val contest = contest_list.getJSONObject(i)
                            val data = ScratchState()

                            //region------API PARAMS
                            data.id = if (contest.has("id")) contest.getInt("id") else 0
                            val contest_type = if (contest.has("contest_type")) contest.getString("contest_type") else ""
                            val start_date = if (contest.has("start_date")) contest.getString("start_date") else ""
                            val end_date = if (contest.has("end_date")) contest.getString("end_date") else ""
                            val display_end_date = if (contest.has("display_end_date")) contest.getString("display_end_date") else ""
                            val cost_per_entry = if (contest.has("cost_per_entry")) contest.getInt("cost_per_entry") else 0
                            val title = if (contest.has("title")) contest.getString("title") else ""
                            val description = if (contest.has("description")) contest.getString("description") else ""
                            val rules = if (contest.has("rules")) contest.getString("rules") else ""
                            val timezone = if (contest.has("timezone")) contest.getString("timezone") else ""
                            val user_entries = if (contest.has("user_entries")) contest.getInt("user_entries") else 0
                            val total_entries = if (contest.has("total_entries")) contest.getInt("total_entries") else 0
                            val prize_id = if (contest.has("prize_id")) contest.getInt("prize_id") else 0
                            val prize_amount = if (contest.has("prize_amount")) contest.getInt("prize_amount") else 0
                            // The same prize_amount key is read twice: once truncated to an Int for
                            // prizeAmount and once as a Double for prizeValue.
                            val prize_dollars = if (contest.has("prize_amount")) contest.getDouble("prize_amount") else 0.00
                            val prize_currency = if (contest.has("prize_currency")) contest.getString("prize_currency") else ""
                            val prize_name = if (contest.has("prize_name")) contest.getString("prize_name") else ""
                            val prize_color_one = if (contest.has("prize_color_one")) contest.getString("prize_color_one") else ""
                            val prize_color_two = if (contest.has("prize_color_two")) contest.getString("prize_color_two") else ""
                            val prize_style = if (contest.has("prize_style")) contest.getString("prize_style") else ""
                            val shadow_color = if (contest.has("shadow_color")) contest.getString("shadow_color") else ""
                            //endregion

                            //region-----UI PARAMS
                            data.endDate = end_date
                            data.title = title
                            data.description = description
                            data.userEntries = user_entries
                            data.totalEntries = total_entries
                            data.prizeId = prize_id
                            data.displayEndDate = display_end_date

                            data.prizeAmount = prize_amount
                            data.prizeValue = prize_dollars
                            data.prizeCurrency = prize_currency
                            data.prizeName = prize_name
                            data.prizeColorOne = prize_color_one
                            data.prizeColorTwo = prize_color_two
                            data.prizeStyle = prize_style
                            data.shadowColor = shadow_color

                            // Keeps the entry's position in the server array, separate from the id
                            // key and from the later sort.
                            data.index = i
                            //endregion

                            //region------CONTEST STATUS
                            data.userWon = if (contest.has("user_won")) contest.getInt("user_won") == 1 else false
                            data.claimed = if (contest.has("claimed")) contest.getInt("claimed") == 1 else false
                            data.pending = if (contest.has("pending")) contest.getInt("pending") == 1 else false
                            data.rewardType = if (contest.has("reward_type")) contest.getString("reward_type") else ""
                            //endregion

                            //region-----PREFIX THE COLOR VALUES WITH '#' WHEN MISSING
                            if (!data.prizeColorOne.startsWith("#")) {
                                data.prizeColorOne = "#" + data.prizeColorOne
                            }
                            if (!data.prizeColorTwo.startsWith("#")) {
                                data.prizeColorTwo = "#" + data.prizeColorTwo
                            }

                            if (!data.shadowColor.startsWith("#")) {
                                data.shadowColor = "#" + data.shadowColor
                            }
                            //endregion

                            contests[data.id] = data
                        }

                        loaded = true
                        // Passes a new list of every stored contest, ordered by ContestComparator,
                        // so the map's own iteration order does not decide what the caller sees.
                        callback.invoke(contests.values.toList().sortedWith(ContestComparator()))
                    }
                } finally {
                    // Runs on every response, successful or not, and when reading the response
                    // throws, so a failed fetch does not block the next one.
                    fetching = false
                }
            }
        )
    }

    /**
     * Sends pages and friends as the page and friends fields. There is no in-flight flag here, so
     * each call sends its own request.
     */
    fun fetchWinners(pages: Int, friends: Int, context: Context, whenFinished: (List<AccountDetails>) -> Unit) {
        val contest_params = JSONObject()
        contest_params.put("page", pages)
        contest_params.put("friends", friends)

        ApiClient.getInstance().request("contests/winners", context, contest_params, WinnersCallback(whenFinished))
    }

    /**
     * Does nothing when the id is not stored.
     */
    fun removeContest(contest_id: Int) {
        if (contests.containsKey(contest_id)) {
            contests.remove(contest_id)
        }
    }

    /**
     * Calls back once per response. The list is empty when action_success is not 1 or data is
     * missing.
     */
    class WinnersCallback(val callback: (List<AccountDetails>) -> Unit): (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val data = mutableListOf<AccountDetails>()

            if (json.has("action_success") && json.getInt("action_success") == 1 && json.has("data")) {
                val data_json = json.getJSONObject("data")
                val results = data_json.getJSONArray("contest_winners")

                for (i in 0 until results.length()) {
                    val winner = results.getJSONObject(i)
                    val user = AccountDetails()

                    val contest_id = if (winner.has("id")) winner.getInt("id") else 0
                    val timeframe = if (winner.has("contest_name")) winner.getString("contest_name") else ""
                    val winner_name = if (winner.has("winner_name")) winner.getString("winner_name") else ""
                    val winner_country = if (winner.has("winner_country")) winner.getString("winner_country") else ""
                    val prize_name = if (winner.has("prize_name")) winner.getString("prize_name") else ""
                    val prize_amount = if (winner.has("prize_amount")) winner.getInt("prize_amount") else 0
                    val prize_dollars = if (winner.has("prize_dollars")) winner.getDouble("prize_dollars") else 0.00
                    val prize_currency = if (winner.has("prize_currency")) winner.getString("prize_currency") else ""
                    val contest_end_date = if (winner.has("contest_end_date")) winner.getString("contest_end_date") else ""
                    val is_user = if (winner.has("is_user")) winner.getInt("is_user") == 1 else false
                    val total_entries = if (winner.has("total_entries")) winner.getInt("total_entries") else 0

                    user.name = winner_name
                    user.countryCode = winner_country

                    // Takes the Double prize_dollars rather than the Int prize_amount, and the
                    // contest's end date is stored as the description.
                    user.amount = prize_dollars
                    user.amountType = prize_currency
                    user.description = contest_end_date
                    user.isUser = is_user

                    data.add(user)
                }
            }

            callback.invoke(data)
        }
    }

    companion object {
        @Volatile
        private var mInstance: ContestRepository? = null

        /**
         * Double-checked locking. The volatile field lets a reader skip the lock once an instance
         * exists, and the second check inside synchronized stops two threads from each creating
         * one.
         */
        fun getInstance(): ContestRepository =
            mInstance ?: synchronized(this) {
                mInstance ?: ContestRepository().also { mInstance = it }
            }
    }
}
