package com.quamedex.zhw.lite.widget.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Status bar colour, icon mode and translucency for an activity's window.
 */
object StatusBarHelper {
    /**
     * Light mode draws dark icons, for light status bar colours.
     */
    fun setLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light flag and keeps the other flags.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        // The window draws statusBarColor only while this flag is set.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /**
     * alpha 0..255 over the colour.
     */
    fun setStatusBarColorWithAlpha(activity: Activity, @ColorInt color: Int, alpha: Int) =
        setStatusBarColor(activity, ColorUtils.setAlphaComponent(color, alpha))

    /**
     * Content is laid out under a transparent status bar.
     */
    fun setTranslucent(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            // LAYOUT_FULLSCREEN puts content under the status bar; LAYOUT_STABLE keeps the insets
            // the same when bars hide.
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // A transparent bar lets the content under it show.
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    /**
     * Same as setTranslucent.
     */
    fun setTransparent(activity: Activity) = setTranslucent(activity)

    fun clearTranslucent(activity: Activity) {
        val decor = activity.window.decorView
        // Clears only LAYOUT_FULLSCREEN; LAYOUT_STABLE and the transparent colour stay.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    }
}
