package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Random
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Stands in for the app's back-end server: the JSON API under `<host>/api/` that db.ApiClient
 * POSTs to. It runs on 127.0.0.1 with the JDK's HTTP server and keeps every account in memory,
 * seeded from seed.json beside this file (or the file the system property `dailywinr.seed` names).
 * Answers are computed from the request and the account: balances move on bonuses, entries, plays
 * and referrals, plays are drawn from the prize pools by their odds, and failures carry the flags
 * the app checks (`success` / `action_success` 0).
 *
 * An account is found by the X-Api-Key header that the client sends after login, or else by the
 * `audid` in the body. Start it with [start] (port 0 takes a free port) and point the setting
 * `dailywinr.api` at [baseUrl].
 */
class BackendServer private constructor(private val seed: JsonObject, port: Int) {

    companion object {
        const val SEED_PROPERTY = "dailywinr.seed"

        @JvmStatic
        fun start(port: Int): BackendServer = BackendServer(loadSeed(), port)

        /** Runs the stand-in on the port given as the first argument (default 8080) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Back-end stand-in at ${server.baseUrl}")
        }

        private fun loadSeed(): JsonObject {
            val named = System.getProperty(SEED_PROPERTY)
            val text = when {
                named != null -> File(named).readText()
                BackendServer::class.java.getResource("seed.json") != null ->
                    BackendServer::class.java.getResource("seed.json")!!.readText()
                else -> File("stubs/server/seed.json").readText()
            }
            return JsonParser.parseString(text).asJsonObject
        }
    }

    private class Play(val id: Int, val cardSetId: Int, val pool: JsonObject?)

    private class Claim(val contestId: Int, val code: String, var approved: Boolean)

    private inner class Account(var audid: String) {
        val id = nextAccountId++
        var apiKey = UUID.randomUUID().toString()
        var tokens = newAccount.get("tokens").asInt
        var tickets = newAccount.get("tickets").asInt
        var email = ""
        var firstName = ""
        var lastName = ""
        var notifications = newAccount.get("notifications").asInt == 1
        var countryCode: String = newAccount.get("country_code").asString
        var referralCode = "DW" + id
        var referred = false
        var acceptedTerms = false
        var askedForReferral = false
        var plays = 0
        var playsSinceAd = 0
        var reviewAsked = false
        var cpiTracked = false
        var fcmToken = ""
        var attribution: JsonObject? = null
        var tokensWon = 0
        var ticketsWon = 0
        var bonusDay: LocalDate? = null
        var bonusDays = 0
        val entries = mutableMapOf<Int, Int>()
        val won = contests().filter { it.get("user_won").asInt == 1 }.map { it.get("id").asInt }.toMutableSet()
        val claims = mutableMapOf<Int, Claim>()
        val credited = mutableSetOf<Int>()
        val paidRounds = mutableMapOf<Int, Int>()
        val bonusKeys = mutableMapOf<String, Pair<String, Int>>()
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = Random()
    private var nextAccountId = 1000
    private var nextPlayId = 1
    private val newAccount = seed.getAsJsonObject("new_account")
    private val accounts = mutableListOf<Account>()
    private val byAudid = mutableMapOf<String, Account>()
    private val restoreCodes = mutableMapOf<String, Account>()
    private val plays = mutableMapOf<Int, Play>()
    private val extraEntries = mutableMapOf<Int, Int>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int
        get() = http.address.port
    val baseUrl: String
        get() = "http://127.0.0.1:$port/api/"

    init {
        for (e in seed.getAsJsonArray("accounts").map { it.asJsonObject }) {
            val a = Account(e.get("audid").asString)
            a.email = e.get("email").asString
            a.firstName = e.get("first_name").asString
            a.lastName = e.get("last_name").asString
            a.tokens = e.get("tokens").asInt
            a.tickets = e.get("tickets").asInt
            a.countryCode = e.get("country_code").asString
            a.referralCode = e.get("referral_code").asString
            a.acceptedTerms = e.get("accepted_terms").asInt == 1
            a.referred = e.get("has_been_referred").asInt == 1
            accounts.add(a)
            byAudid[a.audid] = a
            restoreCodes[e.get("restore_code").asString] = a
        }
        http.createContext("/api/") { exchange -> answer(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.start()
    }

    fun stop() = http.stop(0)

    /** The code auth/restore last "emailed" to this address, as a user would read it in the mail. */
    @Synchronized
    fun restoreCodeSentTo(email: String): String? =
        restoreCodes.entries.lastOrNull { it.value.email.equals(email, true) }?.key

    /** The push token auth/firebase/save last stored for the device [audid], as a push sender reads it. */
    @Synchronized
    fun fcmTokenOf(audid: String): String? = byAudid[audid]?.fcmToken

    private fun answer(exchange: HttpExchange) {
        val out = try {
            val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
            val text = exchange.requestBody.bufferedReader().readText()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val key = exchange.requestHeaders.getFirst("X-Api-Key")
            synchronized(this) { route(path, body, key) }
        } catch (e: RuntimeException) {
            obj("success" to 0, "action_success" to 0, "message" to "Bad request: $e")
        }
        val bytes = gson.toJson(out).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, body: JsonObject, key: String?): JsonObject {
        if (path == "auth/login") return login(body)
        val a = accounts.firstOrNull { key != null && it.apiKey == key }
            ?: body.get("audid")?.asString?.let { byAudid[it] }
            ?: return fail("Unknown account")
        return when (path) {
            "auth/firebase/save" -> { a.fcmToken = str(body, "fcm_token"); ok() }
            "auth/refer" -> refer(a, str(body, "referral_code"))
            "auth/restore" -> restoreByEmail(str(body, "email"))
            "auth/restore_code" -> restoreByCode(a, str(body, "recovery_key"))
            "auth/profile" -> profile(a, body)
            "auth/resend" -> if (a.email.isNotEmpty()) ok() else fail("No email on this account")
            "auth/delete" -> delete(a)
            "auth/review" -> review(a)
            "auth/terms" -> { a.acceptedTerms = true; ok() }
            "auth/attribution" -> { a.attribution = body; ok() }
            "info/trackcpi" -> trackCpi(a)
            "info/ticket_poll" -> obj("action_success" to 1, "data" to obj("tokens" to a.tokens, "tickets" to a.tickets))
            "info/messages" -> ok().also { it.add("messages", arr(seed.getAsJsonArray("messages").map { it.asJsonObject }.filter { m -> m.get("id").asInt !in a.credited })) }
            "info/messages/credit" -> creditMessage(a, int(body, "id"))
            "info/daily_bonus" -> ok().also { it.add("bonus", dailyBonus(a)) }
            "info/referral_earn" -> ok().also { it.add("info", referralInfo()) }
            "info/ads" -> ok().also { it.add("data", seed.getAsJsonObject("ads")) }
            "contests/read" -> contestPage(a, contests())
            "contests/claimed_list" -> contestPage(a, contests().filter { it.get("prize_id").asInt in a.claims })
            "contests/winners" -> winners(a, int(body, "page"), int(body, "friends"))
            "contests/enter" -> enter(a, int(body, "contest_id"), int(body, "entries"))
            "contests/claim" -> claim(a, int(body, "id"), str(body, "country_code"))
            "contests/claimed_codes" -> claimedCode(a, int(body, "id"))
            "contests/card_regions" -> regions(a, str(body, "code_type"))
            "contests/leaderboards" -> leaderboards(a)
            "play/wheel/read" -> obj("action_success" to 1, "data" to obj("wheel" to seed.getAsJsonObject("wheel")))
            "play/scratcher/read" -> ok().also { it.add("data", obj("cards" to arr(seed.getAsJsonArray("cards").map { card(a, it.asJsonObject) }))) }
            "play/roll" -> roll(a, int(body, "card_set_id"))
            "play/played" -> played(a, int(body, "identifier_id"), body.has("offer"))
            "play/pay" -> pay(a, int(body, "card_set_id"))
            "play/adShown" -> { a.playsSinceAd = 0; ok() }
            "play/ad_bonus/credit" -> creditAdBonus(a, str(body, "bonus_key"))
            "play/bonus/claim" -> claimDailyBonus(a)
            else -> fail("No such path: $path")
        }
    }

    private fun login(body: JsonObject): JsonObject {
        val audid = str(body, "audid")
        if (audid.isEmpty()) return fail("audid missing")
        val a = byAudid.getOrPut(audid) { Account(audid).also { accounts.add(it) } }
        val user = user(a)
        // A new, unreferred account is asked once for a referral code.
        if (!a.referred && !a.askedForReferral) {
            a.askedForReferral = true
            user.addProperty("ask_for_referral", 1)
            user.addProperty("preset_code", "")
        }
        return userAnswer(user)
    }

    private fun user(a: Account): JsonObject = obj(
        "account_id" to a.id, "tokens" to a.tokens, "tickets" to a.tickets, "email" to a.email,
        "first_name" to a.firstName, "last_name" to a.lastName, "notifications" to if (a.notifications) 1 else 0,
        "country_code" to a.countryCode, "referral_code" to a.referralCode,
        "referral_link" to newAccount.get("referral_link_base").asString + a.referralCode,
        "has_been_referred" to if (a.referred) 1 else 0,
        "is_empty_account" to if (a.email.isEmpty() && a.plays == 0) 1 else 0,
        "accepted_terms" to if (a.acceptedTerms) 1 else 0, "api_key" to a.apiKey
    )

    private fun userAnswer(user: JsonObject) = ok().also { it.add("data", obj("user" to user)) }

    private fun refer(a: Account, code: String): JsonObject {
        val referrer = accounts.firstOrNull { it.referralCode.equals(code.trim(), true) }
        if (referrer == null || referrer === a) return fail("Unknown referral code")
        if (a.referred) return fail("This account has already been referred")
        val r = seed.getAsJsonObject("referral")
        a.referred = true
        a.tokens += r.get("amount").asInt
        a.tickets += r.get("ticket_amount").asInt
        referrer.tokens += r.get("referral_earn").asInt
        referrer.tickets += r.get("referral_ticket_earn").asInt
        return ok().also {
            it.addProperty("amount", r.get("amount").asInt)
            it.addProperty("ticket_amount", r.get("ticket_amount").asInt)
        }
    }

    private fun referralInfo(): JsonObject {
        val r = seed.getAsJsonObject("referral")
        return obj("referral_earn" to r.get("referral_earn").asInt, "referral_ticket_earn" to r.get("referral_ticket_earn").asInt)
    }

    private fun restoreByEmail(email: String): JsonObject {
        val owner = accounts.firstOrNull { it.email.isNotEmpty() && it.email.equals(email.trim(), true) }
            ?: return fail("No account with this email")
        val code = (100000 + random.nextInt(900000)).toString()
        restoreCodes[code] = owner
        return ok()
    }

    private fun restoreByCode(a: Account, code: String): JsonObject {
        val owner = restoreCodes.remove(code.trim()) ?: return fail("Unknown restore code")
        // From now on this device signs in to the restored account.
        byAudid[a.audid] = owner
        return userAnswer(user(owner))
    }

    private fun profile(a: Account, body: JsonObject): JsonObject {
        val email = str(body, "email").trim()
        if (email.isNotEmpty() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            return fail("Please enter a valid email address")
        }
        val emailChanged = email.isNotEmpty() && !email.equals(a.email, true)
        if (emailChanged) a.email = email
        val names = str(body, "name").replace('+', ' ').trim().split(' ').filter { it.isNotEmpty() }
        if (names.isNotEmpty()) {
            a.firstName = names.first()
            a.lastName = names.drop(1).joinToString(" ")
        }
        if (body.has("notifications")) a.notifications = int(body, "notifications") == 1
        if (str(body, "country").isNotEmpty()) a.countryCode = str(body, "country")
        // Claims held back for want of an email are approved once there is one.
        if (a.email.isNotEmpty()) a.claims.values.forEach { it.approved = true }
        return ok().also {
            it.addProperty("email_success", if (emailChanged) 1 else 0)
            it.addProperty("message", if (emailChanged) "Check your inbox to confirm $email" else "Profile saved")
        }
    }

    private fun delete(a: Account): JsonObject {
        accounts.remove(a)
        restoreCodes.values.removeIf { it === a }
        val fresh = Account(a.audid)
        accounts.add(fresh)
        byAudid.entries.filter { it.value === a }.forEach { it.setValue(fresh) }
        byAudid[a.audid] = fresh
        return userAnswer(user(fresh))
    }

    private fun review(a: Account): JsonObject {
        val ask = !a.reviewAsked && a.plays >= seed.get("review_after_plays").asInt
        if (ask) a.reviewAsked = true
        return ok().also { it.addProperty("ask", if (ask) 1 else 0) }
    }

    private fun trackCpi(a: Account): JsonObject {
        if (a.cpiTracked) return fail("Already tracked")
        a.cpiTracked = true
        val cpi = seed.getAsJsonObject("cpi")
        return ok().also { o -> cpi.entrySet().forEach { o.add(it.key, it.value) } }
    }

    private fun creditMessage(a: Account, id: Int): JsonObject {
        val m = seed.getAsJsonArray("messages").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }
        if (m == null || id in a.credited) return fail("No such message")
        a.credited.add(id)
        a.tickets += m.get("ticket_amount").asInt
        return ok()
    }

