package com.quamedex.zhw.lite.util

import android.content.Context
import android.util.DisplayMetrics

/**
 * When the user has changed the display size, the status bar keeps its stable-density height
 * while the app's densities scale.
 */
object StatusBarUtil {
    fun shouldScale(context: Context) = context.resources.configuration.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE

    /**
     * Example: densityDpi 480 against a stable 420 gives a scale of about 1.14.
     */
    fun getScale(context: Context) = context.resources.configuration.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE
}
