/*
 * Stand-in backend (see StandInServer.kt): an account's detail, reviews and equipment, the red
 * packets an order may use, the checks before an order (real name, order and recharge limits,
 * account health) and the order itself, which takes the wallet balance, the red packet and the
 * account for its hours (too little balance answers 2029 with what is missing and the pay channels
 * of "wallet"); the refund of a recharge behind a failed order; accounts recommended
 * after a failure. Accounts may carry desc, pics (count), equip, rent_give, tags, szq/hzq (least
 * and most hours), bzmoney (deposit), yaoqiu ("1": real name required), health_hours, shfs, zh/mm;
 * "reviews" and "set_meals" (red-packet bundles sold with an order) are top-level lists. A user's
 * order_hours_left is what the day's order limit leaves (none without it). Pictures are served as
 * plain one-colour placeholders.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import javax.imageio.ImageIO

internal fun StandInServer.orderRoutes(): Map<String, Route> = mapOf(
    "/appv2/search/actrentdetailnew" to { form -> user(form); account(form["id"])?.let { ok(renterDetail(it)) } ?: fail("账号不存在") },
    "/appv2/search/actrentdetaildatanew" to { form -> user(form); account(form["id"])?.let { ok(accountDesc(it)) } ?: fail("账号不存在") },
    "/appv2/search/equipdetail" to { form ->
        user(form)
        account(form["id"])?.let { a -> ok(mapOf("equipList" to equipment(a).map { (type, items) -> type.deepCopy().apply { add("dt_value", items) } })) } ?: fail("账号不存在")
    },
    "/appv2/search/getappraiselistnew" to ::reviews,
    "/hongbao/getusehongbaolist" to { form ->
        val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = form["pageSize"]?.toIntOrNull() ?: 10
        ok(usablePackets(signedIn(form), setMeal(account(form["hao_id"])).takeIf { form["envid"] != null }).drop((page - 1) * size).take(size))
    },
    "/appv2/hongbao/getcountusehongbaonew" to ::packetCount,
    "/appv3/user/checkantiindulge" to { form -> ok(realName(signedIn(form), account(form["hid"]))) },
    "/appv2/antiindulgeall/getorderandrechargeconf" to { form ->
        val user = signedIn(form)
        ok(mapOf("orderLimit" to user["order_hours_left"], "rechargeMoneyLimit" to rechargeLimit(user).takeIf { it.num("status") != 1.0 }))
    },
    "/appv2/rent/gethealthtimeorder" to { form ->
        signedIn(form)
        val healthy = account(form["hid"])?.get("health_hours")?.asInt ?: Int.MAX_VALUE
        if ((form["rentHours"]?.toIntOrNull() ?: 0) <= healthy) envelope(0, "", null)
        else envelope(1, "该账号近期健康时长仅剩${healthy}小时，超出部分可能无法正常游戏，是否继续租用？", null)
    },
    "/appv2/rent/rentorderadd" to ::addOrder,
    "/appv2/pay/refund" to ::refund,
    "/haorecommend/rentfailed" to { form ->
        val pmoney = form["pmoney"]?.toDoubleOrNull() ?: 0.0
        ok(list("accounts").filter { it.str("gid") == form["gid"] && it.num("zt") == 0.0 && it.str("maintenance_status") != "0" }
            .sortedBy { Math.abs(it.num("pmoney") - pmoney) }.take(3).map {
                mapOf("id" to it.str("id"), "img_url" to picture(it, 1), "gid" to it.str("gid"), "pn" to it.str("pn"),
                    "pmoney" to it.str("pmoney"), "c_rank" to it.str("c_rank"))
            })
    },
)

private fun StandInServer.account(id: String?) = list("accounts").firstOrNull { it.str("id") == id }

private fun StandInServer.game(account: JsonObject) = list("games").first { it.str("id") == account.str("gid") }

/** The URL of the account's picture [n], a placeholder served from this host; "" when it has none. */
private fun StandInServer.picture(account: JsonObject, n: Int): String {
    if (account.num("pics") < n) return ""
    val path = "/images/hao/${account.str("id")}-$n.png"
    files.getOrPut(path) {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0x3D7BF7 + n * 0x202000); fillRect(0, 0, 64, 48) }
        "image/png" to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
    return baseUrl + path
}

private fun StandInServer.reviewsOf(account: JsonObject) = list("reviews").filter { it.str("hid") == account.str("id") }.sortedByDescending { it.str("t") }

