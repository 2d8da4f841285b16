/*
 * Groups the credentials and service addresses for an IM session in one serializable value.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * No field is nullable or has a default, so all seven must be supplied at construction.
 */
data class IMTokenVO(
    /**
     * 用户ID
     */
    var uid: String,
    /**
     * 设备ID
     */
    var did: String,
    /**
     * 用户TOKEN
     */
    var token: String,
    /**
     * 设备类型
     */
    var terminal: Int,
    /**
     * IM服务
     */
    var ws_url: String,
    /**
     * IM接口
     */
    var im_api: String,
    /**
     * 客服IM服务地址
     */
    var kf: String
):Serializable
