package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 防沉迷
 */
data class AntiIndulge(
    var status: Int = 0,
    /**文字*/
    var message: String? = null
) : Serializable
