/*
 * Wraps a renter's red packet reply: a count, the packet, its next use and environment details.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RenterHongBaoVO : Serializable  {
    @SerializedName("count")
    var count = 0
    @SerializedName("info")
    var redPacket: RedPacketVO? = null
    @SerializedName("next_use")
    var nextUse: NextRpUseVO? = null
    /**
     * Has no SerializedName, so under Gson's default naming it maps from the JSON key envInfo.
     */
    var envInfo//测试信息
            : EnvInfoVO? = null

}
