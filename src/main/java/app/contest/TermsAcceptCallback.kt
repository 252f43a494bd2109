/*
 * On success 1, sets the loaded user's enabled flag in memory and reports true; with no user
 * loaded, it still reports true.
 */
package app.contest

import org.json.JSONObject

class TermsAcceptCallback(val manager: AccountManager, val callback: (Boolean) -> Unit) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        var ok = false
        val success = json.has("success") && json.getInt("success") == 1
        if (success) {
            manager.user?.enabled = true
            ok = true
        }
        callback.invoke(ok)
    }

}