/** RenterDetailVO: what the entry dialog hands to the detail page and the order sheet. */
private fun StandInServer.renterDetail(a: JsonObject): JsonObject = JsonObject().apply {
    listOf("id", "pn", "game_zone_name", "yaoqiu", "c_rank").forEach { addProperty(it, a.str(it)) }
    addProperty("pmoney", a.num("pmoney"))
    addProperty("bzmoney", a.num("bzmoney"))
    addProperty("gid", a.str("gid").toInt())
    addProperty("game_name", game(a).str("title"))
    addProperty("game_server_name", a.str("game_zone_name"))
    addProperty("zt", a.num("zt").toInt())
    addProperty("game_xdzt", if (a.str("maintenance_status") == "0") 0 else 1)
    addProperty("szq", a.str("szq").ifEmpty { "1" })
    addProperty("hzq", a.str("hzq").ifEmpty { "24" })
    addProperty("shfs", if (a.num("shfs") == 3.0) "快速上号" else "账号密码上号")
    addProperty("imgurl", picture(a, 1))
    add("haoRentGiveList", a["rent_give"] ?: JsonArray())
    add("marking", a["marking"])
    add("markInfoNew", gson.toJsonTree(reviewsOf(a).take(2).map {
        mapOf("id" to it.str("id"), "t" to it.str("t"), "n" to it.str("n"), "f" to it.num("f").toInt(), "userid" to it.str("user"))
    }))
    add("markTag", gson.toJsonTree(a.getAsJsonArray("tags")?.map { it.asJsonArray }.orEmpty().map {
        mapOf("hid" to a.str("id"), "tags" to it[0].asString, "tags_num" to it[1].asString)
    }))
}

/** AccountDescVO: the owner's text, the attributes, the pictures and the equipment summary. */
private fun StandInServer.accountDesc(a: JsonObject) = mapOf(
    "haoDesc" to a.str("desc"),
    "haoInfo" to a.getAsJsonArray("attrInfo").map { it.asJsonObject }.map { mapOf("name" to it.str("item_name"), "value" to it.str("item_val")) },
    "picList" to (1..a.num("pics").toInt()).map { mapOf("id" to "$it", "jkx_hid" to a.str("id"), "jkx_pic" to picture(a, it)) },
    "equip" to equipment(a).map { (type, items) ->
        mapOf("dt_id" to type.str("dt_id"), "dt_name" to type.str("dt_name"), "dt_value" to "${items.size()}",
            "dt_num" to items.size(), "dt_click" to if (items.size() > 0) 1 else 0)
    },
)

/** Each equipment type of the account with its items as EquipmentVO. */
private fun StandInServer.equipment(a: JsonObject): List<Pair<JsonObject, JsonArray>> =
    a.getAsJsonArray("equip")?.map { it.asJsonObject }.orEmpty().map { type ->
        type to JsonArray().apply {
            type.getAsJsonArray("items").forEachIndexed { i, name ->
                add(gson.toJsonTree(mapOf("hid" to a.str("id"), "gd_id" to "${type.str("dt_id")}-$i", "data_name" to name.asString,
                    "data_img" to picture(a, 1), "dt_id" to type.str("dt_id"), "dt_name" to type.str("dt_name"))))
            }
        }
    }

/** AppraiseDetailVO pages: order_type 0 newest first, 1 the best rated first. */
private fun StandInServer.reviews(form: Map<String, String>): JsonElement {
    user(form)
    val a = account(form["actId"]) ?: return fail("账号不存在")
    val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val size = form["pageSize"]?.toIntOrNull() ?: 10
    val sorted = reviewsOf(a).let { all -> if (form["order_type"] == "1") all.sortedByDescending { it.num("f") } else all }
    return ok(sorted.drop((page - 1) * size).take(size).map {
        mapOf("buyer_r_id" to it.str("id"), "buyer_r_n" to it.str("n"), "buyer_r_f" to it.num("f").toInt(),
            "buyer_r_t" to it.str("t"), "buyer_userid" to it.str("user"), "buyer_head_img" to "")
    })
}

/** The set meal (EnvInfoVO) sold with orders of the account's game, or null. */
private fun StandInServer.setMeal(a: JsonObject?): JsonObject? =
    list("set_meals").firstOrNull { a != null && it.str("gid") == a.str("gid") }?.deepCopy()?.apply {
        val child = getAsJsonArray("child").map { it.asJsonObject }
        addProperty("total_money", "%.2f".format(child.sumOf { it.num("money") * it.num("num") }))
        addProperty("total_num", "${child.sumOf { it.num("num").toInt() }}")
    }

