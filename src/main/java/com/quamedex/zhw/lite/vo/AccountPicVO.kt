/*
 * A single account screenshot record; the jkx_ names map straight to JSON keys because no renaming
 * annotation is given.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AccountPicVO(
    var id: String? = null,
    var jkx_userid: String? = null,
    var jkx_hid: String? = null,
    var jkx_pic: String? = null,
) : Serializable
