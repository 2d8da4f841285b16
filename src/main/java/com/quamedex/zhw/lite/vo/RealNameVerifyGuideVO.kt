package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 实名认证指引
 */
class RealNameVerifyGuideVO (
        var text:String? = null,
        var url:String? = null

): Serializable
