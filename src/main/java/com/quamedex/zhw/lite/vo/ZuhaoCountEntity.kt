/*
 * Serializable set of count fields that all default to zero; cancenRate is the only Double.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class ZuhaoCountEntity(
    var black: Int = 0,
    val cancel: Int = 0,
    val zcjs: Int = 0,  //可租借租号
    val cancenRate: Double = 0.0,
    val lolRun: Int = 0,// 百区连跑次数
    val clearLolPrice: Int = 0
) : Serializable
