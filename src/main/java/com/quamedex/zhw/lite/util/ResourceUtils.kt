package com.quamedex.zhw.lite.util

import android.content.Context
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.extras.dpToPx as extrasDpToPx
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getStringRes

/**
 * The extras resource helpers under the names the adapters and older screens use; without a
 * context they read the app's resources.
 */
object ResourceUtils {
    fun getString(context: Context, id: Int) = getStringRes(context, id)
    /**
     * Without a context the id is resolved through ContextProvider.appContext, so no screen needs
     * to be passed in.
     */
    fun getString(id: Int) = getStringRes(ContextProvider.appContext, id)
    fun getColor(context: Context, id: Int) = getColorRes(context, id)
    fun dp2px(context: Context, dp: Float) = extrasDpToPx(context, dp)
    @JvmStatic fun dpToPx(context: Context, dp: Float) = dp2px(context, dp)
}
