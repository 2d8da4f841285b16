package com.quamedex.zhw.lite.util

import android.content.Context

object AppSignatureUtil {
    fun getImei(context: Context) = DeviceInfo.getImeiCode(context)
}
