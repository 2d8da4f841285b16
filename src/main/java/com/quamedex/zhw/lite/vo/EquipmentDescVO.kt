/*
 * Holds one named value of an equipment description, with two integer counters that default to
 * zero.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class EquipmentDescVO(var dt_id: String? = null,
                      var dt_name: String? = null,
                      var dt_value: String? = null,
                      var dt_num: Int = 0,
                      var dt_click: Int = 0) : Serializable