    private fun contests(): List<JsonObject> = seed.getAsJsonArray("contests").map { it.asJsonObject }

    private fun contestPage(a: Account, list: List<JsonObject>): JsonObject {
        val rows = list.map { c ->
            val id = c.get("id").asInt
            val claim = a.claims[c.get("prize_id").asInt]
            c.deepCopy().also {
                it.remove("user_won")
                it.addProperty("total_entries", c.get("total_entries").asInt + (extraEntries[id] ?: 0))
                it.addProperty("user_entries", a.entries[id] ?: 0)
                it.addProperty("user_won", if (id in a.won) 1 else 0)
                it.addProperty("claimed", if (claim != null) 1 else 0)
                it.addProperty("pending", if (claim != null && !claim.approved) 1 else 0)
            }
        }
        return obj("action_success" to 1, "data" to obj("contest_page" to obj("contests" to arr(rows))))
    }

    private fun enter(a: Account, contestId: Int, entries: Int): JsonObject {
        val c = contests().firstOrNull { it.get("id").asInt == contestId } ?: return fail("No such contest")
        val cost = entries * c.get("cost_per_entry").asInt
        if (entries <= 0 || a.tickets < cost) return fail("Not enough tickets")
        a.tickets -= cost
        a.entries[contestId] = (a.entries[contestId] ?: 0) + entries
        extraEntries[contestId] = (extraEntries[contestId] ?: 0) + entries
        return obj("action_success" to 1, "success" to 1)
    }

