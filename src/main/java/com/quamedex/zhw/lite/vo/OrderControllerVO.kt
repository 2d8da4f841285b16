/*
 * Serializable value object that carries orderId and pageFrom, both empty strings by default.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class OrderControllerVO(
    var orderId: String = "",
    var pageFrom: String = ""
) : Serializable
