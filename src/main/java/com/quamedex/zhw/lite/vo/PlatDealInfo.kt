/*
 * A mutable serializable record of five nullable string fields, all null until assigned.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

class PlatDealInfo :Serializable{
    var did: String? = null
    var id: String? = null
    var jkx_charge_id: String? = null
    var jkx_saler_sm: String? = null
    var jkx_sm: String? = null
}
