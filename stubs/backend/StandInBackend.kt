// Stand-in for the app's backend (api.service.example) and its game-archive host (api.games.example),
// which can't be reached here: a small HTTP server on 127.0.0.1 with real state, serving every endpoint
// of app/network/calls/NetworkApi.kt. Runs and tests start it and point the app at it with the system
// property "gewt.backend" (HttpClientSetup). Errors answer HTTP 400/401 with {"exception":{"type","message"}}.
package stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

class StandInBackend(port: Int = 0) : AutoCloseable {

    class ApiError(val status: Int, val type: String, message: String? = null, val appUrl: String? = null) :
        Exception(message ?: type)

    class PaySystem(val id: Long, val title: String, val minSum: Long, val discrete: Boolean, val gameNameRequired: Boolean,
                    val secretCardEnabled: Boolean, val localizations: Map<String, String> = emptyMap())

    class Withdrawal(val id: Long, val paySystem: PaySystem, val account: String?, val amount: Long) {
        var state = "READY"
        var codeStatus = "EMPTY"
        var notReadyReason: String? = null
        var code: String? = null
        var pin: String? = null
    }

    class Event(val id: Long, val message: String, val payment: Long, val kind: String, val time: Long)

    class Prize(val name: String, val payment: Long, val weight: Int)

    class Level(val score: Double, val reward: Double)

    class Mission(val id: Int, val code: Int, val name: String, val levels: List<Level>, val extraLevels: List<Level>)

    /** A try at [level] (1-based): the next level the user hasn't passed. */
    class GameSession(val id: Int, val mission: Mission, val startTime: Long, val level: Int, val gamesCount: Int) {
        var state = "STARTED"
        var score = 0.0
        var reward = 0.0
        var doubled = false
    }

    class User(val id: Long, val googleId: String, val refCode: String) {
        var name = "Player $id"
        var email = "$googleId@users.example"
        var avatar: String? = null
        var balance = 0L
        var gameName: String? = null
        var gameUid: String? = null
        var paySystemId: Long? = null
        var agreementAccepted = false
        var signedUp = false
        var referrer: String? = null
        var nextFreeChest = 0L
        var lastChestAttempt = 0L
        var cashbackStarted = false
        var cashbackCount = 0
        var cashbackValue = 0L
        var cashbackTotal = 0L
        var streamState = "NEW"
        var streamChannel: String? = null
        var promo: JsonObject? = null
        val usedBonusCodes = mutableSetOf<String>()
        val withdrawals = mutableListOf<Withdrawal>()
        val events = mutableListOf<Event>()
        val games = mutableMapOf<Int, GameSession>()
        /** Levels passed, by mission id. */
        val levelsPassed = mutableMapOf<Int, Int>()
        /** Missions whose extra levels the user opened. */
        val extraLevels = mutableSetOf<Int>()
        var gamesCount = 0
        var points = 0.0
    }

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private var ids = 0L
    var random = Random(7)

    /** Every request's path and query, for checks. */
    val requests = mutableListOf<String>()
    val users = mutableMapOf<String, User>()
    private val sessions = mutableMapOf<String, User>()
    private val expiring = mutableSetOf<String?>()

    /** When set, the next session given ends at its first use, as on a server whose sessions time out. */
    var expireNextSession = false
    val installs = mutableListOf<Map<String, String?>>()
    val trackings = mutableMapOf<Int, Pair<User, Int>>()

