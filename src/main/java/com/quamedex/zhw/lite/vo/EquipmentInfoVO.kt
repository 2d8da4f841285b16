/*
 * Wraps a list of equipment types.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class EquipmentInfoVO(
        @SerializedName("equipList")
        var equipmentList: ArrayList<EquipmentTypeVO>
) : Serializable
