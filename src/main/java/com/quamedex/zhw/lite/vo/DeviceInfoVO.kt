/*
 * Serializable bundle of device identifier strings; every field defaults to an empty string, so it
 * can be built without arguments and no field is null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class DeviceInfoVO(
    var deviceId: String = "",
    var imei: String = "",  //imei 获取设备标识符
    var simSerialNumber: String = "",
    var macAddress: String = "",  //Mac地址
    var subscriberId: String = "",
    var oaid: String = "", //OAID
    var uniqueId: String = ""  //唯一设备id
): Serializable