    // settings a run or test may change
    var minClientVersion = 0
    var appUrl = "https://play.google.com/store/apps/details?id=com.melrilia.gewt"
    val config = JsonObject()
    val paySystems = mutableListOf(
        PaySystem(1, "Gift card", 10000, discrete = true, gameNameRequired = false, secretCardEnabled = true,
            localizations = mapOf("message.withdrawal_hint" to "Codes arrive in the payouts list.", "message.withdrawal_server_hint" to "Choose")),
        PaySystem(2, "Game credits", 5000, discrete = false, gameNameRequired = true, secretCardEnabled = false,
            localizations = mapOf("message.withdrawal_hint" to "Enter your name in the game.", "message.withdrawal_account_hint" to "Save", "message.withdrawal_server_account_hint" to "Save")),
    )
    val bonusCodes = mutableMapOf("WELCOME" to 500L)
    val registrationBonus = 100L
    var chestPrice = 1000L
    var chestCooldownMs = 2000L
    var chestFreeEveryMs = 24 * 3600 * 1000L
    val prizes = mutableListOf(Prize("small", 200, 6), Prize("medium", 1000, 3), Prize("jackpot", 10000, 1))
    var cashbackPercent = 10.0
    var cashbackTotalCount = 10
    var blackmarketChance = 0.5
    var blackmarketCost = 5000L
    var gamesToSpecialReward = 10
    /** The game archive as a Mac makes it: with its metadata folder (__MACOSX) after the game's. */
    var archiveFromMac = false
    val missions = mutableListOf(
        Mission(1, 101, "Runner", listOf(Level(10.0, 1.0), Level(30.0, 2.0), Level(60.0, 5.0)), listOf(Level(100.0, 10.0))),
        Mission(2, 102, "Puzzle", listOf(Level(5.0, 0.5), Level(15.0, 1.5)), emptyList()),
    )
    val streamers = mutableListOf(
        Triple("alpha", "Alpha", "ONLINE"), Triple("beta", "Beta", "OFFLINE"), Triple("gamma", "Gamma", "ONLINE"),
    )
    val tips = mutableMapOf(1 to listOf("title" to "How to get a code", "bullet" to "Open the payouts", "bullet" to "Tap take"))

