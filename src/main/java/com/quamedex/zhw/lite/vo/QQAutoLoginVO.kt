/*
 * A mutable serializable holder for login, session and game fields. Some strings are nullable and
 * others default to empty. It also carries nested QuickFaceVerifySwitchVO and GameInfoVO objects.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

class QQAutoLoginVO : Serializable {
    var quickToken: String? = null
    var unlockCode: String? = null
    var orderLogin: String = ""
    var qqaccount: String? = null
    var ptoken: String? = null
    var atoken: String? = null
    /**
     * This counter starts at zero.
     */
    var weblogin_retry_times: Int = 0
    var qqFaceVerify: QuickFaceVerifySwitchVO? = null
    /**
     * From here through rent_auth_port, each field defaults to an empty string rather than null,
     * so reads need no null check.
     */
    var hid: String = ""
    var orderid: String = ""
    var sessionId: String = ""
    var cookieSkey: String = ""
    var gameAuth: String = ""
    var game_mm: String = ""
    var quick_identity: String = ""
    var rent_auth_address: String = ""
    var rent_auth_port: String = ""
    /**
     * From here through gameSign, each field is nullable and starts as null.
     */
    var appid: String? = null
    var gid: String? = null
    var openid: String? = null
    var gameSign: String? = null
    var defaultSource: String = ""
    var source: String = ""
    var gameInfo: GameInfoVO? = null
}
