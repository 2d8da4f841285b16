/*
 * Groups six counts as nullable strings that stay null until set. No field has a SerializedName,
 * so JSON keys must match the property names exactly.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class NumCountBean(
        var collectNum: String? = null,
        var visitNum: String? = null,
        var hbNum: String? = null,
        var actNum: String? = null,
        var todayRentOrderNum: String? = null,
        var subscribeOrderNum: String? = null
) : Serializable
