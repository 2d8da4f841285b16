/*
 * Stand-in backend (see StandInServer.kt): logging in, binding a phone and cancelling an account.
 * - /Login/sendSmsCodeReg takes {"phone","timestamp"} encrypted by the project's util/Rc4Util with
 *   the key the login screen builds it with, and issues a code for that phone (printed to the log).
 * - /Login/loginReg checks phone and code once; with p_token (one-tap login) it reads the number
 *   from the operator token that the JVerification stand-in makes (Base64 of its JSON).
 * - /Login/qqLoginNew and /appv2/login/wxLoginV2: there is no QQ or WeChat server to exchange the
 *   access token or code for an account id, so the credential the QQ or WeChat app gave is taken
 *   as the account's id there (users' "qq_id" / "wx_id"); an account without a phone must bind one.
 * A login makes the user on the first time (is_new 1) and gives it a new token; a blocked user
 * ("killed") logs in with status 400, which the app still takes as a login.
 * - /Appv3/User/cancelIndex/token/{token}: the account-cancel page the settings open in the web
 *   view; its button asks the same address with confirm=1, which deletes the user, then calls the
 *   app's logoutNative bridge.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.quamedex.zhw.lite.util.Rc4Util
import java.util.Base64
import java.util.UUID

/** The key the login and bind-phone screens encrypt the phone with. */
private const val PHONE_KEY = "RC4_KEY_PLACEHOLDER"
private val PHONE = Regex("^1[3-9]\\d{9}$")

internal fun StandInServer.loginRoutes(): Map<String, Route> = mapOf(
    "/login/sendsmscodereg" to { form -> sendCode(encryptedPhone(form), "login") },
    "/login/loginreg" to { form -> phoneLogin(form) },
    "/login/qqloginnew" to { form -> thirdLogin("qq_id", form["access_token"]) },
    "/appv2/login/wxloginv2" to { form -> thirdLogin("wx_id", form["wx_code"]) },
    "/appv2/user/getbindphonesmscode" to { form ->
        val user = signedIn(form)
        val phone = encryptedPhone(form)
        if (list("users").any { it !== user && it.str("phone") == phone }) fail("该手机号已绑定其他账号")
        else sendCode(phone, "bind")
    },
    "/appv2/user/setbindphone" to { form ->
        val user = signedIn(form)
        val phone = form["phone"].orEmpty()
        if (!takeSmsCode(phone, "bind", form["code"].orEmpty())) {
            fail("验证码错误或已失效")
        } else {
            user.addProperty("phone", phone)
            ok("")
        }
    },
    "/appv3/user/cancelindex/token/" to { form -> cancelAccount(form) },
)

/** The phone in the form's RC4-encrypted "value", or null when it is unreadable or no mobile number. */
private fun encryptedPhone(form: Map<String, String>): String? = try {
    JsonParser.parseString(Rc4Util.decrypt(form["value"].orEmpty(), PHONE_KEY)).asJsonObject
        .get("phone").asString.takeIf { PHONE.matches(it) }
} catch (e: Exception) {
    null
}

private fun StandInServer.sendCode(phone: String?, purpose: String): JsonElement {
    if (phone == null) return fail("请输入正确的手机号")
    issueSmsCode(phone, purpose)
    return envelope(1, "验证码已发送", null)
}

private fun StandInServer.phoneLogin(form: Map<String, String>): JsonElement {
    val phone = if (form.containsKey("p_token")) {
        operatorPhone(form["p_token"].orEmpty()) ?: return envelope(1002, "一键登录失败，请使用验证码登录", null)
    } else {
        val phone = form["phone"].orEmpty()
        if (!PHONE.matches(phone)) return fail("请输入正确的手机号")
        if (!takeSmsCode(phone, "login", form["code"].orEmpty())) return fail("验证码错误或已失效")
        phone
    }
    val user = list("users").firstOrNull { it.str("phone") == phone }
    return signIn(user ?: newUser("phone" to phone), user == null)
}

/** The SIM's number in the operator token of the JVerification stand-in, or null. */
private fun operatorPhone(token: String): String? = try {
    JsonParser.parseString(String(Base64.getDecoder().decode(token), Charsets.UTF_8)).asJsonObject
        .get("phone").asString.takeIf { PHONE.matches(it) }
} catch (e: Exception) {
    null
}

private fun StandInServer.thirdLogin(key: String, credential: String?): JsonElement {
    if (credential.isNullOrEmpty()) return fail("授权失败，请重试")
    val user = list("users").firstOrNull { it.str(key) == credential }
    return signIn(user ?: newUser(key to credential), user == null)
}

private fun StandInServer.newUser(id: Pair<String, String>): JsonObject = add("users", JsonObject().apply {
    val userId = nextId()
    addProperty("id", userId)
    listOf("phone", "sex", "birthday", "head_img", "real_name", "id_card", "pay_password", "alipay")
        .forEach { addProperty(it, "") }
    addProperty(id.first, id.second)
    addProperty("nickname", str("phone").ifEmpty { "用户$userId" })
    addProperty("money", 0.0)
    addProperty("killed", false)
    addProperty("rent_verify", 1)
    addProperty("pay_line", 0)
    addProperty("age", 0)
    add("anti_indulge", JsonObject().apply { addProperty("status", 0); addProperty("message", "") })
})

/** A new token for [user] and the user as UserVO. */
private fun StandInServer.signIn(user: JsonObject, isNew: Boolean): JsonElement {
    val token = "tk-${user.str("id")}-${UUID.randomUUID().toString().take(8)}"
    user.addProperty("token", token)
    user.remove("anti_indulge_seen")
    return envelope(if (user.get("killed")?.asBoolean == true) 400 else 1, "登录成功", JsonObject().apply {
        addProperty("id", user.str("id"))
        addProperty("userid", user.str("phone"))
        addProperty("token", token)
        addProperty("jkx_userphone", user.str("phone"))
        addProperty("jkx_username", user.str("nickname"))
        addProperty("usermoney", String.format("%.2f", user.num("money")))
        addProperty("head_img", user.str("head_img"))
        addProperty("authname", if (user.str("id_card").isEmpty()) 0 else 1)
        addProperty("rent_verify", user.get("rent_verify")?.asInt ?: 1)
        add("antiIndulge", user.get("anti_indulge"))
        addProperty("is_new", if (isNew) 1 else 0)
        addProperty("must_bind_phone", if (user.str("phone").isEmpty()) 1 else 0)
    })
}

/** The cancel page of the token's user; with confirm=1 the user is deleted. */
private fun StandInServer.cancelAccount(form: Map<String, String>): JsonElement {
    val user = signedIn(form)
    if (form["confirm"] == "1") {
        state.getAsJsonArray("users").remove(user)
        return ok("")
    }
    val who = user.str("phone").ifEmpty { user.str("nickname") }.replace(Regex("(?<=^\\d{3})\\d{4}"), "****")
    return JsonPrimitive("""<html><head><meta charset="utf-8"><title>注销账号</title></head><body>
        <p>注销账号 $who 后，账号信息、余额和红包将被清除且无法恢复。</p>
        <button onclick="fetch(location.href + '&confirm=1').then(r => r.json())
            .then(d => d.status == 1 ? android.logoutNative() : alert(d.message))">确认注销</button>
        </body></html>""")
}
