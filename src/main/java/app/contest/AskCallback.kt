/*
 * Passes true only when the reply has both success and ask equal to 1; a missing key counts as
 * false.
 */
package app.contest

import org.json.JSONObject

class AskCallback(val callback: (Boolean) -> Unit) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val success = json.has("success") && json.getInt("success") == 1 && json.has("ask") && json.getInt("ask") == 1
        callback.invoke(success)
    }

}
