/*
 * Stand-in backend (see StandInServer.kt): the signed-in user's orders after they are placed: the
 * order list and detail, relet, password repair, the quick start of a rented game (QQ auto login,
 * WeChat quick login, the reset queue, game info, help images, tool reports) and complaints.
 * Every reply is built from the order record with its account and game. An order is running while
 * its end time is ahead, ended after it, and in complaint once one is filed (its "zt" 3). Queued
 * work (WeChat login, resets, password repairs) is done by the second poll. An account may carry
 * is_guard (1: a password repair is offered) and face_check (a face check was asked of it); a game
 * bao_name (its package), help_images (paths served as placeholders), tools, white_tools, write_root.
 * "complaint_types" is a top-level list; complaints, queues and reports are kept in the state.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quamedex.zhw.lite.util.Rc4Util
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

internal fun StandInServer.rentOrderRoutes(): Map<String, Route> = mapOf(
    "/appv2/user/rentorder" to { form -> orderList(form) },
    "/appv2/user/orderdetail" to { form -> withOrder(form, "orderId") { order -> ok(orderVO(order, true)) } },
    "/appv2/rent/rentorderreletdo" to { form -> withOrder(form, "orderId") { relet(it, form) } },
    "/appv2/rent/freefuntslimit" to { form -> withOrder(form) { complaintLimit(it) } },
    "/appv2/rent/complainorder" to { form -> withOrder(form, "orderId") { complain(it, form) } },
    "/appv2/user/rentcomplaintlist" to { form -> complaintList(form) },
    "/appv2/uploadpic/complainorderpicnew" to { form ->
        form["image"]?.let { ok(listOf(it)) } ?: fail("请选择图片")
    },
    "/appv3/faceverify/chkhaorent" to { form -> withOrder(form) { faceSwitch(it) } },
    "/appv3/faceverify/report" to { form ->
        val user = signedIn(form)
        val order = list("orders").firstOrNull { it.str("user_id") == user.str("id") && it.str("zh") == form["zh"] }
        if (order != null && account(order).get("face_check")?.asBoolean == true) ok("") else fail("系统检测账号未触发人脸")
    },
    "/appv3/security/setautoinsert" to { form ->
        withOrder(form) { order ->
            if (!running(order) || account(order).num("is_guard") != 1.0) fail("该订单暂不支持修复")
            else envelope(1, "ok", queue("repairs", order).str("id"))
        }
    },
    "/appv3/security/chkautoresult" to { form ->
        signedIn(form)
        val job = list("repairs").firstOrNull { it.str("id") == form["auto_id"] } ?: return@to fail("修复任务不存在")
        if (advance(job)) {
            val order = list("orders").first { it.str("id") == job.str("order_id") }
            if (!job.has("done")) order.addProperty("mm", "${order.str("zh").takeLast(4)}#${nextId()}")
            job.addProperty("done", true)
            envelope(1, "修复成功", "")
        } else envelope(2, "修复中", "")
    },
    "/appv3/quick/isreplacebyorder" to { form ->
        withOrder(form) { if (running(it) && it.num("shfs") == 3.0) ok("1") else fail("该订单无需修复") }
    },
    "/quick/setresetqueue" to { form -> queued(form, "resets") },
    "/quick/getqueuestatus" to { form ->
        withOrder(form) { order ->
            val job = list("resets").lastOrNull { it.str("order_id") == order.str("id") }
            when {
                job == null -> envelope(2, "未找到修复任务", "")
                advance(job) -> envelope(1, "修复成功", "").also { order.addProperty("reset_time", now()) }
                else -> envelope(3, "修复中", "")
            }
        }
    },
    "/appv3/quick/getquickencrypt" to { form ->
        withOrder(form) { order ->
            when {
                !running(order) -> fail("订单已结束")
                form["unlock_code"] != unlockCode(order) -> fail("租号码错误")
                else -> ok(mapOf("encrypt" to order.str("quick_token").ifEmpty { java.util.UUID.randomUUID().toString() }
                    .also { order.addProperty("quick_token", it) }))
            }
        }
    },
    "/quick/settokenrent" to { form -> withOrder(form) { report("quick_reports", it, form) } },
    "/quick/addreporterr" to { form -> withOrder(form) { report("quick_reports", it, form) } },
    "/quick/setwxqueue" to { form -> queued(form, "wx_queues") },
    "/quick/setwxresetqueue" to { form -> queued(form, "wx_queues") },
    "/appv3/quick/getwxtoken" to { form -> withOrder(form) { wxToken(it) } },
    "/quick/getwxresettoken" to { form -> withOrder(form) { wxToken(it) } },
    "/appv2/index/autologingamesnew" to { form ->
        val game = list("games").firstOrNull { it.str("id") == form["gameid"] } ?: return@to fail("游戏不存在")
        ok(JsonObject().apply {
            addProperty("game_name", game.str("title"))
            addProperty("bao_name", game.str("bao_name"))
            add("game_package_info", JsonObject().apply {
                addProperty("game_name", game.str("title"))
                addProperty("bao_name", game.str("bao_name"))
            })
            addProperty("write_root", game.get("write_root")?.asInt ?: 3)
            add("tool", game.get("tools") ?: JsonArray())
            add("write_list", game.get("white_tools") ?: JsonArray())
        })
    },
    "/appv2/help/getpicshsm" to { form ->
        val game = list("games").firstOrNull { it.str("id") == form["game_id"] } ?: return@to fail("游戏不存在")
        ok(game.getAsJsonArray("help_images")?.map { helpImage(it.asString) }.orEmpty())
    },
    "/appv2/suck/index" to { form ->
        val packages = Rc4Util.decrypt(form["par"].orEmpty(), "appsuck")
        add("tool_reports", JsonObject().apply {
            addProperty("order_id", form["orderId"])
            addProperty("hdid", form["hdid"])
            add("packages", gson.fromJson(packages, JsonArray::class.java))
            addProperty("time", now())
        })
        ok("")
    },
    "/suck/saveshangbaomsg" to { form ->
        add("tool_reports", JsonObject().apply {
            listOf("userName", "hdid", "is_root", "appstr").forEach { addProperty(it, form[it]) }
            addProperty("time", now())
        })
        ok("")
    },
)

private fun StandInServer.account(order: JsonObject) = list("accounts").first { it.str("id") == order.str("hid") }

private fun StandInServer.game(account: JsonObject) = list("games").first { it.str("id") == account.str("gid") }

private fun StandInServer.running(order: JsonObject) = order.num("zt") != 3.0 && order.num("etime") > now()

private fun time(seconds: Double) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(seconds.toLong() * 1000))

private fun money(value: Double) = Math.round(value * 100) / 100.0

/** The signed-in user's order named by the form's [key]; "订单不存在" for any other. */
private fun StandInServer.withOrder(form: Map<String, String>, key: String = "order_id", reply: (JsonObject) -> JsonElement): JsonElement {
    val user = signedIn(form)
    val order = list("orders").firstOrNull { it.str("id") == form[key] && it.str("user_id") == user.str("id") }
    return order?.let(reply) ?: fail("订单不存在")
}

