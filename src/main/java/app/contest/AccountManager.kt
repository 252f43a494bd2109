/*
 * Keeps the signed-in user in memory, saves it to shared preferences, and calls the server through
 * ApiClient for login, ticket polls, referrals, restores and push token saves. login must run
 * first, because it creates prefs; until then saveToPrefs stores nothing and getStoredString
 * returns empty. Every user reply goes through parseUserData, which replaces user, hands the api
 * key to ApiClient, saves both and tells the listener. The flags savingToken, ticketPolling,
 * referring and recovering make a repeat call return at once while its request is in flight, and
 * each is cleared in its own response handler.
 */
package app.contest

import ads.waterfall.DeviceInfo
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonWriter
import db.ApiClient
import java.io.IOException
import java.io.StringWriter
import java.util.UUID
import org.json.JSONObject

class AccountManager private constructor() {

    companion object {
        @Volatile
        private var mInstance: AccountManager? = null
        fun getInstance(): AccountManager {
            if (AccountManager.mInstance == null) {
                synchronized(this) {
                    if (AccountManager.mInstance == null) {
                        AccountManager.mInstance = AccountManager()
                    }
                }
            }
            return AccountManager.mInstance!!
        }
    }

    /**
     * The tab bar, which shows the balances. TabBarUIFragment implements it and sets itself as
     * listener.
     */
    interface Listener {
        fun animateTokens(count: Int)
        fun animateTickets(count: Int)
        /** Shows new totals at once, without animating. */
        fun showTotals(tokens: Int, tickets: Int)
    }

    /**
     * Null until login runs; saveToPrefs and getStoredString return early while it is null.
     */
    var prefs: SharedPreferences? = null
    /**
     * Set only by parseUserData, with tokens in width and tickets in height; token and ticket
     * updates are skipped while it is null.
     */
    var user: Preferences? = null
    var apiKey: String = ""
    var listener: Listener? = null
    /**
     * Only read here: while it is true, refreshTickets does not poll.
     */
    var syncing = false
    /**
     * login clears this, then fills it from preset_code when the server asks for a referral, so an
     * earlier code does not linger.
     */
    var presetCode: String = ""
    var recovering = false
    var referring = false
    var askForReferral: Boolean = false
    var savingToken: Boolean = false
    var ticketPolling: Boolean = false

    /**
     * Adds amt to width, saves the whole user and animates by amt; with no user loaded, nothing
     * changes.
     */
    fun addTokens(amt: Int, from: String = "") {
        val u = user ?: return
        u.width = u.width + amt
        saveToPrefs("USER_DATA", "Object", u)
        listener?.animateTokens(amt)
    }

    /**
     * Tickets are kept in height, the same field refreshTickets fills from the server's ticket
     * count.
     */
    fun addTickets(amt: Int) {
        val u = user ?: return
        u.height = u.height + amt
        saveToPrefs("USER_DATA", "Object", u)
        listener?.animateTickets(amt)
    }

    /**
     * Only one save runs at a time: a call made while one is in flight is dropped, not queued, and
     * a failure is only logged.
     */
    fun saveFcmToken(ctx: Context, token: String) {
        if (savingToken) {
            return
        }
        savingToken = true
        val data = JSONObject()
        data.put("fcm_token", token)
        data.put("device_type", "MOBILE")
        ApiClient.getInstance().request("auth/firebase/save", ctx, data) { json ->
            if (!json.has("success") || json.getInt("success") != 1) {
                Log.i("FIREBASE", "FAILED to save token")
            }
            savingToken = false
            Unit
        }
    }

