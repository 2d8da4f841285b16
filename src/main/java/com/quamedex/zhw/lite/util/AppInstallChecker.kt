package com.quamedex.zhw.lite.util

import android.content.Context

object AppInstallChecker {
    fun isInstalled(context: Context, packageName: String) = DeviceInfo.isPackageInstalled(context, packageName)

    /**
     * Huawei keyboards handle a masked text field better than a number-password one.
     */
    fun shouldUseTextInputType() = DeviceInfo.isHuawei
}
