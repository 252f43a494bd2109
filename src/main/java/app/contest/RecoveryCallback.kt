/*
 * Clears the manager's recovering flag whether or not the reply has success 1, then passes that
 * result on.
 */
package app.contest

import org.json.JSONObject

class RecoveryCallback(val manager: AccountManager, val callback: (Boolean) -> Unit) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val success = json.has("success") && json.getInt("success") == 1
        manager.recovering = false
        callback.invoke(success)
    }

}
