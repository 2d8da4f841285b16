package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 设备类型
 */
data class EquipmentTypeVO(
    @SerializedName("dt_id")
    var equipmentTypeId:String?, // 标识
    @SerializedName("dt_name")
    var equipmentTypeName:String?, // 类型名称
    @SerializedName("dt_value")
    var equipmentList : ArrayList<EquipmentVO>? //设备列表
) : Serializable
