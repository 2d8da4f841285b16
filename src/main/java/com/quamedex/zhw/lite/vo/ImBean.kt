/*
 * Holds IM session settings where every string may be null and terminal defaults to 0, so an
 * instance can start empty.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Shares uid, did, terminal, token, ws_url and im_api with IMTokenVO, adding further optional
 * addresses and a type.
 */
data class ImBean(
    var imTokent: String? = null,
    var getNumHost: String? = null,
    var chatUrl: String? = null,
    var uid: String? = null,
    var did: String? = null,
    var terminal: Int = 0,
    var type: String? = null,
    var token: String? = null,
    var ws_url: String? = null,
    var im_api: String? = null,
    var web_domain: String? = null
) : Serializable
