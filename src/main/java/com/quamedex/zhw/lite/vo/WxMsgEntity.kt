/*
 * Serializable id, value and name triple; val needs backticks because it is a Kotlin keyword.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class WxMsgEntity(
    var id: Int = 0,
    val `val`: String? = null,
    val name: String? = null
) : Serializable
