/*
 * Holds one tag record as nullable strings; only id can be reassigned after construction.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class MarkTagVO(
        var id: String? = null,
        val hid: String? = null,
        val tags: String? = null,
        val tags_num: String? = null
) : Serializable