/** The user's usable red packets (RedPacketVO), and the set meal's own packets (is_env 1) when it is taken. */
private fun StandInServer.usablePackets(user: JsonObject, meal: JsonObject?): List<JsonObject> {
    val today = LocalDate.now().toString()
    return list("red_packets").filter { it.str("user_id") == user.str("id") && it.num("status") == 0.0 && it.str("outtime") >= today } +
        meal?.getAsJsonArray("child")?.map { it.asJsonObject }.orEmpty().map {
            JsonObject().apply {
                addProperty("id", it.str("id")); addProperty("money", it.num("money")); addProperty("balance", it.num("money"))
                addProperty("rent_fee", it.num("use_limit")); addProperty("type_str", meal!!.str("name")); addProperty("is_env", 1)
                addProperty("outtime", LocalDate.now().plusDays(it.num("expire").toLong()).toString())
            }
        }
}

/** RenterHongBaoVO for the amount: the best packet it reaches, the nearest one it does not, the set meal. */
private fun StandInServer.packetCount(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val amount = form["amount"]?.toDoubleOrNull() ?: 0.0
    val meal = setMeal(account(form["hao_id"]))
    val packets = usablePackets(user, meal.takeIf { form["is_check_env"] == "1" })
    return ok(JsonObject().apply {
        addProperty("count", packets.size)
        add("info", packets.filter { it.num("rent_fee") <= amount }.maxByOrNull { it.num("balance") })
        packets.filter { it.num("rent_fee") > amount }.minByOrNull { it.num("rent_fee") }?.let {
            add("next_use", gson.toJsonTree(mapOf("rent_fee" to it.num("rent_fee"), "balance" to it.num("balance"))))
        }
        add("envInfo", meal)
    })
}

/** AntiIndulgeVO: without an id card 20181220 (the account requires the real name) or 20181221. */
private fun StandInServer.realName(user: JsonObject, a: JsonObject?): Map<String, Any?> {
    val anti = user.getAsJsonObject("anti_indulge") ?: JsonObject()
    return when {
        user.str("id_card").isEmpty() -> mapOf("status" to if (a?.str("yaoqiu") == "1") 20181220 else 20181221,
            "message" to state.getAsJsonObject("config").str("auth_tips"))
        anti.num("status") == 20181222.0 -> mapOf("status" to 20181222, "message" to anti.str("message"), "modify_authname" to anti.num("modify_authname").toInt())
        else -> mapOf("status" to 1, "message" to "")
    }
}

/** A paid order recharge of the user with this trade number, not yet refunded. */
private fun StandInServer.paidRecharge(user: JsonObject, tradeNo: String?) = list("payments").firstOrNull {
    it.str("id") == tradeNo && it.str("user_id") == user.str("id") && it.get("paid")?.asBoolean == true && it.get("refunded")?.asBoolean != true
}

/**
 * rentOrderAdd: the account must be free; the pay password (or quick pay within pay_line), the day's
 * order hours and the balance are checked; then the cost (rent less the channel discount and the red
 * packet, plus deposit and set meal) leaves the balance and the account is rented for its hours.
 */
