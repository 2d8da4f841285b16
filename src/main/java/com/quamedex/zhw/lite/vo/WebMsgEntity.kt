/*
 * Serializable triple of nullable text fields: id, val and name.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class WebMsgEntity (
        var id: String? = null,
        val `val`: String? = null,
        val name: String? = null
) : Serializable
