/*
 * Pairs an attribute name with its value, both as mutable, serializable strings.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class IndexGameItemAttr(
    var item_name: String,
    var item_val: String,
): Serializable