/** The order's unlock code, made once for a quick-login order (shfs 3) and kept on it. */
private fun StandInServer.unlockCode(order: JsonObject): String {
    if (order.str("unlock_code").isEmpty()) order.addProperty("unlock_code", (10000000 + java.util.Random().nextInt(90000000)).toString())
    return order.str("unlock_code")
}

/** OrderVO: the order with its account and game, under the names the list and detail read. */
private fun StandInServer.orderVO(order: JsonObject, detail: Boolean = false): JsonObject = JsonObject().apply {
    val account = account(order)
    val game = game(account)
    val complaint = order.num("zt") == 3.0
    val status = when {
        complaint -> 1
        running(order) -> 0
        else -> 2
    }
    val quick = order.num("shfs") == 3.0
    addProperty("id", order.str("id"))
    addProperty("act_id", account.str("id"))
    addProperty("pn", account.str("pn"))
    addProperty("game_name", game.str("title"))
    addProperty("zone_name", account.str("game_zone_name"))
    addProperty("game_zone_name", account.str("game_zone_name"))
    addProperty("game_server_name", account.str("server_name"))
    addProperty("gid", game.str("id"))
    addProperty("gameid", game.str("id"))
    addProperty("game_id", game.str("id"))
    addProperty("imgurl", account.str("imgurl"))
    addProperty("pmoney", account.str("pmoney"))
    addProperty("pm", money(order.num("money") - order.num("bzmoney") + order.num("hongbao_money"))) // before the red packet
    addProperty("hongbao_use_money", order.num("hongbao_money"))
    addProperty("bzmoney", order.num("bzmoney"))
    addProperty("rent_hours", order.num("hours").toInt().toString())
    addProperty("stimer", time(order.num("stime")))
    addProperty("etimer", time(order.num("etime")))
    addProperty("order_time", (order.num("etime") - order.num("stime")).toLong())
    addProperty("remain_time", maxOf(0L, order.num("etime").toLong() - now()))
    addProperty("order_status", status)
    addProperty("order_start", if (status == 0) 1 else 0)
    addProperty("statusMap", listOf("出租中", "投诉中", "已完成")[status])
    addProperty("shfs", order.num("shfs").toInt())
    addProperty("jsm", order.str("jsm"))
    addProperty("zh", order.str("zh"))
    addProperty("mm", order.str("mm"))
    addProperty("is_guard", account.num("is_guard").toInt())
    addProperty("is_wx_server", account.str("game_zone_name").contains("微信"))
    if (quick) {
        addProperty("unlock_code", unlockCode(order))
        addProperty("auto_login", 1)
        addProperty("repair_switch", 1)
    }
    if (detail) {
        addProperty("tslb", "1")
        add("tsTypeList", state.get("complaint_types") ?: JsonArray())
        add("tsList", gson.toJsonTree(list("complaints").filter { it.str("order_id") == order.str("id") }.map { complaintVO(it) }))
    }
}

