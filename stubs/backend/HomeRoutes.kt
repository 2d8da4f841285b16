/*
 * Stand-in backend (see StandInServer.kt): the home's start-up endpoints (time-limited red packet,
 * anti-addiction state, the ad log, the transfer-app red packets), the user's red packets and the
 * push red packet claim, the customer-service IM token, the news feed, and the files this host
 * serves for them: the package of each version whose url is a path here and of the main app
 * (force_update.url), the customer-service page and each news page, built from the state.
 * State used: config.rand_hb {is_open, wait_time, money, use_threshold, count_down},
 * force_update.red_money, red_packets, push_hb [{sendno, money, type_str, memo, outtime}],
 * users' age / young_status / im_token, user_logs (written), news_categories, news.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId

internal fun StandInServer.homeRoutes(): Map<String, Route> = mapOf(
    "/appv2/hongbao/sendrandhb" to { form -> sendRandHb(signedIn(form)) },
    "/appv2/antiindulgeall/checkuserisantiindulge" to { form -> antiIndulgeState(signedIn(form)) },
    "/appv3/main/upuserlog" to { form ->
        val user = user(form)
        add("user_logs", JsonObject().apply {
            addProperty("user_id", user?.str("id").orEmpty())
            listOf("aid", "position", "type").forEach { addProperty(it, form[it].orEmpty()) }
            addProperty("time", now())
        })
        ok(null)
    },
    "/appv3/lite/sendforcehb" to { form -> transferHb(signedIn(form), "迁移强更红包") },
    "/appv3/lite/sendhb" to { form -> transferHb(signedIn(form), "迁移下载红包") },
    "/hongbao/hongbaolist2" to { form -> redPacketList(signedIn(form), form) },
    "/appv2/jiguang/gethb" to { form -> pushHb(signedIn(form), form["sendno"].orEmpty()) },
    "/appv2/user/getimtoken" to { form -> imToken(signedIn(form), form) },
    "/appv3/lite/informationcategory" to { _ ->
        ok(list("news_categories").map { mapOf("id" to it.num("id").toInt(), "name" to it.str("name"), "item_select" to false) })
    },
    "/appv3/lite/informationlist" to { form -> newsList(form) },
)

/** A file this host serves from the state, or null: an update package, the IM page or a news page. */
internal fun StandInServer.homeFile(path: String): Pair<String, ByteArray>? {
    val force = state.getAsJsonObject("force_update")
    val name = list("versions").firstOrNull { it.str("url") == path }?.let { "${it.str("version_name")} (${it.str("version_code")})" }
        ?: "main app".takeIf { force.str("url") == path }
    if (name != null) {
        val line = "stand-in package $name\n"
        return "application/vnd.android.package-archive" to line.repeat(40_000 / line.length + 1).toByteArray()
    }
    if (path == KF_PAGE) return page("在线客服", "客服在线，请描述您的问题")
    return list("news").firstOrNull { "/news/${it.str("id")}.html" == path }
        ?.let { page(it.str("title"), it.str("content")) }
}

private fun page(title: String, body: String) =
    "text/html; charset=utf-8" to "<html><head><title>$title</title></head><body><p>$body</p></body></html>".toByteArray()

private const val KF_PAGE = "/kf/index.html"

private fun date(secondsFromNow: Long = 0): String =
    LocalDate.now(ZoneId.systemDefault()).plusDays(secondsFromNow / 86400).toString()

/** Gives [user] a red packet and returns its record. */
private fun StandInServer.givePacket(user: JsonObject, money: Double, typeStr: String, memo: String, outtime: String) =
    add("red_packets", JsonObject().apply {
        addProperty("id", nextId())
        addProperty("user_id", user.str("id"))
        addProperty("money", money)
        addProperty("balance", money)
        addProperty("type_str", typeStr)
        addProperty("memo", memo)
        addProperty("outtime", outtime)
        addProperty("status", 0)
    })

/** The time-limited red packet of config.rand_hb, once a user, while it is open. */
private fun StandInServer.sendRandHb(user: JsonObject): JsonElement {
    val rand = state.getAsJsonObject("config").getAsJsonObject("rand_hb")
    if (rand.num("is_open").toInt() != 1) return fail("活动已结束")
    if (list("red_packets").any { it.str("user_id") == user.str("id") && it.str("memo") == "限时红包" }) {
        return fail("您已领取过限时红包")
    }
    val threshold = rand.str("use_threshold")
    val typeStr = if (threshold.toDoubleOrNull() ?: 0.0 > 0) "满${threshold}元可用" else "无门槛红包"
    val packet = givePacket(user, rand.num("money"), typeStr, "限时红包", date(rand.num("count_down").toLong()))
    return ok(listOf(mapOf("id" to packet.str("id").toInt(), "count_down" to rand.num("count_down").toInt(),
        "money" to rand.str("money"), "use_threshold" to threshold, "default" to 1)))
}

