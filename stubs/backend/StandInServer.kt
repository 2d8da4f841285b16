/*
 * Stand-in for the app's backend (the hosts that net/Api.kt calls), which cannot be had: a small
 * HTTP server on 127.0.0.1 that answers the Api.kt endpoints the jobs call. This file holds the
 * server, the shared state helpers and the start and home endpoints; the routes of each other area
 * sit in their own file beside it (an extension giving its path -> handler map).
 * Its state lives in memory, seeded from seed.json beside this file (games with their filters,
 * accounts, users with tokens and balances, red packets, app config, versions, ads, orders);
 * every reply is computed from that state and the request's form fields, wrapped in the
 * {"status","message","data"} envelope of net/ApiResponse (the hot-word file is a bare array).
 * A non-empty token that no user holds gets status -1, as the real server says when a login has
 * expired. Paths match as Api.kt writes them, case-insensitively. Multipart uploads are kept and
 * served back from this host (the part's form value is then its URL). SMS codes are made per
 * phone and purpose, printed to the log and taken once. It marks no payment paid.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

internal typealias Route = (Map<String, String>) -> JsonElement

class StandInServer(private val seedFile: File = File("stubs/backend/seed.json")) {

    internal val gson = Gson()
    private var server: HttpServer? = null
    internal lateinit var state: JsonObject
    private var lastId = 100000
    private val smsCodes = HashMap<String, String>()
    /** Served files (uploads, downloads, pages) by path. */
    internal val files = HashMap<String, Pair<String, ByteArray>>()

    internal class LoginExpired : Exception()

    private val routes: Map<String, Route> = mapOf(
        "/appv3/lite/getsets" to ::appConfig,
        "/appv3/lite/getgameshot" to ::hotGames,
        "/appv3/lite/search" to ::search,
        "/appv3/lite/getads" to ::ads,
        "/appv3/lite/ording" to ::ongoingOrder,
        "/appv2/switchersset/protocol" to ::privacyVersion,
        "/index/checkupdate" to ::checkUpdate,
        "/appv3/lite/checkforceupdate" to ::checkForceUpdate,
        "/appv2/userkill/bekilledalert" to ::userKilled,
        "/images/common/associate_word_app.json" to ::associateWords,
    ) +
        userRoutes() + loginRoutes() + walletRoutes() + homeRoutes() + orderRoutes() + rentOrderRoutes() + profileRoutes()

    /** Loads the seed, listens on a free port (or the given one) and returns the base URL. */
    fun start(port: Int = 0): String {
        reset()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return baseUrl
    }

    /** Back to the seed: state reloaded, codes and served files dropped. */
    @Synchronized
    fun reset() {
        state = JsonParser.parseString(seedFile.readText()).asJsonObject
        // A seeded order gives its times relative to the start: it ends "ends_in" seconds from now.
        list("orders").filter { it.has("ends_in") }.forEach {
            val end = now() + it.num("ends_in").toLong()
            it.addProperty("etime", end)
            it.addProperty("stime", end - (it.num("hours") * 3600).toLong())
        }
        smsCodes.clear()
        files.clear()
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.lowercase()
        // A route whose path ends in / also takes the paths under it.
        val route = routes[path] ?: routes[path.substringBeforeLast('/') + "/"]
        (files[exchange.requestURI.path] ?: homeFile(exchange.requestURI.path))?.takeIf { route == null }?.let { (type, bytes) ->
            println("stand-in server: ${exchange.requestMethod} ${exchange.requestURI.path} -> 200 file")
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        var code = 200
        val body = try {
            val raw = exchange.requestBody.readBytes()
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val form = parseForm(exchange.requestURI.rawQuery) +
                if (type.startsWith("multipart/")) parseMultipart(raw, type.substringAfter("boundary=").trim('"'))
                else parseForm(raw.toString(Charsets.UTF_8))
            if (route == null) {
                code = 404
                envelope(0, "no such endpoint", null)
            } else {
                try { route(form) } catch (e: LoginExpired) { envelope(-1, "登录已过期，请重新登录", null) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            code = 500
            envelope(0, e.toString(), null)
        }
        // A page comes back as a string, everything else as JSON.
        val page = (body as? JsonPrimitive)?.asString
        val bytes = (page ?: gson.toJson(body)).toByteArray(Charsets.UTF_8)
        println("stand-in server: ${exchange.requestMethod} ${exchange.requestURI.path} -> $code " +
            ((body as? JsonObject)?.get("status") ?: if (page != null) "page" else "list"))
        exchange.responseHeaders.add("Content-Type", if (page != null) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

    /** Each file part is kept and served from this host; the part's form value is its URL. */
    private fun parseMultipart(raw: ByteArray, boundary: String): Map<String, String> {
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").filter { it.contains("\r\n\r\n") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) {
                name to String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            } else {
                val type = Regex("Content-Type: *(.*)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)?.trim()
                val path = "/uploads/${nextId()}-${fileName.substringAfterLast('/')}"
                files[path] = (type ?: "application/octet-stream") to content.toByteArray(Charsets.ISO_8859_1)
                name to baseUrl + path
            }
        }
    }

    internal fun envelope(status: Int, message: String, data: Any?) = JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
        add("data", gson.toJsonTree(data))
    }

    internal fun ok(data: Any?) = envelope(1, "ok", data)

    internal fun fail(message: String) = envelope(0, message, null)

    /** The user holding the form's token (or auth_token); null without one; status -1 for an unknown one. */
    internal fun user(form: Map<String, String>): JsonObject? {
        val token = form["token"].orEmpty().ifEmpty { form["auth_token"].orEmpty() }
        if (token.isEmpty()) return null
        return list("users").firstOrNull { it.str("token") == token } ?: throw LoginExpired()
    }

    /** The token's user; status -1 (login) without a token, as for an expired one. */
    internal fun signedIn(form: Map<String, String>): JsonObject = user(form) ?: throw LoginExpired()

    internal fun list(key: String): List<JsonObject> =
        (state.getAsJsonArray(key) ?: JsonArray().also { state.add(key, it) }).map { it.asJsonObject }

    /** Adds [item] to the state's list [key] (made when missing) and returns it. */
    internal fun add(key: String, item: JsonObject): JsonObject {
        list(key)
        state.getAsJsonArray(key).add(item)
        return item
    }

    internal fun nextId(): String = (++lastId).toString()

    internal fun now(): Long = System.currentTimeMillis() / 1000

    /** Makes a code of [digits] digits for [phone] and [purpose] and prints it, as an SMS would carry it. */
    internal fun issueSmsCode(phone: String, purpose: String, digits: Int = 6): String {
        val low = Math.pow(10.0, digits - 1.0).toInt()
        val code = (low + java.util.Random().nextInt(9 * low)).toString()
        smsCodes["$purpose:$phone"] = code
        println("stand-in server: SMS to $phone ($purpose): $code")
        return code
    }

    /** True once for the code last issued to [phone] for [purpose]; the code is then used up. */
    internal fun takeSmsCode(phone: String, purpose: String, code: String): Boolean =
        code.isNotEmpty() && smsCodes["$purpose:$phone"] == code && smsCodes.remove("$purpose:$phone") != null

    /** The code last issued to [phone] for [purpose] and not yet used, as a user reads it from the SMS. */
    @Synchronized
    fun smsCode(phone: String, purpose: String): String? = smsCodes["$purpose:$phone"]

    internal fun JsonObject.str(key: String): String =
        get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    internal fun JsonObject.num(key: String): Double =
        get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    private fun appConfig(form: Map<String, String>): JsonElement {
        user(form)
        return ok(state["config"])
    }

    private fun hotGames(form: Map<String, String>): JsonElement = ok(list("games").map {
        JsonObject().apply {
            add("id", it["id"])
            add("title", it["title"])
            add("isDefault", it["isDefault"])
        }
    })

    /** Accounts of gameId (all games when absent) matching the filter fields and keyword, paged. */
    private fun search(form: Map<String, String>): JsonElement {
        val user = user(form)
        val gameId = form["gameId"].orEmpty()
        val keyword = form["keyword"].orEmpty().trim()
        val games = list("games")
        val game = games.firstOrNull { it.str("id") == gameId }
        if (game == null && gameId.isNotEmpty()) return envelope(0, "游戏不存在", null)
        val filters = game?.getAsJsonArray("filters")?.map { it.asJsonObject }.orEmpty()
        val titles = games.associate { it.str("id") to it.str("title") }
        val found = list("accounts").filter { account ->
            (game == null || account.str("gid") == gameId) &&
                filters.map { it.str("item_code") }.distinct().all { code ->
                    form[code] == null || account.getAsJsonObject("filter").str(code) == form[code]
                } &&
                (keyword.isEmpty() || listOf(account.str("pn"), account.str("game_zone_name"),
                    titles[account.str("gid")].orEmpty()).any { it.contains(keyword, ignoreCase = true) })
        }
        val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val rows = found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { account ->
            JsonObject().apply {
                ROW_DEFAULTS.forEach { (k, v) -> add(k, gson.toJsonTree(v)) }
                account.entrySet().filter { it.key != "filter" }.forEach { add(it.key, it.value) }
                addProperty("game_name", titles[account.str("gid")])
            }
        }
        val orderedGames = list("orders").filter { user != null && it.str("user_id") == user.str("id") }
            .mapNotNull { order -> list("accounts").firstOrNull { it.str("id") == order.str("hid") } }
            .map { titles[it.str("gid")].orEmpty() }.distinct()
        return ok(JsonObject().apply {
            addProperty("gameId", gameId.toIntOrNull() ?: 0)
            addProperty("total", found.size)
            addProperty("pageSize", PAGE_SIZE)
            add("list", gson.toJsonTree(rows))
            add("filters", gson.toJsonTree(filters.map { f ->
                f.deepCopy().apply { addProperty("item_select", form[f.str("item_code")] == f.str("item_value")) }
            }))
            add("hotKeywords", game?.get("hot_words") ?: JsonArray().apply { games.forEach { addAll(it.getAsJsonArray("hot_words")) } })
            add("order_game", gson.toJsonTree(orderedGames))
            if (keyword.isNotEmpty()) {
                add("hit_game_list", gson.toJsonTree(games.filter { it.str("title").contains(keyword, ignoreCase = true) }
                    .map { mapOf("id" to it.str("id"), "title" to it.str("title"), "imgurl" to "") }))
            }
        })
    }

    private fun ads(form: Map<String, String>): JsonElement {
        user(form)
        return ok(state["ads"])
    }

    /** The token user's order whose rent time has not run out, as OrderIngVO. */
    private fun ongoingOrder(form: Map<String, String>): JsonElement {
        val user = user(form) ?: return envelope(0, "请先登录", null)
        val now = System.currentTimeMillis() / 1000
        val order = list("orders").firstOrNull { it.str("user_id") == user.str("id") && it.num("etime") > now }
            ?: return envelope(0, "暂无进行中的订单", null)
        val account = list("accounts").first { it.str("id") == order.str("hid") }
        val game = list("games").first { it.str("id") == account.str("gid") }
        return ok(mapOf(
            "id" to order.str("id"), "pn" to account.str("pn"), "userid" to user.str("id"),
            "hid" to account.str("id"), "stimer" to order.str("stime"), "etimer" to order.str("etime"),
            "gameid" to game.str("id"), "gname" to game.str("title"), "zh" to order.str("zh"),
            "mm" to order.str("mm"), "zt" to 1, "rent_way" to 0,
            "remain_time" to order.num("etime").toLong() - now, "shfs" to order.num("shfs").toInt(),
        ))
    }

    private fun privacyVersion(form: Map<String, String>): JsonElement = ok(state["privacy"])

    /** The newest version for the device; isupdate says whether it is newer than versioncode. */
    private fun checkUpdate(form: Map<String, String>): JsonElement {
        user(form)
        val device = form["device"] ?: "android_lite"
        val latest = list("versions").filter { it.str("device") == device }.maxByOrNull { it.num("version_code") }
            ?: return envelope(0, "已是最新版本", null)
        val current = form["versioncode"]?.toIntOrNull() ?: 0
        return ok(latest.deepCopy().apply {
            addProperty("isupdate", if (latest.num("version_code") > current) 1 else 0)
            if (str("url").startsWith("/")) addProperty("url", baseUrl + str("url"))
        })
    }

    /** The download URL only for an app_version_code below force_update.below_version. */
    private fun checkForceUpdate(form: Map<String, String>): JsonElement {
        user(form)
        val force = state.getAsJsonObject("force_update")
        val appVersion = form["app_version_code"]?.toIntOrNull() ?: 0
        val url = if (appVersion < force.num("below_version")) baseUrl + force.str("url") else ""
        return ok(mapOf("red_money" to force.num("red_money"), "url" to url))
    }

    /** Status 1 with the alert for a blocked user, status 0 otherwise. */
    private fun userKilled(form: Map<String, String>): JsonElement {
        val user = user(form)
        return if (user?.get("killed")?.asBoolean == true) {
            envelope(1, "账号因违规已被封禁，请联系客服", "")
        } else {
            envelope(0, "", "")
        }
    }

    /** Bare array of SearchAssociateWordsDaoVO: each game's title and hot words. */
    private fun associateWords(form: Map<String, String>): JsonElement = gson.toJsonTree(
        list("games").flatMap { game ->
            (listOf("game" to game.str("title")) + game.getAsJsonArray("hot_words").map { "hot" to it.asString })
                .map { (from, word) -> mapOf("add_from" to from, "gid" to game.str("id"), "associate_word" to word) }
        }.distinctBy { it["associate_word"] }
    )

    private companion object {
        const val PAGE_SIZE = 5
        val ROW_DEFAULTS = mapOf(
            "zt" to 0, "maintenance_status" to -1, "bespeak_allow" to 0, "platformBespeakAllow" to 0,
            "diamond_shelf_id" to 0, "imgurl" to "", "tips" to "", "is_quick_login" to -1,
        )
    }
}
