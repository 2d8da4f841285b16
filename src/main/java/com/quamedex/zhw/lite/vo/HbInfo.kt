/*
 * Pairs an integer status, defaulting to 0 but nullable, with a required HbInfoBean.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class HbInfo(
        var status: Int? = 0,
        var hb_info: HbInfoBean
) : Serializable
