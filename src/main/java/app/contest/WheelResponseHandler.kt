/*
 * Handles a wheel JSON response by building a WheelData, storing it on the WheelManager and
 * passing it to the callback. Nothing happens, and the callback is not called, unless
 * action_success is 1 and data contains a wheel object. Symbol rows become Participant entries and
 * prize pools become RewardTier entries keyed by pool id. The wheel size comes from ScreenLayout's
 * screen metrics, and the manager's buildSection builds five sections from that size and the prize
 * map. Extending Lambda with arity 1 and implementing (JSONObject) -> Unit lets an instance be
 * passed wherever a one-argument response function is expected.
 */
package app.contest

import org.json.JSONObject
import kotlin.jvm.internal.Lambda

class WheelResponseHandler(
    private val builder: WheelManager,
    private val callback: (WheelData) -> Unit
) : Lambda<Unit>(1), (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        if (json.has("action_success") && json.getInt("action_success").equals(1)) {
            if (json.has("data")) {
                val data = json.getJSONObject("data")
                if (data.has("wheel")) {
                    val wheelData = data.getJSONObject("wheel")
                    val wheel = WheelData()
                    val symbolMap = mutableMapOf<Int, Participant>()
                    val symbolIds = mutableListOf<Int>()
                    val prizeMap = mutableMapOf<Int, RewardTier>()
                    // wheelType takes card_set_id, or 0 when the key is absent.
                    wheel.wheelType = if (wheelData.has("card_set_id")) wheelData.getInt("card_set_id") else 0
                    if (wheelData.has("game_type")) wheelData.getString("game_type")
                    if (wheelData.has("card_name")) wheelData.getString("card_name")
                    if (wheelData.has("name")) wheelData.getString("name")
                    if (wheelData.has("description")) wheelData.getString("description")
                    if (wheelData.has("description_start")) wheelData.getString("description_start")
                    if (wheelData.has("description_end")) wheelData.getString("description_end")
                    // true only when needs_unlock is present and equal to 1.
                    wheel.spinning = wheelData.has("needs_unlock") && wheelData.getInt("needs_unlock") == 1
                    if (wheelData.has("unlocked_by")) wheelData.getString("unlocked_by")
                    // ticketCount takes unlock_cost, defaulting to 0.
                    wheel.ticketCount = if (wheelData.has("unlock_cost")) wheelData.getInt("unlock_cost") else 0
                    if (wheelData.has("width")) wheelData.getInt("width")
                    if (wheelData.has("height")) wheelData.getInt("height")
                    if (wheelData.has("grid_size_col")) wheelData.getInt("grid_size_col")
                    if (wheelData.has("grid_size_row")) wheelData.getInt("grid_size_row")
                    if (wheelData.has("grid_image")) wheelData.getString("grid_image")
                    if (wheelData.has("promo_local")) wheelData.getString("promo_local")
                    if (wheelData.has("icon_local")) wheelData.getString("icon_local")
                    if (wheelData.has("match_win_count")) wheelData.getInt("match_win_count")
                    if (wheelData.has("unlocked")) wheelData.getInt("unlocked")
                    if (wheelData.has("key_color")) wheelData.getString("key_color")
                    if (wheelData.has("tag")) wheelData.getString("tag")
                    if (wheelData.has("symbols")) {
                        val jsonArray = wheelData.getJSONArray("symbols")
                        val length = jsonArray.length()
                        // A repeated symbol_id replaces the earlier entry in symbolMap, while
                        // symbolIds keeps every occurrence in array order.
                        for (i in 0 until length) {
                            val participant = Participant()
                            val rowData = jsonArray.getJSONObject(i)
                            if (rowData.has("card_set_id")) rowData.getInt("card_set_id")
                            participant.symbolId = if (rowData.has("symbol_id")) rowData.getInt("symbol_id") else 0
                            participant.symbolName =
                                if (rowData.has("symbol_name")) rowData.getString("symbol_name") else ""
                            if (rowData.has("symbol_url")) rowData.getString("symbol_url")
                            if (rowData.has("symbol_type")) rowData.getString("symbol_type")
                            participant.symbolImage =
                                if (rowData.has("symbol_local")) rowData.getString("symbol_local") else ""
                            symbolMap[participant.symbolId] = participant
                            symbolIds.add(participant.symbolId)
                        }
                    }
                    if (wheelData.has("prize_pools")) {
                        val prizeArray = wheelData.getJSONArray("prize_pools")
                        val prizeCount = prizeArray.length()
                        // Tiers are keyed by prizePoolId, so a repeated or missing pool id
                        // (missing becomes 0) overwrites the earlier tier.
                        for (index in 0 until prizeCount) {
                            val prizeData = prizeArray.getJSONObject(index)
                            val tier = RewardTier()
                            if (prizeData.has("card_set_id")) prizeData.getInt("card_set_id")
                            if (prizeData.has("odds")) prizeData.getString("odds")
                            tier.prizeAmount =
                                if (prizeData.has("prize_amount")) prizeData.getInt("prize_amount") else 0
                            tier.prizePoolId =
                                if (prizeData.has("prize_pool_id")) prizeData.getInt("prize_pool_id") else 0
                            tier.prizeType =
                                if (prizeData.has("prize_type")) prizeData.getString("prize_type") else ""
                            if (prizeData.has("set_count")) prizeData.getInt("set_count")
                            // The isNull check is needed because getInt throws JSONException on a
                            // JSON null; both null and absent become 0.
                            tier.symbolId =
                                if (!prizeData.has("symbol_id") || prizeData.isNull("symbol_id")) 0 else prizeData.getInt(
                                    "symbol_id"
                                )
                            prizeMap[tier.prizePoolId] = tier
                        }
                    }
                    // 60% of the screen width on large screens, 80% otherwise.
                    val baseSize = if (ScreenLayout.isLargeScreen) {
                        (ScreenLayout.displayMetrics.widthPixels.toDouble() * 0.6)
                    } else {
                        (ScreenLayout.displayMetrics.widthPixels.toDouble() * 0.8)
                    }
                    // Example: width 1080 and height 2340 on a normal screen give 864. Width 1080
                    // and height 720 give 810, and width 320 gives 240, whatever the height.
                    val widthPixels = if (ScreenLayout.displayMetrics.widthPixels > 320) {
                        if (ScreenLayout.displayMetrics.heightPixels > 736) {
                            baseSize
                        } else {
                            (ScreenLayout.displayMetrics.widthPixels.toDouble() * 0.75)
                        }
                    } else {
                        (ScreenLayout.displayMetrics.widthPixels.toDouble() * 0.75)
                    }
                    // Used for sections 2 and 3; with 864 it is 691.2.
                    val innerSize = widthPixels * 0.8
                    // Indexes 0 to 3 in order; section 1 gets one extra pixel, and only section 2
                    // passes true as the last argument.
                    val sections = arrayListOf(
                        this.builder.buildSection(0, widthPixels, 1, 1, prizeMap, false),
                        this.builder.buildSection(1, widthPixels + 1, 1, 2, prizeMap, false),
                        this.builder.buildSection(2, innerSize, 2, 2, prizeMap, true),
                        this.builder.buildSection(3, innerSize, 2, 1, prizeMap, false)
                    )
                    // Section 4 is built separately and stored as selectedSection instead of going
                    // into the sections list.
                    val lastSection =
                        this.builder.buildSection(4, widthPixels, 3, 2, prizeMap, false)
                    wheel.sections = sections
                    wheel.selectedSection = lastSection
                    wheel.radius = widthPixels
                    // The manager's wheel and loaded flag are set before the callback, so the
                    // callback already sees the manager in its loaded state.
                    this.builder.wheel = wheel
                    this.builder.loaded = true
                    this.callback(wheel)
                }
            }
        }
    }
}