    private fun wonContest(a: Account, prizeId: Int): JsonObject? =
        contests().firstOrNull { it.get("prize_id").asInt == prizeId && it.get("id").asInt in a.won }

    private fun claim(a: Account, prizeId: Int, country: String): JsonObject {
        val c = wonContest(a, prizeId) ?: return fail("This prize was not won by this account")
        val regions = seed.getAsJsonObject("card_regions").getAsJsonArray(c.get("reward_type").asString).map { it.asString }
        if (country.isNotEmpty() && country !in regions) return fail("This card is not available in $country")
        val claim = a.claims.getOrPut(prizeId) {
            val code = UUID.nameUUIDFromBytes("${a.id}:$prizeId".toByteArray()).toString().replace("-", "").take(16).uppercase()
            Claim(c.get("id").asInt, code, a.email.isNotEmpty())
        }
        return ok().also {
            it.addProperty("message", if (claim.approved) "Your prize is ready" else "Confirm your email to receive your prize")
            it.addProperty("confirm_email", if (claim.approved) 0 else 1)
            it.add("reward_info", rewardInfo(c, claim))
        }
    }

    private fun claimedCode(a: Account, prizeId: Int): JsonObject {
        val claim = a.claims[prizeId] ?: return fail("No claim for this prize")
        val c = contests().first { it.get("id").asInt == claim.contestId }
        return ok().also { it.add("reward_info", rewardInfo(c, claim)) }
    }

