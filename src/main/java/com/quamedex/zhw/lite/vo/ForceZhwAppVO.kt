/*
 * Immutable Serializable pair of a Double amount and a URL string.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class ForceZhwAppVO(
    val red_money:Double,
    val url:String) : Serializable
