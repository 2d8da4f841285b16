/*
 * Holds one device record mapped by Gson from JSON keys; every field defaults to an empty string
 * and the class is Serializable.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 设备信息
 */
class EquipmentVO : Serializable {

    @SerializedName("hid")
    var hid: String = ""  // 设备id

    @SerializedName("gd_id")
    var gd_id: String = ""

    @SerializedName("gd_num")
    var gd_num: String = ""

    @SerializedName("data_name")
    var equipmentName:String = "" //设备名

    @SerializedName("data_img")
    var equipmentImg:String = "" //设备图片
        get() {
            return if(!field.startsWith("http")){
                "http:$field"
            }else{
                field
            }
        }

    @SerializedName("dt_id")
    var dt_id: String = ""

    @SerializedName("dt_name")
    var equipmentTypeName:String = "" //设备类型

    @SerializedName("parent_id")
    var parent_id: String = ""
}