    private fun rewardInfo(c: JsonObject, claim: Claim) = obj(
        "id" to c.get("prize_id").asInt, "reward_type" to c.get("reward_type").asString,
        "amount" to c.get("prize_amount").asDouble,
        "status" to if (claim.approved) "APPROVED" else "PENDING",
        "claimCode" to if (claim.approved) claim.code else "null",
        "claimURL" to if (claim.approved) seed.get("claim_url_base").asString + claim.code else "null",
        "pin" to if (claim.approved) claim.code.takeLast(4) else "null"
    )

    private fun regions(a: Account, rewardType: String): JsonObject {
        val list = seed.getAsJsonObject("card_regions").getAsJsonArray(rewardType) ?: return fail("Unknown reward type")
        val codes = list.map { it.asString }
        return ok().also { it.add("info", obj("selected" to if (a.countryCode in codes) a.countryCode else codes.first(), "regions" to list)) }
    }

    private fun winners(a: Account, page: Int, friends: Int): JsonObject {
        val own = contests().filter { it.get("id").asInt in a.won }.map { c ->
            obj("id" to c.get("id").asInt, "contest_name" to c.get("contest_type").asString,
                "winner_name" to a.firstName.ifEmpty { "You" }, "winner_country" to a.countryCode,
                "prize_name" to c.get("prize_name").asString, "prize_amount" to c.get("prize_amount").asInt,
                "prize_dollars" to c.get("prize_amount").asDouble, "prize_currency" to c.get("prize_currency").asString,
                "contest_end_date" to c.get("display_end_date").asString, "is_user" to 1,
                "total_entries" to c.get("total_entries").asInt)
        }
        val others = seed.getAsJsonArray("winners").map { it.asJsonObject }
            .filter { friends != 1 || it.get("friend").asInt == 1 }
            .mapIndexed { i, w -> w.deepCopy().also { it.addProperty("id", i + 1); it.addProperty("is_user", 0) } }
        val rows = (own + others).drop(page * 10).take(10)
        return obj("action_success" to 1, "data" to obj("contest_winners" to arr(rows)))
    }