    init {
        config.add("localization", gson.toJsonTree(mapOf("title" to "Gewt",
            "currency" to mapOf("ONE" to "coin", "FEW" to "coins", "MANY" to "coins"), "currencyPlural" to "coins")))
        config.addProperty("gameTitle", "Gewt Games")
        config.addProperty("offersProvider", "TAPJOY")
        config.add("providers", gson.toJsonTree(mapOf("TAPJOY" to mapOf("sdkKey" to "tj-key"),
            "AYET" to mapOf("appId" to "ayet-app", "appKey" to "ayet-key", "placement" to "1"), "UNITYADS" to mapOf("appId" to "1234"),
            "ADGEM" to mapOf("appKey" to "7"), "ADGATE" to mapOf("appId" to "adgate-app"),
            "FYBER" to mapOf("appId" to "fyber-app"), "POLLFISH" to mapOf("apiKey" to "pf-key"), "MONLIX" to mapOf("appId" to "monlix-app"))))
        config.addProperty("hasAgreement", true)
        config.addProperty("tipDisabled", false)
        config.addProperty("twitchEnabled", true)
        config.addProperty("offerwallsEnabled", true)
        config.addProperty("cashbackEnabled", true)
        config.add("tipConfig", gson.toJsonTree(mapOf("offerwallVideoId" to "tip-video")))
        config.add("cashbackConfig", gson.toJsonTree(mapOf("percent" to cashbackPercent, "count" to cashbackTotalCount)))
        config.add("twitchConfig", gson.toJsonTree(mapOf("request" to "streams", "clientId" to "stand-in", "cybersportEnabled" to true)))
        config.add("bonusConfig", gson.toJsonTree(mapOf("referrerInviteBonus" to 300, "referralInviteBonus" to 200,
            "registrationBonus" to registrationBonus, "withdrawalBonus" to 50)))
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Points the app at this backend, with the Google account that its "device" signs in with. */
    fun serveApp(account: String = "google-7|Alex Doe|alex@example.com") = apply {
        System.setProperty("gewt.backend", url)
        System.setProperty("gewt.google.account", account)
    }

    override fun close() = server.stop(0)

    /** The user that signs in with this Google account, created on first use. */
    fun account(googleId: String): User = synchronized(this) {
        users.getOrPut(googleId) { User(++ids, googleId, "REF${1000 + ids}") }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        synchronized(this) { requests += exchange.requestURI.toString() }
        try {
            if (path.startsWith("games/archive/")) return send(exchange, 200, gameArchive(), "application/zip")
            val answer = synchronized(this) { route(exchange.requestMethod, path, query, body, exchange) }
            send(exchange, 200, gson.toJson(answer).toByteArray(), "application/json")
        } catch (e: ApiError) {
            val error = mutableMapOf<String, Any?>("exception" to mapOf("type" to e.type, "message" to e.message))
            e.appUrl?.let { error["appUrl"] = it }
            send(exchange, e.status, gson.toJson(error).toByteArray(), "application/json")
        }
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, q: Map<String, String>, body: String, exchange: HttpExchange): Any {
        when (path) {
            "gewt/google/auth" -> {
                val googleId = q["id_token"]?.takeIf { it.isNotBlank() } ?: throw ApiError(401, "INVALID_TOKEN")
                val sessionId = UUID.randomUUID().toString()
                sessions[sessionId] = account(googleId)
                if (expireNextSession) expiring += sessionId.also { expireNextSession = false }
                val now = System.currentTimeMillis()
                return mapOf("sessionId" to sessionId, "issuedAt" to now, "validUntil" to now + 86_400_000, "state" to 0)
            }
            "gewt/env" -> return config
            "track" -> {
                installs += mapOf("advertising_id" to q["advertising_id"], "android_id" to q["android_id"], "ref" to q["ref"])
                return mapOf<String, Any>()
            }
        }
        val token = q["id_token"] ?: q["sessionId"]
        if (expiring.remove(token)) sessions.remove(token)
        val user = sessions[token] ?: throw ApiError(401, "SESSION_EXPIRED")
        val clientVersion = q["clientVersion"]?.toIntOrNull()
            ?: if (path == "gewt/entry") JsonParser.parseString(body).asJsonObject.get("clientVersion")?.asInt else null
        if (clientVersion != null && clientVersion < minClientVersion) {
            throw ApiError(400, "UNSUPPORTED_CLIENT_VERSION", "Update the app", appUrl)
        }
        val segments = path.split('/')
        return when {
            path == "gewt/acc" -> profile(user)
            path == "gewt/entry" -> signUp(user, exchange.requestHeaders.getFirst("ref"), exchange.requestHeaders.getFirst("gname"),
                exchange.requestHeaders.getFirst("get_promo") == "true", exchange.requestHeaders.getFirst("paysystem")?.toLongOrNull())
            path == "gewt/accept-eula" -> { user.agreementAccepted = true; mapOf<String, Any>() }
            path == "gewt/crate/info" -> chestSettings(user)
            path == "gewt/crate/attempt" -> chestAttempt(user)
            path == "cash-back" -> cashback(user)
            path == "cash-back/start" -> { user.cashbackStarted = true; cashback(user) }
            path == "cash-back/take" -> takeCashback(user)
            path == "mini-games/v2/settings" -> gamesSettings(user)
            path == "mini-games/top" -> gamesTop(user)
            segments.size == 4 && segments[1] == "v2" && segments[0] in setOf("mini-games", "games") ->
                game(user, segments[2].toInt(), segments[3], body)
            path == "streams/twitch/v2/streams" -> streams(user)
            path == "streams/twitch/tournament/top" -> streamers.map { streamer(it) }
            path == "streams/twitch/start" -> {
                user.streamState = "SUBSCRIBED"
                user.streamChannel = JsonParser.parseString(body).asJsonObject.get("channel")?.asString
                userStream(user)
            }
            path == "outcomes/v2" && method == "POST" -> createWithdrawal(user, body)
            path == "outcomes/v2" -> withdrawals(user, q["before"]?.toLongOrNull(), q["limit"]?.toIntOrNull() ?: 50)
            path == "outcomes/v2/blackmarket" -> blackmarket(user, paySystem(q["paySystemId"]?.toLongOrNull()), null)
            path == "outcomes/v2/blackmarket/try" -> blackmarketTry(user, body)
            segments.size == 4 && segments[0] == "outcomes" -> withdrawalCode(user, segments[2].toLong(), segments[3])
            path == "gewt/acc/withdrawal" -> tipItems(user)
            path == "gewt/user-events" -> events(user, q["before"]?.toLongOrNull())
            path == "gewt/bonus/use" -> { useBonusCode(user, q["code"].orEmpty()); mapOf<String, Any>() }
            path == "offers/trackings" -> {
                val id = trackings.size + 1
                trackings[id] = user to (q["offerId"]?.toInt() ?: 0)
                mapOf("id" to id)
            }
            segments.size == 4 && segments[0] == "offers" && segments[3] == "complete" -> {
                trackings.remove(segments[2].toInt()) ?: throw ApiError(404, "TRACKING_NOT_FOUND")
                credit(user, registrationBonus, "Promo offer completed")
                mapOf<String, Any>()
            }
            segments[0] == "promo" -> mapOf("url" to "https://promo.example/${segments.last()}")
            else -> throw ApiError(404, "NOT_FOUND", "No endpoint $method $path")
        }
    }

    // ───── user and balance ─────

    private fun credit(user: User, amount: Long, message: String) {
        user.balance += amount
        user.events += Event(++ids, message, amount, if (amount >= 0) "INCOME" else "OUTCOME", System.currentTimeMillis())
        if (amount > 0 && user.cashbackStarted && user.cashbackCount < cashbackTotalCount) {
            user.cashbackCount++
            user.cashbackValue += (amount * cashbackPercent / 100).toLong()
        }
    }

    private fun userDto(user: User) = mapOf(
        "id" to user.id, "userId" to user.refCode, "balance" to user.balance, "balanceAsString" to money(user.balance),
        "gameName" to user.gameName, "gameUid" to user.gameUid, "paySystemId" to user.paySystemId,
        "agreementAccepted" to user.agreementAccepted, "avatar" to user.avatar, "name" to user.name, "email" to user.email,
    )

    private fun money(hundredths: Long) = String.format("%.2f", hundredths / 100.0)

    private fun paySystemDto(ps: PaySystem) = mapOf(
        "id" to ps.id, "title" to ps.title, "minPaymentSumInCurrency" to ps.minSum / 100.0, "isDiscrete" to ps.discrete,
        "isGameNameRequired" to ps.gameNameRequired, "isSecretCardEnabled" to ps.secretCardEnabled,
        "localizations" to ps.localizations, "secretCardMode" to ps.secretCardMode(), "tipId" to ps.id.toInt(), "withdrawalAvailable" to true, "meta" to mapOf("tipLayout" to "composed").takeIf { tips.containsKey(ps.id.toInt()) },
    )

    private fun paySystem(id: Long?) = paySystems.firstOrNull { it.id == id } ?: throw ApiError(400, "INVALID_PAYSYSTEM")

    private fun profile(user: User): JsonObject {
        val answer = config.deepCopy()
        val extra = mapOf(
            "user" to userDto(user), "userName" to user.name, "minimalSum" to paySystems.minOf { it.minSum } / 100.0,
            "ps" to paySystems.map { paySystemDto(it) }, "events" to user.events.takeLast(5).map { eventDto(it) },
            "hasFreeLotteryAttempt" to (System.currentTimeMillis() >= user.nextFreeChest),
            "nextFreeLotteryAttempt" to (user.nextFreeChest - System.currentTimeMillis()).coerceAtLeast(0),
            "promo" to user.promo, "twitchChannel" to userStream(user),
        )
        extra.forEach { (k, v) -> answer.add(k, gson.toJsonTree(v)) }
        return answer
    }

    private fun signUp(user: User, ref: String?, gameName: String?, getPromo: Boolean, paySystemId: Long? = null): JsonObject {
        if (ref != null) {
            val bonus = bonusCodes[ref]
            when {
                bonus != null -> useBonusCode(user, ref)
                user.signedUp && user.referrer != ref -> throw ApiError(400, "BONUS_CODE_NOT_NEW_USER")
                users.values.none { it.refCode == ref && it !== user } -> throw ApiError(400, "BONUS_CODE_INVALID")
                else -> user.referrer = ref
            }
        }
        if (!user.signedUp) credit(user, registrationBonus, "Registration bonus")
        user.signedUp = true
        gameName?.let { user.gameName = it }
        paySystemId?.let { user.paySystemId = it.takeIf { id -> paySystems.any { it.id == id } } }
        return profile(user).also { if (!getPromo) it.remove("promo") }
    }

    private fun useBonusCode(user: User, code: String) {
        val bonus = bonusCodes[code] ?: throw ApiError(400, "BONUS_CODE_INVALID", "Unknown code")
        if (!user.usedBonusCodes.add(code)) throw ApiError(400, "BONUS_CODE_INVALID", "The code was used already")
        credit(user, bonus, "Bonus code $code")
    }

    private fun eventDto(e: Event) =
        mapOf("id" to e.id, "message" to e.message, "createTime" to e.time, "count" to 1, "payment" to e.payment, "kind" to e.kind)

    private fun events(user: User, before: Long?): Map<String, Any?> {
        val older = user.events.sortedByDescending { it.id }.filter { before == null || it.id < before }
        val page = older.take(20)
        return mapOf("data" to page.map { eventDto(it) }, "next" to if (older.size > page.size) page.last().id else null)
    }

    // ───── chest ─────

    private fun chestSettings(user: User) = mapOf(
        "expense" to chestPrice, "jackpotWinRate" to prizes.last().weight.toDouble() / prizes.sumOf { it.weight },
        "jackpotPayment" to prizes.maxOf { it.payment },
        "nextFreeLotteryAttempt" to (user.nextFreeChest - System.currentTimeMillis()).coerceAtLeast(0),
        "canAttempt" to prizes.isNotEmpty(),
    )

    private fun chestAttempt(user: User): Map<String, Any?> {
        val now = System.currentTimeMillis()
        if (now - user.lastChestAttempt < chestCooldownMs) throw ApiError(400, "LOTTERY_TOO_FAST", "Wait a little")
        val free = now >= user.nextFreeChest
        if (!free && user.balance < chestPrice) throw ApiError(400, "NOT_ENOUGH_MONEY", "Not enough coins")
        user.lastChestAttempt = now
        if (free) user.nextFreeChest = now + chestFreeEveryMs else credit(user, -chestPrice, "Chest opened")
        var roll = random.nextInt(prizes.sumOf { it.weight })
        val prize = prizes.first { roll -= it.weight; roll < 0 }
        credit(user, prize.payment, "Chest prize ${prize.name}")
        return mapOf("prizeData" to mapOf("name" to prize.name, "payment" to prize.payment),
            "lotteryInfoData" to chestSettings(user), "userBalance" to user.balance)
    }

    // ───── cashback ─────

    private fun cashback(user: User): Map<String, Any> {
        if (!user.cashbackStarted) throw ApiError(400, "CASHBACK_IS_NOT_STARTED_EXCEPTION")
        return mapOf("count" to user.cashbackCount, "totalCount" to cashbackTotalCount, "percent" to cashbackPercent,
            "value" to user.cashbackValue / 100.0, "valueTotal" to user.cashbackTotal / 100.0)
    }

    private fun takeCashback(user: User): Map<String, Any> {
        if (!user.cashbackStarted) throw ApiError(400, "CASHBACK_IS_NOT_STARTED_EXCEPTION")
        if (user.cashbackValue <= 0) throw ApiError(400, "CASHBACK_IS_EMPTY", "Nothing to take yet")
        val value = user.cashbackValue
        user.cashbackValue = 0
        user.cashbackTotal += value
        user.balance += value
        user.events += Event(++ids, "Cashback taken", value, "INCOME", System.currentTimeMillis())
        return cashback(user)
    }

    // ───── mini-games ─────

    private fun gamesUser(user: User) = mapOf("id" to user.id, "refCode" to user.refCode, "appName" to "Gewt",
        "iconUrl" to (user.avatar ?: ""), "balanceInCurrency" to money(user.balance), "secondaryBalanceInCurrency" to "0")

    private fun missionDto(m: Mission) = mapOf("id" to m.id, "code" to m.code, "name" to m.name, "icon" to "",
        "resourceUrl" to "games/archive/${m.code}.zip",
        "config" to mapOf("levels" to m.levels, "extraLevels" to m.extraLevels),
        "doubleRewardLevels" to listOf(1), "extraLevelsEnabled" to m.extraLevels.isNotEmpty())

    private fun tournament(): Map<String, Any> {
        val end = System.currentTimeMillis() + 3 * 86_400_000L
        return mapOf("id" to 1, "participantsCount" to users.size, "jackpot" to 100.0,
            "startTime" to end - 7 * 86_400_000L, "endTime" to end, "timeToEndMs" to 3 * 86_400_000L)
    }

    private fun gamesSettings(user: User) = mapOf("user" to gamesUser(user), "missions" to missions.map { missionDto(it) },
        "tournament" to tournament(), "tournamentMinPoints" to 10.0, "gamesCountToSpecialReward" to gamesToSpecialReward, "specialReward" to 5,
        "totalReward" to 100.0)

    private fun gamesTop(user: User): Map<String, Any?> {
        val ranked = users.values.filter { it.points > 0 }.sortedByDescending { it.points }
        val rewards = listOf(50.0, 30.0, 20.0)
        val rows = ranked.mapIndexed { i, u ->
            mapOf("user" to mapOf("refCode" to u.refCode, "iconUrl" to u.avatar), "place" to i + 1, "rating" to u.points,
                "reward" to rewards.getOrElse(i) { 0.0 })
        }
        val place = ranked.indexOf(user)
        val mine = if (place < 0) null else mapOf("user" to gamesUser(user), "place" to place + 1, "rating" to user.points,
            "reward" to rewards.getOrElse(place) { 0.0 })
        return tournament() + mapOf("user" to gamesUser(user), "leaderboard" to mapOf("data" to rows, "userData" to mine),
            "rewards" to rewards, "state" to "RUNNING", "totalReward" to rewards.sum())
    }

    /** [id] is the mission's for start, cancel and extra (as the app sends them), the session's for the rest. */
    private fun game(user: User, id: Int, action: String, body: String): Map<String, Any?> {
        if (action == "extra") {
            missions.firstOrNull { it.id == id && it.extraLevels.isNotEmpty() } ?: throw ApiError(404, "MISSION_NOT_FOUND")
            user.extraLevels += id
            return mapOf()
        }
        if (action == "start") {
            val mission = missions.firstOrNull { it.id == id } ?: throw ApiError(404, "MISSION_NOT_FOUND")
            val level = (user.levelsPassed[id] ?: 0) + 1
            val open = mission.levels.size + if (id in user.extraLevels) mission.extraLevels.size else 0
            if (level > open) throw ApiError(400, "MISSION_FINISHED")
            val session = GameSession((++ids).toInt(), mission, System.currentTimeMillis(), level, user.gamesCount + 1)
            user.games[id] = session
            return sessionDto(session, listOf(gameEvent("START_LEVEL", session.level)))
        }
        val session = (if (action == "cancel") user.games[id] else user.games.values.firstOrNull { it.id == id })
            ?.takeIf { it.state == "STARTED" || action == "double" } ?: throw ApiError(400, "GAME_NOT_STARTED")
        val mission = session.mission
        when (action) {
            "finish" -> {
                session.score = JsonParser.parseString(body).asJsonObject.get("score").asDouble
                val level = (mission.levels + mission.extraLevels)[session.level - 1]
                val passed = session.score >= level.score
                session.reward = if (passed) level.reward else 0.0
                session.state = if (passed) "WON" else "LOSE"
                user.gamesCount++
                user.points += session.score
                if (passed) {
                    user.levelsPassed[mission.id] = session.level
                    credit(user, (session.reward * 100).toLong(), "${mission.name} level ${session.level}")
                }
                val events = if (!passed) listOf(gameEvent("FAIL_LEVEL", session.level))
                else listOf(gameEvent("PASS_LEVEL", session.level, session.reward)) +
                    listOfNotNull(gameEvent("MISSION_FINISHED", session.level).takeIf { session.level >= mission.levels.size })
                return sessionDto(session, events) + mapOf("reward" to session.reward, "doubleRewardToken" to "double-${session.id}")
            }
            "cancel" -> { session.state = "CANCELED"; return mapOf<String, Any>() }
            "double" -> {
                if (session.doubled || session.reward <= 0) throw ApiError(400, "DOUBLE_REWARD_UNAVAILABLE")
                session.doubled = true
                credit(user, (session.reward * 100).toLong(), "${mission.name} double reward")
                return sessionDto(session, listOf(gameEvent("DOUBLE_REWARD_COMPLETED", session.level, session.reward)))
            }
        }
        throw ApiError(404, "NOT_FOUND")
    }

    private fun gameEvent(type: String, level: Int, reward: Double? = null) = mapOf("type" to type, "showAd" to false,
        "level" to level, "reward" to reward, "resetGameProcess" to false)

    private fun sessionDto(s: GameSession, events: List<Any>) = mapOf("id" to s.id, "mission" to missionDto(s.mission),
        "level" to s.level, "score" to s.score, "state" to s.state, "startTime" to s.startTime, "gamesCount" to s.gamesCount, "events" to events)

    /** A game archive: a folder with an index.html whose script reports the score in the page's URL (?score=N, &finish=1). */
    private fun gameArchive(): ByteArray {
        val page = """
            <html><body><button id="tap">Tap</button><script>
            var score = Number(new URLSearchParams(location.search).get("score") || 0);
            document.getElementById("tap").onclick = function () {
              score += 5; history.replaceState(null, "", "index.html?score=" + score);
            };
            window.finish = function () { history.replaceState(null, "", "index.html?score=" + score + "&finish=1"); };
            </script></body></html>
        """.trimIndent()
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("game/"))
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("game/index.html"))
            zip.write(page.toByteArray())
            zip.closeEntry()
            if (archiveFromMac) listOf("__MACOSX/", "__MACOSX/game/", "__MACOSX/game/._index.html").forEach { zip.putNextEntry(ZipEntry(it)); zip.closeEntry() }
        }
        return bytes.toByteArray()
    }

    // ───── withdrawals and blackmarket ─────

    private fun withdrawalDto(w: Withdrawal) = mapOf("id" to w.id, "state" to w.state, "paySystem" to paySystemDto(w.paySystem),
        "account" to w.account, "notReadyReason" to w.notReadyReason, "giftCode" to mapOf("status" to w.codeStatus, "code" to w.code, "pin" to w.pin))

    private fun createWithdrawal(user: User, body: String): Map<String, Any> {
        val request = JsonParser.parseString(body).asJsonObject
        val ps = paySystem(request.get("paySystemId")?.asLong)
        if (ps.gameNameRequired && request.get("paymentAccount")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) {
            throw ApiError(400, "GAME_UID_NOT_DEFINED")
        }
        if (user.balance < ps.minSum) throw ApiError(400, "NOT_ENOUGH_MONEY", "Not enough coins")
        credit(user, -ps.minSum, "Withdrawal to ${ps.title}")
        val w = Withdrawal(++ids, ps, request.get("paymentAccount")?.takeIf { !it.isJsonNull }?.asString, ps.minSum)
        user.withdrawals += w
        return mapOf("withdrawals" to listOf(withdrawalDto(w)))
    }

    private fun withdrawals(user: User, before: Long?, limit: Int): Map<String, Any> =
        mapOf("withdrawals" to user.withdrawals.sortedByDescending { it.id }.filter { before == null || it.id < before }
            .take(limit).map { withdrawalDto(it) })

    private fun withdrawalCode(user: User, id: Long, action: String): Map<String, Any?> {
        val w = user.withdrawals.firstOrNull { it.id == id } ?: throw ApiError(404, "WITHDRAWAL_NOT_FOUND")
        when (action) {
            "take" -> if (w.code == null) {
                w.code = "GC-%04d-%04d".format(random.nextInt(10000), random.nextInt(10000))
                w.pin = "%04d".format(random.nextInt(10000))
                w.codeStatus = "TAKEN"
            }
            "activate" -> { if (w.code == null) throw ApiError(400, "CODE_NOT_TAKEN"); w.codeStatus = "ACTIVATED" }
            else -> throw ApiError(404, "NOT_FOUND")
        }
        return mapOf("code" to w.code, "pin" to w.pin)
    }

    private val blackmarketTop = mutableListOf<Map<String, Any?>>()

    private fun blackmarket(user: User, ps: PaySystem, card: Map<String, Any?>?): Map<String, Any?> {
        val offer = card ?: mapOf("balance" to minOf(user.balance, ps.minSum) / 100.0, "cost" to blackmarketCost / 100.0,
            "chance" to blackmarketChance)
        return mapOf("user" to userDto(user), "paySystem" to paySystemDto(ps), "secretCard" to offer,
            "winners" to blackmarketTop.filter { it["result"] == "WON" }, "losers" to blackmarketTop.filter { it["result"] == "LOSE" })
    }

    private fun blackmarketTry(user: User, body: String): Map<String, Any?> {
        val ps = paySystem(JsonParser.parseString(body).asJsonObject.get("paySystemId")?.asLong)
        if (user.balance < blackmarketCost) throw ApiError(400, "NOT_ENOUGH_MONEY", "Not enough coins")
        credit(user, -blackmarketCost, "Secret card")
        val won = random.nextDouble() < blackmarketChance
        if (won) user.withdrawals += Withdrawal(++ids, ps, null, ps.minSum)
        val card = mapOf("iconUrl" to "card_${ps.secretCardMode()}", "balance" to user.balance / 100.0,
            "cost" to blackmarketCost / 100.0, "chance" to blackmarketChance, "result" to if (won) "WON" else "LOSE",
            "createTime" to System.currentTimeMillis())
        blackmarketTop += card
        return blackmarket(user, ps, card)
    }

    private fun PaySystem.secretCardMode() = if (discrete) "gift" else "default"

    // ───── tips and streams ─────

    private fun tipItems(user: User): Map<String, Any?> {
        val tip = tips[(user.paySystemId ?: paySystems.first().id).toInt()] ?: emptyList()
        return mapOf("tips" to tip.map { (type, value) -> mapOf("type" to type, "value" to value) }, "extraTips" to emptyList<Any>())
    }

    private fun streamer(s: Triple<String, String, String>) = mapOf("uid" to s.first, "name" to s.second, "iconUrl" to "",
        "twitchId" to s.first, "channelUrl" to "https://www.twitch.tv/${s.first}", "state" to s.third)

    private fun userStream(user: User) = mapOf("uid" to user.refCode, "name" to user.name, "iconUrl" to "",
        "twitchId" to user.refCode, "channelUrl" to "https://www.twitch.tv/${user.refCode.lowercase()}", "state" to user.streamState)

    private fun streams(user: User) = mapOf("live" to streamers.filter { it.third == "ONLINE" }.map { streamer(it) },
        "registered" to streamers.filter { it.third != "ONLINE" }.map { streamer(it) }, "userStream" to userStream(user))

    companion object {
        /** Runs the stand-in alone: `StandInBackend [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StandInBackend(args.firstOrNull()?.toInt() ?: 8080)
            println("stand-in backend on ${backend.url}")
        }
    }
}
