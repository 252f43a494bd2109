/*
 * Reduces a response to true only when success equals 1, and always calls back.
 */
package app.contest

import org.json.JSONObject

internal class SuccessHandler(
    private val callback: (Boolean) -> Unit
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val success = json.has("success") && json.getInt("success") == 1
        this.callback.invoke(success)
    }
}
