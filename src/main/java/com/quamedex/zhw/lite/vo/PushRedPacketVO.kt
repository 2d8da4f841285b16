/*
 * Wraps a nullable mutable list of RedPacketVO entries under hb_list, which is null by default.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class PushRedPacketVO(
    val hb_list: MutableList<RedPacketVO>? = null,
):Serializable
