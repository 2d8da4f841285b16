/*
 * Carries one filter entry: its name, code, value and a mutable selection flag.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class IndexGameFilterVO(
    var item_name: String,
    var item_code: String,
    var item_value: String,
    var item_select: Boolean,
) : Serializable
