package com.quamedex.zhw.lite.util

import com.quamedex.zhw.lite.extras.CommonUtils

/**
 * CommonUtils' toast and flavor checks, under the names the older screens use.
 */
object ToastUtil {
    fun show(msg: String?) = CommonUtils.showToast(msg)
    fun showToast(msg: String?) = CommonUtils.showToast(msg)
    /**
     * isChannel and hasChannel test different flavors, the lite one and the pro one.
     */
    fun isChannel(flavor: String) = CommonUtils.isZhwLite(flavor)
    fun hasChannel(flavor: String) = CommonUtils.isZhwPro(flavor)
}