private fun StandInServer.addOrder(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val a = account(form["actId"]) ?: return fail("账号不存在")
    val hours = form["rentHours"]?.toIntOrNull() ?: 0
    if (a.num("zt") != 0.0 || a.str("maintenance_status") == "0") {
        return envelope(2011, "该账号已被租用，请选择其他账号", mapOf("hid" to a.str("id").toInt(),
            "allowRefund" to if (paidRecharge(user, form["trade_no"]) != null) 1 else 0))
    }
    if (hours < a.str("szq").ifEmpty { "1" }.toInt() || hours > a.str("hzq").ifEmpty { "24" }.toInt()) return fail("租期不在可租范围内")
    val rent = (a.num("pmoney") - (a.getAsJsonObject("marking")?.num("add_discount") ?: 0.0)) * hours
    val meal = setMeal(a).takeIf { form["env_id"] != null }
    val packet = when {
        form["is_env"] == "1" -> usablePackets(user, meal).firstOrNull { it.num("is_env") == 1.0 && it.str("id") == form["env_hb_id"] }
        form["hongbao"] == "1" -> usablePackets(user, null).firstOrNull { it.str("id") == form["hongbao_id"] }
        else -> null
    }
    if ((form["hongbao"] == "1" || form["is_env"] == "1") && (packet == null || packet.num("rent_fee") > a.num("pmoney") * hours)) {
        return fail("红包不可用，请重新选择")
    }
    val cost = Math.round((rent - Math.min(packet?.num("balance") ?: 0.0, rent) + a.num("bzmoney") + (meal?.num("price") ?: 0.0)) * 100) / 100.0
    val password = form["password"].orEmpty()
    if (password.isEmpty() && user.num("rent_verify") == 0.0 && user.num("pay_line") > 0 && cost > user.num("pay_line")) {
        return envelope(2019021103, "超过免密支付额度", mapOf("pay_line" to user.num("pay_line")))
    }
    if (password.isEmpty() && user.num("rent_verify") != 0.0 || password.isNotEmpty() && password != user.str("pay_password")) {
        return envelope(2019021101, "支付密码错误", null)
    }
    val hoursLeft = user["order_hours_left"]?.asDouble
    if (hoursLeft != null && hours > hoursLeft) return envelope(20203, "您今日可租时长剩余${hoursLeft.toInt()}小时，本单超出可租时长", null)
    if (user.num("money") < cost) {
        val need = "%.2f".format(cost - user.num("money"))
        return envelope(2029, "余额不足", state.getAsJsonObject("wallet").getAsJsonObject("channels").deepCopy().apply {
            addProperty("hid", a.str("id").toInt()); addProperty("need_pay_money", need)
            addProperty("add_message", "余额不足，还需支付<font color=\"#FF5050\">${need}</font>元")
        })
    }
    val first = list("orders").none { it.str("user_id") == user.str("id") }
    val give = a.getAsJsonArray("rent_give")?.map { it.asJsonObject }.orEmpty().filter { hours >= it.num("rent") }.maxOfOrNull { it.num("give").toInt() } ?: 0
    val now = now()
    moveMoney(user, "rent", -cost, "租号 ${a.str("pn")}")
    hoursLeft?.let { user.addProperty("order_hours_left", it - hours) }
    a.addProperty("zt", 1)
    if (packet != null && packet.num("is_env") == 0.0) list("red_packets").first { it.str("id") == packet.str("id") }.addProperty("status", 1)
    meal?.getAsJsonArray("child")?.map { it.asJsonObject }?.forEach { child ->
        add("red_packets", JsonObject().apply {
            addProperty("id", nextId()); addProperty("user_id", user.str("id")); addProperty("money", child.num("money"))
            addProperty("balance", child.num("money")); addProperty("rent_fee", child.num("use_limit")); addProperty("type_str", meal.str("name"))
            addProperty("memo", meal.str("name")); addProperty("outtime", LocalDate.now().plusDays(child.num("expire").toLong()).toString())
            addProperty("status", if (child.str("id") == packet?.str("id")) 1 else 0)
        })
    }
    val order = add("orders", JsonObject().apply {
        addProperty("id", nextId()); addProperty("user_id", user.str("id")); addProperty("hid", a.str("id"))
        addProperty("stime", now); addProperty("etime", now + (hours + give) * 3600L); addProperty("hours", hours + give)
        addProperty("zh", a.str("zh")); addProperty("mm", a.str("mm")); addProperty("shfs", a.num("shfs").toInt())
        addProperty("money", cost); addProperty("hongbao_money", packet?.let { Math.min(it.num("balance"), rent) } ?: 0.0)
        addProperty("bzmoney", a.num("bzmoney")); addProperty("zt", 1)
    })
    return ok(mapOf("orderId" to order.str("id"), "hid" to a.str("id").toInt(), "is_first" to if (first) 1 else 0))
}

/** Returns a paid order recharge to where it was paid from: it leaves the balance, and a refund is recorded. */
private fun StandInServer.refund(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val payment = paidRecharge(user, form["trade_no"]) ?: return fail("该笔充值不可退款")
    val money = payment.num("money")
    if (user.num("money") < money) return fail("余额已使用，无法退款")
    payment.addProperty("refunded", true)
    moveMoney(user, "refund", -money, "下单失败退款")
    add("refunds", JsonObject().apply {
        addProperty("id", nextId()); addProperty("user_id", user.str("id")); addProperty("trade_no", payment.str("id"))
        addProperty("amount", money); addProperty("refund_desc", "下单失败退款"); addProperty("remark", "原路退回")
        addProperty("status", 1); addProperty("time", now())
    })
    return ok(null)
}
