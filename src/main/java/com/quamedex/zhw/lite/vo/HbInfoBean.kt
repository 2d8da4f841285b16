/*
 * Holds two money values and a rule as nullable strings, plus an optional ArrayList of
 * RedPackageBean entries.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

data class HbInfoBean(
        var hb_money: String? = null,
        var hb_rule: String? = null,
        var offer_money: String? = null,
        var hb_list: ArrayList<RedPackageBean>? = null
) : Serializable
