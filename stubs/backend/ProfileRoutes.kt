/*
 * Stand-in backend (see StandInServer.kt): the user's own settings. Profile (head image, nickname,
 * sex, birthday), real name and the face check, modifying the phone, the pay password and quick
 * pay, the Alipay binding, the anti-addiction detail and youth mode. Each reply is computed from
 * the token's user record and the request; SMS codes go to the user's phone per purpose
 * ("modify_phone_old", "modify_phone_new", "pay_password", "bind_alipay", "young"; the last has
 * four digits, as its screen takes). The pay password is kept as the app sends it; so is the
 * youth-mode password.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quamedex.zhw.lite.util.Rc4Util
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal fun StandInServer.profileRoutes(): Map<String, Route> = mapOf(
    "/user/cardstatus" to { form -> cardStatus(signedIn(form)) },
    "/user/editrentverify" to { form -> quickPay(signedIn(form), form) },
    "/appv2/uploadpic/headimgpicnew" to { form ->
        form["avatartemp0_jpg"]?.takeIf { it.startsWith(baseUrl) }?.let { ok(listOf(it)) } ?: fail("请选择图片")
    },
    "/appv2/user/editheadimg" to { form ->
        val user = signedIn(form)
        val url = form["headImgUrl"].orEmpty()
        if (!url.startsWith(baseUrl) || files[url.removePrefix(baseUrl)] == null) fail("头像地址无效")
        else ok(url).also { user.addProperty("head_img", url) }
    },
    "/appv2/user/editbaseinfo" to { form -> editBaseInfo(signedIn(form), form) },
    "/appv2/user/editxyuserinfo" to { form -> editSexOrBirthday(signedIn(form), form) },
    "/switchersset/authguidtip" to { form ->
        signedIn(form)
        val guide = state.getAsJsonObject("config").getAsJsonObject("auth_guide")
        ok(mapOf("text" to guide.str("text"), "url" to baseUrl + guide.str("url")))
    },
    "/appv2/user/identityauth" to { form -> identityAuth(signedIn(form), form) },
    "/paylarge/chkface" to { form -> checkFace(signedIn(form), form) },
    "/appv2/user/mpsendsms" to { form -> modifyPhoneCode(signedIn(form), form) },
    "/appv2/user/modifyphonestep1" to { form ->
        val user = signedIn(form)
        if (form["phone"] != user.str("phone") || !takeSmsCode(user.str("phone"), "modify_phone_old", form["code"].orEmpty())) {
            fail("验证码错误")
        } else ok("验证成功").also { user.addProperty("phone_checked", true) }
    },
    "/appv2/user/modifyphonestep2" to { form ->
        val user = signedIn(form)
        val phone = form["phone"].orEmpty()
        when {
            user.get("phone_checked")?.asBoolean != true -> fail("请先验证原手机号")
            !takeSmsCode(phone, "modify_phone_new", form["code"].orEmpty()) -> fail("验证码错误")
            else -> ok("绑定成功").also {
                user.addProperty("phone", phone)
                user.remove("phone_checked")
            }
        }
    },
    "/appv2/user/setpaypass" to { form -> setPayPassword(signedIn(form), form) },
    "/appv2/user/editpaypass" to { form -> editPayPassword(signedIn(form), form) },
    "/user/sendpaypwdsmscode" to { form -> codeToOwnPhone(signedIn(form), sealedPhone(form, "YOUR_RC4_KEY"), "pay_password") },
    "/user/findpaymentpaw" to { form -> findPayPassword(signedIn(form), form) },
    "/appv2/user/getbindalipaysmscode" to { form ->
        codeToOwnPhone(signedIn(form), sealedPhone(form, "RC4_KEY_PLACEHOLDER"), "bind_alipay")
    },
    "/appv2/user/setbindalipay" to { form -> bindAlipay(signedIn(form), form) },
    "/appv2/user/delbindaplipay" to { form ->
        val user = signedIn(form)
        if (user.str("alipay").isEmpty() || form["num"] != user.str("alipay")) fail("未绑定该支付宝账号")
        else ok("解绑成功").also { user.addProperty("alipay", "") }
    },
    "/antiindulgeall/getuserantiindulgeinfo" to { form -> ok(antiIndulgeInfo(signedIn(form))) },
    "/antiindulgeyoung/getantiindulgeyounginfo" to { form -> ok(youngInfo(signedIn(form))) },
    "/antiindulgeyoung/getantiindulgeyoungsmscode" to { form ->
        val user = signedIn(form)
        if (user.str("phone").isEmpty()) fail("请先绑定手机号") else ok("").also { issueSmsCode(user.str("phone"), "young", 4) }
    },
    "/appv2/antiindulgeyoung/checkantiindulgeyoungsmscode" to { form ->
        val user = signedIn(form)
        if (!takeSmsCode(user.str("phone"), "young", form["code"].orEmpty())) fail("验证码错误")
        else ok("").also { user.addProperty("young_code_checked", true) }
    },
    "/appv2/antiindulgeyoung/setmmantiindulgeyoung" to { form ->
        val user = signedIn(form)
        when {
            user.get("young_code_checked")?.asBoolean != true -> fail("请先验证手机号")
            !isYoungPassword(form["mm"]) -> fail("请输入4位数字密码")
            else -> ok("").also {
                user.addProperty("young_mm", form["mm"])
                user.remove("young_code_checked")
            }
        }
    },
    "/antiindulgeyoung/setmmandswitchantiindulgeyoung" to { form ->
        val user = signedIn(form)
        when {
            user.str("young_mm").isNotEmpty() -> fail("已设置青少年模式密码")
            !isYoungPassword(form["mm"]) -> fail("请输入4位数字密码")
            else -> ok("").also {
                user.addProperty("young_mm", form["mm"])
                user.addProperty("young_open", form["switch"]?.toIntOrNull() ?: 0)
            }
        }
    },
    "/antiindulgeyoung/switchantiindulgeyoungbyuid" to { form ->
        val user = signedIn(form)
        if (user.str("young_mm").isEmpty() || form["mm"] != user.str("young_mm")) fail("密码错误")
        else ok("").also { user.addProperty("young_open", form["switch"]?.toIntOrNull() ?: 0) }
    },
)

/** 1: verified, the birthday can follow the ID card; 102: not verified yet. */
private fun StandInServer.cardStatus(user: JsonObject): JsonElement =
    if (user.str("id_card").isEmpty()) envelope(102, "您还未实名认证，实名认证后才能同步生日", "")
    else envelope(1, "生日将按实名认证信息同步为${birthdayOf(user.str("id_card"))}", "")

