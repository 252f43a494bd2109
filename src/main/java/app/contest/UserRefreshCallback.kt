/*
 * On success 1, replaces the manager's user from data.user through parseUserData, then empties the
 * message cache.
 */
package app.contest

import org.json.JSONObject

class UserRefreshCallback(val manager: AccountManager, val callback: (Boolean) -> Unit) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        var ok = false
        val success = json.has("success") && json.getInt("success") == 1
        // The cache is cleared and true is reported even when data or user is missing from a
        // success reply.
        if (success) {
            if (json.has("data")) {
                val data = json.getJSONObject("data")
                if (data.has("user")) {
                    val userData = data.getJSONObject("user")
                    manager.parseUserData(userData)
                }
            }
            MessageCache.getInstance().clear()
            ok = true
        }
        callback.invoke(ok)
    }

}
