/*
 * Stand-in backend (see StandInServer.kt): the wallet and payments. A user's balance is the user
 * record's "money"; whoever moves it adds a money record (moveMoney). Refunds of paid trades sit in
 * "refunds" ({id, user_id, trade_no, amount, refund_desc, remark, status 0 pending / 1 done /
 * 2 failed, time}). /Appv2/Pay/pay adds a payment ({id = trade no, user_id, money, way, purpose
 * "recharge"/"order", paid false, time}) that stays unpaid: the Alipay and WeChat stand-ins pay
 * nothing, and only a test's own markPaid call pays it, crediting the balance. The recharge and
 * withdrawal terms (channels, amounts, first-recharge offer, a minor's limits, fees) are "wallet"
 * in seed.json; the large-amount line is config.pay_large_switch, as the app reads it.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.imageio.ImageIO

internal fun StandInServer.walletRoutes(): Map<String, Route> = mapOf(
    "/user/getusermoney" to { form -> ok(mapOf("userMoney" to signedIn(form).num("money"))) },
    "/funds/financialdetail" to { form -> moneyRecords(form) { true } },
    "/funds/withdrawrecord" to { form -> moneyRecords(form) { it.str("kind") == "withdraw" } },
    "/user/refundlist" to { form -> refundList(form) },
    "/funds/getrechargehbshownew" to { form -> rechargeAmounts(signedIn(form)) },
    "/appv2/pay/payway2" to { form -> payWays(signedIn(form)) },
    "/paylarge/chkverify" to { form -> largePayCheck(form) },
    "/appv2/pay/pay" to { form -> pay(form) },
    "/appv2/pay/checkstatus" to { form -> payStatus(form) },
    "/appv2/rent/checkusermoneynew" to { form -> balanceCovers(form) },
    "/appv2/funds/getbanklist" to { form -> withdrawalTerms(signedIn(form)) },
    "/appv2/funds/withdraw" to { form -> withdraw(form) },
)

/**
 * For tests, as the payer's Alipay or WeChat would tell the server: [tradeNo] is paid. The money
 * goes to the payer's balance; a first recharge also brings its offer's red packet.
 */
fun StandInServer.markPaid(tradeNo: String) = synchronized(this) { paid(tradeNo) }

private fun StandInServer.paid(tradeNo: String) {
    val payment = list("payments").first { it.str("id") == tradeNo }
    if (payment["paid"].asBoolean) return
    val user = list("users").first { it.str("id") == payment.str("user_id") }
    offer(user, payment.num("money"))?.takeIf { payment.str("purpose") == "recharge" }?.let { rule ->
        add("red_packets", JsonObject().apply {
            addProperty("id", nextId())
            addProperty("user_id", user.str("id"))
            addProperty("money", rule.num("give_money"))
            addProperty("balance", rule.num("give_money"))
            addProperty("type_str", "无门槛红包")
            addProperty("memo", "首充赠送")
            addProperty("outtime", SimpleDateFormat("yyyy-MM-dd").format(Date((now() + 30 * 86400) * 1000)))
            addProperty("status", 0)
        })
    }
    payment.addProperty("paid", true)
    moveMoney(user, "recharge", payment.num("money"), if (payment.str("way") == "wechat") "微信充值" else "支付宝充值")
}

/** Moves [user]'s balance by [money] (+ in, - out) and adds the money record. */
internal fun StandInServer.moveMoney(user: JsonObject, kind: String, money: Double, memo: String) {
    user.addProperty("money", Math.round((user.num("money") + money) * 100) / 100.0)
    add("money_records", JsonObject().apply {
        addProperty("id", nextId())
        addProperty("user_id", user.str("id"))
        addProperty("kind", kind)
        addProperty("money", money)
        addProperty("memo", memo)
        addProperty("time", now())
    })
}

/**
 * LayerLessRechargeLimitVO: status 1 (only the minimum applies) for an adult; a minor (age under
 * 18) has status 2 with the single limit and what this month's paid payments leave of the monthly one.
 */
internal fun StandInServer.rechargeLimit(user: JsonObject): JsonObject {
    val age = user.num("age")
    if (age <= 0 || age >= 18) return JsonObject().apply { addProperty("status", 1) }
    val monthStart = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.timeInMillis / 1000
    val used = list("payments").filter {
        it.str("user_id") == user.str("id") && it["paid"].asBoolean && it.num("time") >= monthStart
    }.sumOf { it.num("money") }
    return wallet().getAsJsonObject("minor_limit").deepCopy().apply {
        addProperty("status", 2)
        addProperty("moneyMonthLess", maxOf(0.0, num("moneyMonth") - used))
        addProperty("message", "未成年人充值受限")
    }
}

private fun StandInServer.wallet(): JsonObject = state.getAsJsonObject("wallet")