    /**
     * Creates prefs on first use, fills the device id if it is empty, then logs in with it; cb
     * runs only on a success reply, after parseUserData has stored the user.
     */
    fun login(ctx: Context, cb: ((Preferences) -> Unit)?) {
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
        }
        if (DeviceInfo.getInstance().audid.isEmpty()) {
            // A random UUID is used when ANDROID_ID comes back null, so the id is not empty after
            // this.
            DeviceInfo.getInstance().audid = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString()
        }
        val params = JSONObject()
        params.put("audid", DeviceInfo.getInstance().audid)
        ApiClient.getInstance().request("auth/login", ctx, params) { json ->
            if (json.has("success") && json.getInt("success") == 1) {
                val userData = json.getJSONObject("data").getJSONObject("user")
                val prefsObj = parseUserData(userData)
                if (userData.has("ask_for_referral") && userData.getInt("ask_for_referral") == 1) {
                    askForReferral = true
                    presetCode = ""
                    if (userData.has("preset_code")) {
                        presetCode = userData.getString("preset_code")
                    }
                }
                cb?.invoke(prefsObj)
            }
            Unit
        }
    }

    /**
     * Returns an empty string when prefs is not created yet or the key is absent.
     */
    fun getStoredString(key: String): String {
        val s = prefs ?: return ""
        return s.getString(key, "") ?: ""
    }

    /**
     * Overwrites the totals with the server's values instead of adding to them; it is skipped
     * while syncing or while an earlier poll is unanswered.
     */
    fun refreshTickets(context: Context) {
        if (syncing) {
            return
        }
        if (ticketPolling) {
            return
        }
        ticketPolling = true
        val params = JSONObject()
        // This endpoint reports success under action_success, not success.
        ApiClient.getInstance().request("info/ticket_poll", context, params) { json ->
            if (json.has("action_success") && json.getInt("action_success") == 1) {
                if (json.has("data")) {
                    val data = json.getJSONObject("data")
                    // A missing key counts as 0: data of {"tokens": 5} sets width to 5 and height
                    // to 0.
                    var tokens = 0
                    if (data.has("tokens")) {
                        tokens = data.getInt("tokens")
                    }
                    var tickets = 0
                    if (data.has("tickets")) {
                        tickets = data.getInt("tickets")
                    }
                    val u = user
                    if (u != null) {
                        u.width = tokens
                        u.height = tickets
                        // Update the tab bar counters, then refresh their display on the main thread
                        listener?.showTotals(tokens, tickets)
                        saveToPrefs("USER_DATA", "Object", u)
                    }
                }
            }
            ticketPolling = false
            Unit
        }
    }

    /**
     * Missing keys fall back to 0, empty text, "US" or false, except notifications, which is on
     * unless it is present and not 1. Fields are filled exactly as the lines below map them.
     */
    fun parseUserData(userData: JSONObject): Preferences {
        val out = Preferences()
        out.version = if (userData.has("account_id")) userData.getInt("account_id") else 0
        out.width = if (userData.has("tokens")) userData.getInt("tokens") else 0
        out.height = if (userData.has("tickets")) userData.getInt("tickets") else 0
        out.name = if (userData.has("email")) userData.getString("email") else ""
        out.email = if (userData.has("first_name")) userData.getString("first_name") else ""
        out.phone = if (userData.has("last_name")) userData.getString("last_name") else ""
        out.notifications = !userData.has("notifications") || userData.getInt("notifications") == 1
        out.countryCode = if (userData.has("country_code")) userData.getString("country_code") else "US"
        if (userData.has("referral_code")) {
            userData.getString("referral_code")
        }
        out.zipCode = if (userData.has("referral_link")) userData.getString("referral_link") else ""
        out.locked = userData.has("has_been_referred") && userData.getInt("has_been_referred") == 1
        out.verified = userData.has("is_empty_account") && userData.getInt("is_empty_account") == 1
        out.enabled = userData.has("accepted_terms") && userData.getInt("accepted_terms") == 1
        // api_key has no default: org.json's getString throws JSONException when it is absent,
        // before user is replaced.
        apiKey = userData.getString("api_key")
        ApiClient.getInstance().apiKey = apiKey
        user = out
        saveToPrefs("USER_DATA", "Object", out)
        // The listener gets full totals here, not the amount added.
        listener?.animateTokens(out.width)
        listener?.animateTickets(out.height)
        // An empty key stays in memory and in ApiClient but is not written to prefs.
        if (!apiKey.isEmpty()) {
            saveToPrefs("API_KEY", "String", apiKey)
        }
        return out
    }

    /**
     * Credits only when the reply has success 1 and at least one of amount or ticket_amount; an
     * absent one adds 0. For {"success":1,"ticket_amount":3}, tokens rise by 0, tickets by 3, and
     * cb gets true.
     */
    fun submitReferralCode(context: Context, referralCode: String, cb: (Boolean) -> Unit) {
        if (referring) {
            return
        }
        referring = true
        val envelope = JSONObject()
        envelope.put("referral_code", referralCode)
        ApiClient.getInstance().request("auth/refer", context, envelope) { json ->
            var credited = false
            var rewardTokens = 0
            var bonusTickets = 0
            if (json.has("success") && json.getInt("success") == 1) {
                if (json.has("amount")) {
                    rewardTokens = json.getInt("amount")
                    credited = true
                }
                if (json.has("ticket_amount")) {
                    bonusTickets = json.getInt("ticket_amount")
                    credited = true
                }
            }
            if (credited) {
                addTokens(rewardTokens)
                addTickets(bonusTickets)
                // Set after addTickets has saved, so this flag change is not persisted until the
                // next save.
                user?.locked = true
            }
            // Cleared before cb, so a new submit made from inside cb is not dropped.
            referring = false
            cb.invoke(credited)
            Unit
        }
    }

    /**
     * Succeeds only when success is 1 and data.user is present; the user is then replaced through
     * parseUserData and the message cache is emptied. Otherwise cb gets false.
     */
    fun restoreAccount(context: Context, recoveryKey: String, cb: (Boolean) -> Unit) {
        if (recovering) {
            return
        }
        recovering = true
        val data = JSONObject()
        data.put("recovery_key", recoveryKey)
        ApiClient.getInstance().request("auth/restore_code", context, data) { json ->
            var accountObj: JSONObject? = null
            if (json.has("success") && json.getInt("success") == 1 && json.has("data")) {
                accountObj = json.getJSONObject("data")
            }
            var restored = false
            if (accountObj != null && accountObj.has("user")) {
                val userData = accountObj.getJSONObject("user")
                parseUserData(userData)
                restored = true
                MessageCache.getInstance().clear()
            }
            recovering = false
            cb.invoke(restored)
            Unit
        }
    }

    // Stores value under key; "Object" values are written as Gson JSON
    fun saveToPrefs(key: String, type: String, value: Any) {
        val s = prefs ?: return
        // Any type other than Object, String or Int stores nothing; the String and Int branches
        // cast value and throw ClassCastException if it is of another kind.
        when (type) {
            "Object" -> {
                val g = Gson()
                // Serializing with the runtime class includes the fields of that class, not only
                // those of a declared supertype.
                val clazz = value.javaClass as Class<in Any>
                val sw = StringWriter()
                try {
                    val jw = JsonWriter(sw)
                    // Null fields are left out of the stored JSON.
                    jw.serializeNulls = false
                    g.toJson(value, clazz, jw)
                } catch (ex: IOException) {
                    // Writer failures surface as Gson's unchecked JsonIOException.
                    throw JsonIOException(ex)
                }
                s.edit().putString(key, sw.toString()).apply()
            }
            "String" -> {
                s.edit().putString(key, value as String).apply()
            }
            "Int" -> {
                s.edit().putInt(key, value as Int).apply()
            }
        }
    }
}
