/*
 * Stand-in backend (see StandInServer.kt): the signed-in user's own record, shared by the login
 * step two, the home, the profile and the settings screens. A user in the state holds id, phone,
 * token, money, nickname, sex, birthday, head_img, real_name, id_card, pay_password, alipay,
 * rent_verify, pay_line, age and anti_indulge ({status, message}); replies are built from it.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun StandInServer.userRoutes(): Map<String, Route> = mapOf(
    "/appv2/user/index" to { form -> ok(personInfo(signedIn(form))) },
    "/appv2/antiindulgeall/antiindulgemessage" to { form -> antiIndulgeMessage(signedIn(form)) },
)

/** The user as PersonInfoVO: the fields the app reads, under the names it reads them. */
internal fun StandInServer.personInfo(user: JsonObject): JsonObject = JsonObject().apply {
    val antiIndulge = user.getAsJsonObject("anti_indulge") ?: JsonObject().apply { addProperty("status", 0) }
    addProperty("id", user.str("id"))
    addProperty("jkx_userid", user.str("id"))
    addProperty("jkx_userphone", user.str("phone"))
    addProperty("jkx_username", user.str("nickname"))
    addProperty("sex", mapOf("1" to "男", "2" to "女")[user.str("sex")].orEmpty())
    addProperty("birthday", user.str("birthday"))
    addProperty("head_img", user.str("head_img"))
    addProperty("jkx_ll", user.str("head_img"))
    addProperty("jkx_rname", user.str("real_name"))
    addProperty("jkx_usercard", user.str("id_card"))
    addProperty("cardStatus", if (user.str("id_card").isEmpty()) 0 else 1)
    addProperty("jkx_usermoney", String.format("%.2f", user.num("money")))
    addProperty("jkx_money", user.num("money"))
    addProperty("jkx_userjymm", if (user.str("pay_password").isEmpty()) "" else "1")
    addProperty("alipayNum", user.str("alipay"))
    addProperty("rent_verify", user.get("rent_verify")?.asInt ?: 1)
    addProperty("pay_line", user.num("pay_line"))
    addProperty("user_id_age", user.num("age").toInt())
    addProperty("antiIndulgeYoungShow", user.num("young_show").toInt())
    add("antiIndulge", antiIndulge)
}

/** AntiIndulgeDialogVO: the first call after a login says so, later ones do not. */
private fun StandInServer.antiIndulgeMessage(user: JsonObject): JsonElement {
    val first = if (user.get("anti_indulge_seen")?.asBoolean == true) 0 else 1
    user.addProperty("anti_indulge_seen", true)
    return ok(mapOf("isFirstMessage" to first, "userName" to user.str("nickname")))
}
