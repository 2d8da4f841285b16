package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 应用配置信息
 */
data class AppConfigVO(
        /**
         * 三方登陆开关
         */
        val jpush_login_switch: Int,
        /**
         * 实名认证提示语言
         */
        val auth_tips: String,
        /**
         * 实名认证提示图片链接
         */
        val auth_tips_image: String,
        /**
         * 支付大额阈值
         */
        val pay_large_switch:Double=0.0,
        /**
         * 抢红包配置信息
         */
        @SerializedName("rand_hb")
        val rand_hb: RandHbVO? = null
):Serializable