private fun yuan(value: Double) = String.format("%.2f", value)

private fun StandInServer.paged(form: Map<String, String>, rows: List<JsonObject>): List<JsonObject> {
    val size = form["pageSize"]?.toIntOrNull() ?: 10
    val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    return rows.sortedWith(compareBy({ -it.num("time") }, { -it.num("id") })).drop((page - 1) * size).take(size)
}

/** The user's money records (newest first, paged) as MyMoneyDetailVO, with the balance after each. */
private fun StandInServer.moneyRecords(form: Map<String, String>, which: (JsonObject) -> Boolean): JsonElement {
    val user = signedIn(form)
    val mine = list("money_records").filter { it.str("user_id") == user.str("id") }
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return ok(paged(form, mine.filter(which)).map { record ->
        val later = mine.filter { it.num("time") > record.num("time") || it.num("time") == record.num("time") && it.num("id") > record.num("id") }
        mapOf(
            "id" to record.str("id"), "jkx_userid" to user.str("id"), "jkx_lx" to record.str("kind"),
            "jkx_mc" to record.str("memo"), "jkx_money" to String.format("%+.2f", record.num("money")),
            "jkx_tjtimer" to time.format(Date(record.num("time").toLong() * 1000)),
            "jkx_usermoney" to user.num("money") - later.sumOf { it.num("money") },
        )
    })
}

private fun StandInServer.refundList(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val mine = list("refunds").filter { it.str("user_id") == user.str("id") }
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return ok(mapOf("count" to mine.size.toString(), "list" to paged(form, mine).map {
        mapOf(
            "id" to it.str("id"), "trade_no" to it.str("trade_no"), "amount" to yuan(it.num("amount")),
            "refund_desc" to it.str("refund_desc"), "remark" to it.str("remark"), "status" to it.str("status"),
            "status_desc" to listOf("退款中", "退款成功", "退款失败")[it.num("status").toInt()],
            "create_time" to time.format(Date(it.num("time").toLong() * 1000)),
        )
    }))
}

/** The first-recharge rule an amount earns: the largest one it reaches, for a user who never recharged. */
private fun StandInServer.offer(user: JsonObject, amount: Double): JsonObject? =
    wallet().getAsJsonArray("first_recharge").map { it.asJsonObject }
        .takeIf { list("money_records").none { it.str("user_id") == user.str("id") && it.str("kind") == "recharge" } }
        ?.filter { it.num("pay_money") <= amount }?.maxByOrNull { it.num("pay_money") }

/** ReChargeMoneyVO: the amounts, each with the red packet a first recharge of it brings, and the offer's rules. */
private fun StandInServer.rechargeAmounts(user: JsonObject): JsonElement = ok(mapOf(
    "default_money" to wallet().getAsJsonArray("amounts").map { amount ->
        val give = offer(user, amount.asDouble)?.str("give_money") ?: "0"
        mapOf("pay_money" to amount.asString, "give_money" to give, "give_str" to if (give == "0") "" else "送${give}元红包")
    },
    "actRule" to if (offer(user, Double.MAX_VALUE) == null) JsonArray() else wallet()["first_recharge"],
))

/** RechargeCheckVO: the channels and minimum, and the real-name state with the recharge limits. */
private fun StandInServer.payWays(user: JsonObject): JsonElement = ok(wallet().getAsJsonObject("channels").deepCopy().apply {
    val named = user.str("id_card").isNotEmpty()
    add("antiIndulge", JsonObject().apply {
        addProperty("status", if (named) 1 else 20181220)
        addProperty("modify_authname", 0)
        addProperty("message", if (named) "" else state.getAsJsonObject("config").str("auth_tips"))
        add("rechargeMoneyLimit", rechargeLimit(user))
    })
})

/**
 * Below config.pay_large_switch no check (0); above it a user without real name must verify first
 * (3), others a face check (1, with the verify_id it is kept under in "face_verifies").
 */
private fun StandInServer.largePayCheck(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val line = state.getAsJsonObject("config").num("pay_large_switch")
    if (line <= 0 || (form["amount"]?.toDoubleOrNull() ?: 0.0) < line) return envelope(0, "", null)
    if (user.str("id_card").isEmpty()) return envelope(3, "大额支付请先完成实名认证", null)
    val verify = add("face_verifies", JsonObject().apply {
        addProperty("id", nextId())
        addProperty("user_id", user.str("id"))
        addProperty("amount", form["amount"])
        addProperty("type", form["type"])
        addProperty("hid", form["hid"])
        addProperty("passed", false)
    })
    return envelope(1, "大额支付需进行人脸验证", mapOf("verify_id" to verify.str("id")))
}

/**
 * RerchargePayVO for a recharge (pay_source 204) or an order's rest (205): type "2" Alipay answers
 * an app-pay order string (103), type "4" WeChat a QR code (101) served from this host.
 */