    private fun leaderboards(a: Account): JsonObject {
        val boards = JsonObject()
        for ((key, field) in listOf("TOKEN" to "tokens_won", "TICKET" to "tickets_won")) {
            for (friends in listOf(false, true)) {
                val rows = seed.getAsJsonArray("leaderboard_players").map { it.asJsonObject }
                    .filter { !friends || it.get("friend").asInt == 1 }
                    .map { Triple(it.get("name").asString, it.get("country").asString, it.get(field).asInt) to 0 }
                    .plus(Triple(a.firstName.ifEmpty { "You" }, a.countryCode, if (key == "TOKEN") a.tokensWon else a.ticketsWon) to 1)
                    .sortedByDescending { it.first.third }
                boards.add(if (friends) "$key-FRIENDS" else key, arr(rows.mapIndexed { i, (p, isUser) ->
                    obj("id" to i + 1, "placement" to (i + 1).toString(), "winner_name" to p.first, "winner_country" to p.second,
                        "winnings" to p.third, "winnings_label" to if (key == "TOKEN") "tokens" else "tickets", "is_user" to isUser)
                }))
            }
        }
        return obj("action_success" to 1, "data" to obj("leaderboards" to boards))
    }

    private fun cardSet(id: Int): JsonObject? =
        (seed.getAsJsonArray("cards").map { it.asJsonObject } + seed.getAsJsonObject("wheel")).firstOrNull { it.get("card_set_id").asInt == id }

    private fun card(a: Account, c: JsonObject): JsonObject = c.deepCopy().also { card ->
        val id = c.get("card_set_id").asInt
        for (list in listOf("symbols", "prize_pools")) {
            card.getAsJsonArray(list).forEach { it.asJsonObject.addProperty("card_set_id", id) }
        }
        card.addProperty("unlocked", if ((a.paidRounds[id] ?: 0) > 0 || c.get("needs_unlock").asInt == 0) 1 else 0)
    }

    private fun roll(a: Account, cardSetId: Int): JsonObject {
        val set = cardSet(cardSetId) ?: return fail("No such card set")
        if (set.get("needs_unlock").asInt == 1) {
            // A locked set is paid per round: a round bought by play/pay, or else the unlock cost now.
            val paid = a.paidRounds[cardSetId] ?: 0
            if (paid > 0) {
                a.paidRounds[cardSetId] = paid - 1
            } else {
                val cost = set.get("unlock_cost").asInt
                if (a.tokens < cost) return fail("Not enough tokens")
                a.tokens -= cost
            }
        }
        val pools = set.getAsJsonArray("prize_pools").map { it.asJsonObject }
        val drawn = (1..seed.get("plays_per_roll").asInt).map {
            val play = Play(nextPlayId++, cardSetId, draw(pools))
            plays[play.id] = play
            val pool = play.pool
            obj("card_set_id" to cardSetId, "prize_id" to play.id,
                "prize_pool_id" to pool?.get("prize_pool_id")?.asInt, "prize_type" to pool?.get("prize_type")?.asString,
                "prize_amount" to pool?.get("prize_amount")?.asInt, "symbol_id" to pool?.get("symbol_id")?.takeIf { !it.isJsonNull }?.asInt,
                "set_count" to (pool?.get("set_count")?.asInt ?: 0), "needs_unlock" to set.get("needs_unlock").asInt,
                "unlocked_by" to set.get("unlocked_by").asString, "unlock_cost" to set.get("unlock_cost").asInt,
                "current_index" to it, "claim_expired" to 0, "seconds_remaining" to 0, "game_type" to set.get("game_type").asString)
        }
        return ok().also { it.add("data", adFlags(a, obj("play_data" to arr(drawn)))) }
    }

