/*
 * Applies a confirmed entry change. When action_success is 1, it adds delta to both the total and
 * the user entry counts of the stored contest with contest_id, then reports the flag to onUpdated.
 */
package app.contest

import org.json.JSONObject

class EntryCountCallback(val contest: ContestRepository, val contest_id: Int, val delta: Int, val onUpdated: (Boolean) -> Unit): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val is_success = json.has("action_success")
                && json.getInt("action_success") == 1

        if (is_success) {
            //add the new entries to the stored contest's counts
            if (contest.contests.containsKey(contest_id)) {
                contest.contests.getValue(contest_id).totalEntries += delta
                contest.contests.getValue(contest_id).userEntries += delta
            }
        }

        onUpdated.invoke(is_success)
    }
}