private fun StandInServer.pay(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val money = form["money"]?.toDoubleOrNull() ?: 0.0
    val channels = wallet().getAsJsonObject("channels")
    val limit = rechargeLimit(user)
    val purpose = if (form["pay_source"] == "205") "order" else "recharge"
    val way = when (form["type"]) {
        "2" -> "alipay".takeIf { channels.num("alipayType") > 0 }
        "4" -> "wechat".takeIf { channels.num("wxpayType") > 0 }
        else -> null
    }
    when {
        way == null -> return fail("该支付方式暂不可用")
        money <= 0 || purpose == "recharge" && money < channels.num("min_money") -> return fail("充值金额最小为${channels.num("min_money")}元")
        limit.num("status") != 1.0 && (limit.num("moneyDay") > 0 && money > limit.num("moneyDay") || money > limit.num("moneyMonthLess")) ->
            return fail("超出充值限额，单次不得超过${limit.num("moneyDay")}元，本月剩余${limit.num("moneyMonthLess")}元")
    }
    val tradeNo = "ZHW" + nextId()
    add("payments", JsonObject().apply {
        addProperty("id", tradeNo)
        addProperty("user_id", user.str("id"))
        addProperty("money", money)
        addProperty("way", way)
        addProperty("purpose", purpose)
        addProperty("paid", false)
        addProperty("time", now())
    })
    if (way == "alipay") {
        return ok(mapOf("trade_no" to tradeNo, "type" to 103,
            "data" to "out_trade_no=$tradeNo&total_amount=${yuan(money)}&subject=${if (purpose == "order") "租号支付" else "余额充值"}"))
    }
    // The code to scan: a plain square stands in for the QR image.
    val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
    files["/pay/qrcode/$tradeNo.png"] = "image/png" to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    return ok(mapOf("trade_no" to tradeNo, "type" to 101, "data" to "$baseUrl/pay/qrcode/$tradeNo.png"))
}

/** PayResultStatusVO of the user's own payment: pay_status 1 once it is paid. */
private fun StandInServer.payStatus(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val payment = list("payments").firstOrNull { it.str("id") == form["trade_no"] && it.str("user_id") == user.str("id") }
        ?: return fail("支付订单不存在")
    return ok(mapOf("pay_status" to if (payment["paid"].asBoolean) 1 else 0))
}

/** Whether the balance now covers the order's paymoney: 1, or 2029 with what is still needed. */
private fun StandInServer.balanceCovers(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val lack = (form["paymoney"]?.toDoubleOrNull() ?: 0.0) - user.num("money")
    if (lack <= 0) return envelope(1, "余额充足", null)
    return envelope(2029, "余额不足，还需支付${yuan(lack)}元", mapOf("need_pay_money" to yuan(lack)))
}

/** WithdrawalTypeVO: the withdrawable balance, the fees and hours, and the bound Alipay account. */
private fun StandInServer.withdrawalTerms(user: JsonObject): JsonElement = ok(wallet().getAsJsonObject("withdraw").deepCopy().apply {
    addProperty("money", user.num("money"))
    add("list", gson.toJsonTree(listOfNotNull(user.str("alipay").takeIf { it.isNotEmpty() }
        ?.let { mapOf("type" to "alipay", "cardNum" to it) })))
})

/** Takes the amount from the balance (a withdraw record) once the pay password and the account check out. */
private fun StandInServer.withdraw(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    val terms = wallet().getAsJsonObject("withdraw")
    val money = form["money"]?.toDoubleOrNull() ?: 0.0
    val quick = form["is_quick"] == "1" && terms.num("zhw_quick_withdraw_switch") == 1.0
    val fee = terms.num(if (quick) "zhw_quick_withdraw_fee" else "withdraw_fee")
    when {
        user.str("pay_password").isEmpty() -> return fail("请先设置支付密码")
        form["payPass"] != user.str("pay_password") -> return fail("支付密码错误")
        user.str("id_card").isEmpty() -> return fail("请先完成实名认证")
        user.str("alipay").isEmpty() || form["type"] != "alipay" -> return fail("请先绑定支付宝")
        money < terms.num("min_money") -> return fail("单笔提现金额不能少于${yuan(terms.num("min_money"))}元")
        money > user.num("money") -> return fail("提现金额不能大于可提现金额${yuan(user.num("money"))}元")
    }
    moveMoney(user, "withdraw", -money, "提现至支付宝 ${user.str("alipay")}")
    return envelope(1, "提现申请已提交", mapOf(
        "cn" to user.str("alipay"), "money" to yuan(money), "fee" to yuan(fee), "withDrawFee" to "${yuan(fee)}元",
        "jkx_usermoney" to yuan(user.num("money")),
    ))
}
