package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * description: 封装token的类型
 */
class TokenVO(var token: String = "") : Serializable