private fun birthdayOf(idCard: String): String =
    LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE).toString()

/** A new token for [user] (the old one stops working), as TokenVO. */
private fun StandInServer.newToken(user: JsonObject): Map<String, String> {
    user.addProperty("token", "tk-${user.str("id")}-${nextId()}")
    return mapOf("token" to user.str("token"))
}

/** value is the rent_verify asked for: 0 pays without the password (quick pay), 1 asks for it. */
private fun StandInServer.quickPay(user: JsonObject, form: Map<String, String>): JsonElement = when {
    user.str("pay_password").isEmpty() -> fail("请先设置支付密码")
    form["password"] != user.str("pay_password") -> envelope(2019021101, "支付密码不正确", null)
    else -> {
        user.addProperty("rent_verify", form["value"]?.toIntOrNull() ?: 1)
        ok(newToken(user))
    }
}

/** type 1: the nickname. */
private fun StandInServer.editBaseInfo(user: JsonObject, form: Map<String, String>): JsonElement {
    val value = form["value"].orEmpty().trim()
    return when {
        form["type"] != "1" -> fail("不支持的资料类型")
        value.isEmpty() -> fail("昵称不能为空")
        value.length > 16 -> fail("昵称不能超过16个字")
        else -> ok(value).also { user.addProperty("nickname", value) }
    }
}

/** type 3: sex (1 male, 2 female); type 4 with sync_flag 1: the birthday from the ID card. */
private fun StandInServer.editSexOrBirthday(user: JsonObject, form: Map<String, String>): JsonElement = when (form["type"]) {
    "3" -> if (form["value"] != "1" && form["value"] != "2") fail("性别无效")
    else ok(form["value"]).also { user.addProperty("sex", form["value"]) }
    "4" -> if (user.str("id_card").isEmpty()) fail("请先实名认证")
    else ok(birthdayOf(user.str("id_card"))).also { user.addProperty("birthday", it.get("data").asString) }
    else -> fail("不支持的资料类型")
}

private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

/** An 18-character resident ID number: a real date of birth and the GB 11643 check character. */
private fun isIdCard(id: String): Boolean {
    if (!Regex("\\d{17}[\\dX]").matches(id)) return false
    if (runCatching { birthdayOf(id) }.isFailure) return false
    val sum = (0 until 17).sumOf { (id[it] - '0') * ID_WEIGHTS[it] }
    return "10X98765432"[sum % 11] == id[17]
}

