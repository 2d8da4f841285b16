package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * <pre>
 *  防沉迷用户信息
 * </pre>
 */
data class AntiIndulgeUserInfoVO(var age: Int   = 0,
                                 var rname: String?   = null,
                                 var authnamestatus: String?   = null): Serializable