/** The user's orders, newest first, a page of pageSize (10) at a time. */
private fun StandInServer.orderList(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val size = form["pageSize"]?.toIntOrNull() ?: 10
    val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    return ok(list("orders").filter { it.str("user_id") == user.str("id") }
        .sortedByDescending { it.num("stime") }.drop((page - 1) * size).take(size).map { orderVO(it) })
}

/**
 * Adds rentHours to a running order at the account's hourly price, paid from the balance (a money
 * record says so); too little balance answers 2029 with the amount to pay and the wallet's channels.
 */
private fun StandInServer.relet(order: JsonObject, form: Map<String, String>): JsonElement {
    if (order.num("zt") == 3.0) return fail("订单投诉中，暂无法续租")
    if (!running(order)) return fail("订单已结束，无法续租")
    val hours = form["rentHours"]?.toIntOrNull()?.takeIf { it > 0 } ?: return fail("请选择续租时长")
    val user = list("users").first { it.str("id") == order.str("user_id") }
    val price = money(account(order).num("pmoney") * hours)
    if (user.num("money") < price) {
        val need = String.format("%.2f", money(price - user.num("money")))
        return envelope(2029, "余额不足", state.getAsJsonObject("wallet").getAsJsonObject("channels").deepCopy().apply {
            addProperty("orderId", order.str("id")); addProperty("need_pay_money", need)
            addProperty("add_message", "余额不足，还需支付<font color=\"#FF5050\">${need}</font>元")
        })
    }
    moveMoney(user, "relet", -price, "续租 ${account(order).str("pn")} ${hours}小时")
    order.addProperty("etime", order.num("etime").toLong() + hours * 3600L)
    order.addProperty("hours", order.num("hours") + hours)
    order.addProperty("money", money(order.num("money") + price))
    return ok(mapOf("orderId" to order.str("id"), "rentHours" to hours, "stimer" to time(order.num("stime")), "etimer" to time(order.num("etime"))))
}

/** A running order may be complained about once; OrderLimitVO says whether to tip anyway. */
private fun StandInServer.complaintLimit(order: JsonObject): JsonElement = when {
    order.num("zt") == 3.0 -> envelope(0, "订单投诉处理中，请勿重复投诉", mapOf("is_tip" to 0))
    !running(order) -> envelope(0, "订单已结束，无法投诉", mapOf("is_tip" to 0))
    else -> ok(mapOf("is_tip" to 0))
}