    /** Draws one pool by its odds; what the odds leave over is a play without a prize. */
    private fun draw(pools: List<JsonObject>): JsonObject? {
        var r = random.nextDouble()
        for (pool in pools) {
            r -= pool.get("odds").asString.toDouble()
            if (r < 0) return pool
        }
        return null
    }

    private fun adFlags(a: Account, o: JsonObject): JsonObject {
        val every = seed.get("ad_every_plays").asInt
        o.addProperty("show_ad", if (a.playsSinceAd >= every) 1 else 0)
        o.addProperty("reset_ad_at", 600) // seconds until the game goes on without the ad (the watch-ad screen's resume countdown)
        return o
    }

    private fun played(a: Account, playId: Int, offer: Boolean): JsonObject {
        val play = plays.remove(playId) ?: return fail("Unknown play").also { it.addProperty("paid", 0) }
        a.plays++
        a.playsSinceAd++
        val pool = play.pool
        val type = pool?.get("prize_type")?.asString ?: ""
        val amount = pool?.get("prize_amount")?.asInt ?: 0
        credit(a, type, amount)
        val out = adFlags(a, ok().also { it.addProperty("paid", 1) })
        if (offer && amount > 0 && out.get("show_ad").asInt == 0) {
            val key = UUID.randomUUID().toString()
            a.bonusKeys[key] = type to amount
            out.add("doubler", obj("bonus_key" to key, "prize_type" to type, "prize_amount" to amount))
        }
        return out
    }

    private fun credit(a: Account, type: String, amount: Int) {
        if (type == "TICKET") {
            a.tickets += amount
            a.ticketsWon += amount
        } else if (type == "TOKEN") {
            a.tokens += amount
            a.tokensWon += amount
        }
    }

    private fun pay(a: Account, cardSetId: Int): JsonObject {
        val set = cardSet(cardSetId) ?: return fail("No such card set")
        val cost = if (set.get("needs_unlock").asInt == 1) set.get("unlock_cost").asInt else 0
        if (a.tokens < cost) return fail("Not enough tokens")
        a.tokens -= cost
        if (cost > 0) a.paidRounds[cardSetId] = (a.paidRounds[cardSetId] ?: 0) + 1
        return ok().also { it.addProperty("subtrack", if (cost > 0) 1 else 0); it.addProperty("amount", cost) }
    }

    private fun creditAdBonus(a: Account, key: String): JsonObject {
        val (type, amount) = a.bonusKeys.remove(key) ?: return fail("Unknown bonus key")
        credit(a, type, amount)
        a.playsSinceAd = 0
        return ok().also { it.addProperty("bonus", amount); it.addProperty("bonus_type", type) }
    }

    private fun dailyBonus(a: Account): JsonObject {
        val b = seed.getAsJsonObject("daily_bonus")
        val today = LocalDate.now(ZoneOffset.UTC)
        if (a.bonusDay == today) return obj("token_bonus" to 0, "ticket_bonus" to 0, "multiplier" to 0.0, "days" to a.bonusDays)
        // The streak goes on when yesterday's bonus was claimed, up to max_days.
        val days = if (a.bonusDay == today.minusDays(1)) minOf(a.bonusDays + 1, b.get("max_days").asInt) else 1
        val add = b.get("multiplier_add").asDouble
        val multiplier = 1.0 + (days - 1) * add
        return obj("token_bonus" to (b.get("token_bonus").asInt * multiplier).toInt(), "ticket_bonus" to b.get("ticket_bonus").asInt,
            "multiplier" to multiplier, "days" to days, "multiplier_add" to add)
    }

    private fun claimDailyBonus(a: Account): JsonObject {
        val bonus = dailyBonus(a)
        if (bonus.get("token_bonus").asInt == 0 && bonus.get("ticket_bonus").asInt == 0) return fail("Bonus already claimed today")
        a.tokens += bonus.get("token_bonus").asInt
        a.tickets += bonus.get("ticket_bonus").asInt
        a.bonusDays = bonus.get("days").asInt
        a.bonusDay = LocalDate.now(ZoneOffset.UTC)
        return ok().also { it.add("bonus", bonus) }
    }

    private fun str(o: JsonObject, k: String) = o.get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun int(o: JsonObject, k: String) = o.get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    private fun ok() = obj("success" to 1, "action_success" to 1)
    private fun fail(message: String) = obj("success" to 0, "action_success" to 0, "message" to message)
    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
        JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, v as? JsonElement ?: gson.toJsonTree(v)) } }
    private fun arr(items: List<JsonElement>) = JsonArray().also { a -> items.forEach { a.add(it) } }
}
