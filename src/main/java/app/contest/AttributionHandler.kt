/*
 * When the response has success equal to 1, stores integer 1 under the attribution preference key;
 * any other response saves nothing.
 */
package app.contest

import org.json.JSONObject

class AttributionHandler(private val store: AccountManager) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        if (!json.has("success")) {
            return
        }

        val success = json.getInt("success")
        if (!success.equals(1)) {
            return
        }

        store.saveToPrefs("PREF_KEY_HAS_DONE_ATTRIBUTION", "Int", 1);
    }

}