/** Files a complaint of one of the complaint types; the order is then in complaint (zt 3). */
private fun StandInServer.complain(order: JsonObject, form: Map<String, String>): JsonElement {
    complaintLimit(order).asJsonObject.takeIf { it.get("status").asInt != 1 }?.let { return it }
    val type = list("complaint_types").firstOrNull { it.str("item_value") == form["complainType"] }
        ?: return fail("请选择投诉类型")
    val content = form["complainContent"].orEmpty().trim()
    if (content.isEmpty()) return fail("请填写投诉内容")
    if (type.num("needShowImg") == 1.0 && form["imgUrls"].isNullOrEmpty()) return fail("请上传游戏截图")
    add("complaints", JsonObject().apply {
        addProperty("id", nextId())
        addProperty("user_id", order.str("user_id"))
        addProperty("order_id", order.str("id"))
        addProperty("type", type.str("item_value"))
        addProperty("type_name", type.str("item_name"))
        addProperty("content", content)
        addProperty("imgurls", form["imgUrls"].orEmpty())
        addProperty("time", now())
        addProperty("zt", 0)
    })
    order.addProperty("zt", 3)
    return ok(mapOf("is_tip" to 0))
}

/** OrderComplaintVO of a complaint record. */
private fun complaintVO(complaint: JsonObject): Map<String, Any> = mapOf(
    "id" to complaint.get("id").asString, "did" to complaint.get("order_id").asString,
    "lx" to complaint.get("type_name").asString, "re" to complaint.get("content").asString,
    "imgurls" to complaint.get("imgurls").asString, "t" to time(complaint.get("time").asDouble),
    "zt" to complaint.get("zt").asInt,
)

/** The complaints on one of the user's orders, newest first, paged. */
private fun StandInServer.complaintList(form: Map<String, String>): JsonElement = withOrder(form, "orderId") { order ->
    val size = form["pageSize"]?.toIntOrNull() ?: 10
    val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    ok(list("complaints").filter { it.str("order_id") == order.str("id") }.sortedByDescending { it.num("time") }
        .drop((page - 1) * size).take(size).map { complaintVO(it) })
}

/** The face check on complaints applies to QQ-zone accounts. */
private fun StandInServer.faceSwitch(order: JsonObject): JsonElement = ok(mapOf(
    "switch" to if (account(order).str("game_zone_name").contains("QQ")) 1 else 0,
    "switch2" to 0, "quick_token" to "", "url" to "", "hopetoken" to "", "chk_id" to 0,
))

/** Queues a job in the state's list [key] for the form's running order. */
private fun StandInServer.queued(form: Map<String, String>, key: String) =
    withOrder(form) { if (running(it)) ok(queue(key, it).str("id")) else fail("订单已结束") }

/** A new job in the state's list [key] for the order, done by the second poll. */
private fun StandInServer.queue(key: String, order: JsonObject): JsonObject = add(key, JsonObject().apply {
    addProperty("id", nextId())
    addProperty("order_id", order.str("id"))
    addProperty("polls", 0)
    addProperty("time", now())
})

/** Counts a poll of [job]; true once it is done. */
private fun advance(job: JsonObject): Boolean {
    job.addProperty("polls", job.get("polls").asInt + 1)
    return job.get("polls").asInt >= 2
}

/** The queued WeChat login's token (the game's login link) once its turn has come. */
private fun StandInServer.wxToken(order: JsonObject): JsonElement {
    val job = list("wx_queues").lastOrNull { it.str("order_id") == order.str("id") } ?: return fail("请先排队")
    if (!advance(job)) return fail("排队中，请稍候")
    val game = game(account(order))
    if (!job.has("token")) job.addProperty("token", "${game.str("bao_name")}://wxlogin?order=${order.str("id")}&code=${nextId()}")
    return ok(mapOf("token" to job.str("token")))
}

private fun StandInServer.report(key: String, order: JsonObject, form: Map<String, String>): JsonElement {
    add(key, JsonObject().apply {
        addProperty("order_id", order.str("id"))
        addProperty("msg", form["msg"].orEmpty())
        addProperty("time", now())
    })
    return ok("")
}

/** The URL of a help image served from this host: a plain placeholder picture made on first use. */
private fun StandInServer.helpImage(path: String): String {
    files.getOrPut(path) {
        val image = BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x3D7BF7); fillRect(0, 0, 360, 640) }
        "image/png" to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
    return baseUrl + path
}