private fun StandInServer.identityAuth(user: JsonObject, form: Map<String, String>): JsonElement {
    val name = form["IDName"].orEmpty().trim()
    val id = form["IDCardNo"].orEmpty().trim().uppercase()
    if (!Regex("[\\u4e00-\\u9fa5·]{2,20}").matches(name)) return fail("请输入正确的姓名")
    if (!isIdCard(id)) return fail("身份证号码格式不正确")
    if (list("users").any { it !== user && it.str("id_card") == id }) return fail("该身份证号已被其他账号认证")
    val age = java.time.Period.between(LocalDate.parse(birthdayOf(id)), LocalDate.now()).years
    if (form["checkAge"] == "1" && age < 18) return envelope(2, "身份证未满18岁，认证失败", "")
    user.addProperty("real_name", name)
    user.addProperty("id_card", id)
    user.addProperty("age", age)
    return envelope(1, "实名认证成功", "")
}

/**
 * The face image of a liveness check for the large-amount check [verify_id] names (made by
 * /PayLarge/chkVerify); this stand-in has no face comparison, so the image of a liveness the
 * device passed counts as a match, and the check is marked passed.
 */
private fun StandInServer.checkFace(user: JsonObject, form: Map<String, String>): JsonElement {
    val check = list("face_verifies").firstOrNull { it.str("id") == form["verify_id"] && it.str("user_id") == user.str("id") }
    return when {
        check == null -> fail("人脸核验已失效，请重新发起")
        form["image"].isNullOrEmpty() -> fail("人脸核验失败，请重试")
        else -> ok("").also { check.addProperty("passed", true) }
    }
}

/** The phone in the RC4-sealed value ({"phone","timestamp"}), read with the key the app seals it with. */
private fun StandInServer.sealedPhone(form: Map<String, String>, key: String): String =
    runCatching { JsonParser.parseString(Rc4Util.decrypt(form["value"], key)).asJsonObject.str("phone") }.getOrDefault("")

/** A code for [purpose] to [phone], which must be the user's bound phone. */
private fun StandInServer.codeToOwnPhone(user: JsonObject, phone: String, purpose: String): JsonElement = when {
    user.str("phone").isEmpty() -> fail("请先绑定手机号")
    phone != user.str("phone") -> fail("手机号与绑定的手机号不一致")
    else -> ok("").also { issueSmsCode(phone, purpose) }
}

/** type 1: a code to the bound phone; type 2: a code to the new phone, which nobody may hold. */
private fun StandInServer.modifyPhoneCode(user: JsonObject, form: Map<String, String>): JsonElement {
    val phone = sealedPhone(form, "RC4_KEY_PLACEHOLDER")
    return when {
        form["type"] != "2" -> codeToOwnPhone(user, phone, "modify_phone_old")
        !Regex("1\\d{10}").matches(phone) -> fail("请输入正确的手机号")
        list("users").any { it.str("phone") == phone } -> fail("该手机号已被绑定")
        else -> ok("").also { issueSmsCode(phone, "modify_phone_new") }
    }
}

private fun isPayPassword(password: String?) = password != null && Regex("\\d{6}").matches(password)

private fun StandInServer.setPayPassword(user: JsonObject, form: Map<String, String>): JsonElement = when {
    user.str("pay_password").isNotEmpty() -> fail("已设置支付密码")
    form["payPass"] != form["rePayPass"] -> fail("两次输入的密码不一致")
    !isPayPassword(form["payPass"]) -> fail("支付密码须为6位数字")
    else -> {
        user.addProperty("pay_password", form["payPass"])
        user.addProperty("rent_verify", form["rent_verify"]?.toIntOrNull() ?: 1)
        ok(newToken(user))
    }
}

/** The old password checked; the session ends, so the app asks for a new login. */
private fun StandInServer.editPayPassword(user: JsonObject, form: Map<String, String>): JsonElement = when {
    form["oldPass"] != user.str("pay_password") -> fail("原支付密码错误")
    form["newPass"] != form["reNewPass"] -> fail("两次输入的密码不一致")
    !isPayPassword(form["newPass"]) -> fail("支付密码须为6位数字")
    else -> ok("修改成功").also {
        user.addProperty("pay_password", form["newPass"])
        newToken(user)
    }
}

private fun StandInServer.findPayPassword(user: JsonObject, form: Map<String, String>): JsonElement = when {
    form["phone"] != user.str("phone") -> fail("手机号与绑定的手机号不一致")
    !takeSmsCode(user.str("phone"), "pay_password", form["code"].orEmpty()) -> fail("验证码错误")
    form["newpaw"] != form["checkpwd"] -> fail("两次输入的密码不一致")
    !isPayPassword(form["newpaw"]) -> fail("支付密码须为6位数字")
    else -> ok("重置成功").also { user.addProperty("pay_password", form["newpaw"]) }
}

