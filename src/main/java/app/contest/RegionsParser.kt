/*
 * Reads a regions response and passes the selected region, or an empty string if absent, and the
 * region strings in array order to the callback. Nothing happens unless success is 1 and info
 * exists. A missing regions array throws JSONException, so the callback never runs.
 */
package app.contest

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class RegionsParser(val regionCallback: (String, List<String>) -> Unit) : Lambda<Unit>(1), (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        if (json.has("success") && json.getInt("success") == 1) {
            if (json.has("info")) {
                val jsonInfo = json.getJSONObject("info")
                val regionList = ArrayList<String>()
                val selectedRegion = if (jsonInfo.has("selected")) jsonInfo.getString("selected") else ""
                val regionsArray = jsonInfo.getJSONArray("regions")
                for (index in 0..regionsArray.length() - 1) {
                    val currentRegion = regionsArray.getString(index)
                    regionList.add(currentRegion)
                }
                regionCallback(selectedRegion, regionList)
            }
        }
    }
}