/** Status 1 (AntiYoungVO) for a minor or a user in youth mode; status 0 for anyone else. */
private fun StandInServer.antiIndulgeState(user: JsonObject): JsonElement {
    val young = user.num("young_status").toInt()
    if (young != 1 && user.num("age") >= 18) return envelope(0, "未受防沉迷限制", null)
    return ok(mapOf("orderLayerLessH" to 0.0, "rechargeLayerLessM" to 0.0, "youngStatus" to young))
}

/** The red packet for moving to the main app (force_update.red_money), once a user. */
private fun StandInServer.transferHb(user: JsonObject, memo: String): JsonElement {
    if (list("red_packets").any { it.str("user_id") == user.str("id") && it.str("memo").startsWith("迁移") }) {
        return fail("您已领取过迁移红包")
    }
    val money = state.getAsJsonObject("force_update").num("red_money")
    givePacket(user, money, "无门槛红包", memo, date(30 * 86400L))
    return envelope(1, "${money}元红包已发放到您的账户", null)
}

/** The user's red packets of a status (0 usable, 1 used, 2 expired: also usable ones past outtime), paged. */
private fun StandInServer.redPacketList(user: JsonObject, form: Map<String, String>): JsonElement {
    val today = date()
    val status = form["status"]?.toIntOrNull() ?: 0
    val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val size = (form["pageSize"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
    val rows = list("red_packets").filter { it.str("user_id") == user.str("id") }.map { packet ->
        val expired = packet.num("status").toInt() == 0 && packet.str("outtime") < today
        packet.deepCopy().apply { if (expired) addProperty("status", 2) }
    }.filter { it.num("status").toInt() == status }
    return ok(rows.drop((page - 1) * size).take(size))
}

/** Claims the push red packet [sendno] once; it then stands in the user's usable red packets. */
private fun StandInServer.pushHb(user: JsonObject, sendno: String): JsonElement {
    val push = list("push_hb").firstOrNull { it.str("sendno") == sendno } ?: return fail("红包不存在")
    val claimed = push.getAsJsonArray("claimed_by") ?: com.google.gson.JsonArray().also { push.add("claimed_by", it) }
    if (claimed.any { it.asString == user.str("id") }) return fail("该红包已领取")
    claimed.add(user.str("id"))
    val packet = givePacket(user, push.num("money"), push.str("type_str"), push.str("memo"), push.str("outtime"))
    return ok(mapOf("hb_list" to listOf(packet)))
}

/** IMTokenVO: an IM token kept on the user; kf is this host's customer-service page with it. */
private fun StandInServer.imToken(user: JsonObject, form: Map<String, String>): JsonElement {
    val token = user.str("im_token").ifEmpty { "im-${user.str("id")}-${nextId()}".also { user.addProperty("im_token", it) } }
    val kf = "$baseUrl$KF_PAGE?uid=${user.str("id")}&im_token=$token&hide_upload_btn=${form["hide_upload_btn"].orEmpty()}"
    return ok(mapOf("uid" to user.str("id"), "did" to form["uniqueId"].orEmpty(), "token" to token,
        "terminal" to (form["stystem"]?.toIntOrNull() ?: 0), "ws_url" to baseUrl.replace("http", "ws") + "/im",
        "im_api" to "$baseUrl/im/api", "kf" to kf))
}

/** InformationVO: the news of category pid, ten a page from current 1; each links to its page here. */
private fun StandInServer.newsList(form: Map<String, String>): JsonElement {
    val pid = form["pid"].orEmpty()
    if (list("news_categories").none { it.str("id") == pid }) return fail("分类不存在")
    val page = (form["current"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val all = list("news").filter { it.str("pid") == pid }
    return ok(mapOf("page" to page, "pagesize" to 10, "count" to all.size,
        "list" to all.drop((page - 1) * 10).take(10).map { news ->
            mapOf("information_id" to news.str("id"), "information_title" to news.str("title"),
                "information_content" to news.str("content"), "information_link" to "$baseUrl/news/${news.str("id")}.html",
                "information_time" to news.str("time"), "information_imgpath" to news.str("img"),
                "information_views" to news.num("views").toInt(), "information_hot" to 0,
                "information_pid" to pid.toInt(), "is_new" to 0)
        }))
}
