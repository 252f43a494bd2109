/*
 * Passes true to callback only when the reply has success equal to 1.
 */
package app.contest

import org.json.JSONObject

class SuccessCallback(val callback: (Boolean) -> Unit) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val success = json.has("success") && json.getInt("success") == 1
        callback.invoke(success)
    }
}