private fun StandInServer.bindAlipay(user: JsonObject, form: Map<String, String>): JsonElement = when {
    user.str("real_name").isEmpty() -> fail("请先实名认证")
    form["alipayName"] != user.str("real_name") -> fail("支付宝姓名须与实名认证一致")
    form["alipayNum"].isNullOrBlank() -> fail("请输入支付宝账号")
    form["payPass"] != user.str("pay_password") -> fail("支付密码不正确")
    form["phone"] != user.str("phone") || !takeSmsCode(user.str("phone"), "bind_alipay", form["code"].orEmpty()) -> fail("验证码错误")
    else -> ok("绑定成功").also { user.addProperty("alipay", form["alipayNum"]) }
}

private fun isYoungPassword(mm: String?) = mm != null && Regex("\\d{4}").matches(mm)

/** Today at [clock] ("HH:mm") in unix seconds. */
private fun todayAt(clock: String): Long =
    LocalDate.now().atTime(LocalTime.parse(clock)).atZone(ZoneId.systemDefault()).toEpochSecond()

/** The youth limits of the config, as OrderLayerArr and RechargeLayerArr. */
private fun StandInServer.youngLimits(): Pair<Map<String, Any>, Map<String, Any>> {
    val limits = state.getAsJsonObject("config").getAsJsonObject("young_limits")
    val order = limits.getAsJsonArray("order_time").map { todayAt(it.asString) }
    val recharge = limits.getAsJsonArray("recharge_time").map { todayAt(it.asString) }
    return mapOf(
        "dingdan_hour_day" to limits.num("hour_day"), "dingdan_hour_holiday" to limits.num("hour_holiday"),
        "dingdan_time_day_begin" to order[0], "dingdan_time_day_end" to order[1],
        "rent_time_day_begin" to order[0], "rent_time_day_end" to order[1],
    ) to mapOf(
        "recharge_limit_money_every" to limits.num("money_every").toInt(),
        "recharge_limit_money_month" to limits.num("money_month").toInt(),
        "start_time" to recharge[0], "end_time" to recharge[1],
    )
}

private fun StandInServer.youngInfo(user: JsonObject): Map<String, Any> {
    val (order, recharge) = youngLimits()
    return mapOf(
        "user_age" to user.num("age").toInt(), "is_bind_phone" to (if (user.str("phone").isEmpty()) "0" else "1"),
        "young_open_status" to user.num("young_open").toInt(),
        "young_mm_status" to (if (user.str("young_mm").isEmpty()) 0 else 1),
        "orderLayerArr" to order, "rechargeLayerArr" to recharge,
    )
}

/**
 * AntiIndulgeInfoVO: who the user is, and the limits that hold for a minor or in youth mode, with
 * what is left of them today (rent hours) and this month (recharge); -1 where no limit holds.
 */
private fun StandInServer.antiIndulgeInfo(user: JsonObject): Map<String, Any> {
    val verified = user.str("id_card").isNotEmpty()
    val userInfo = mapOf(
        "age" to (if (verified) user.num("age").toInt() else 0), "rname" to user.str("real_name"),
        "authnamestatus" to (if (verified) "已实名" else "未实名"),
    )
    val limited = (verified && user.num("age") < 18) || user.num("young_open").toInt() == 1
    if (!limited) {
        return mapOf(
            "userInfo" to userInfo,
            "orderData" to mapOf("dingdan_hour_day" to -1, "orderLessH" to -1),
            "rechargeData" to mapOf("moneyDay" to -1, "moneyMonth" to -1, "moneyMonthLess" to -1),
        )
    }
    val (order, recharge) = youngLimits()
    val dayStart = todayAt("00:00")
    val monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
    val hoursToday = list("orders").filter { it.str("user_id") == user.str("id") && it.num("stime") >= dayStart }.sumOf { it.num("hours") }
    val rechargedThisMonth = list("money_records").filter {
        it.str("user_id") == user.str("id") && it.str("kind") == "recharge" && it.num("time") >= monthStart
    }.sumOf { it.num("money") }
    val hourDay = order["dingdan_hour_day"] as Double
    val moneyMonth = (recharge["recharge_limit_money_month"] as Int).toDouble()
    return mapOf(
        "userInfo" to userInfo,
        "orderData" to order + ("orderLessH" to (hourDay - hoursToday).coerceAtLeast(0.0)),
        "rechargeData" to mapOf(
            "moneyDay" to (recharge["recharge_limit_money_every"] as Int).toDouble(), "moneyMonth" to moneyMonth,
            "moneyMonthLess" to (moneyMonth - rechargedThisMonth).coerceAtLeast(0.0),
            "start_time" to recharge["start_time"]!!, "end_time" to recharge["end_time"]!!,
        ),
    )
}
