package com.quamedex.zhw.lite.util

import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.extras.dpToPx
import com.quamedex.zhw.lite.extras.getColorRes

/**
 * Sizes and colours from the app's resources.
 */
object DisplayUtil {
    @JvmField val instance = this
    fun dp2px(dp: Float) = dpToPx(ContextProvider.appContext, dp)
    fun dp(dp: Float) = dp2px(dp)
    fun getColor(id: Int) = getColorRes(ContextProvider.appContext, id)
}
