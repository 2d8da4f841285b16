package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 三方登陆返回
 */
data class ThirdLoginVO (
    var access_token: String? = null,
    var openid: String? = null,
    var unionid: String? = null,
    var code: String? = null
) : Serializable
