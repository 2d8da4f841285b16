package com.quamedex.zhw.lite.util

import android.app.Activity
import com.quamedex.zhw.lite.extras.CommonUtils

/**
 * CommonUtils' config stores and intent extras, under the names the older screens use.
 */
object SpHelper {
    /**
     * getInstance, getPrefs and prefs all return the same userConfig store; ads() is the one that
     * returns appConfig.
     */
    fun getInstance() = CommonUtils.userConfig
    fun getPrefs() = CommonUtils.userConfig
    fun prefs() = CommonUtils.userConfig
    fun ads() = CommonUtils.appConfig
    fun extra(activity: Activity, key: String) = CommonUtils.lazyStringExtra(activity, key)
    fun intExtra(activity: Activity, key: String) = CommonUtils.lazyIntExtra(activity, key)
}
