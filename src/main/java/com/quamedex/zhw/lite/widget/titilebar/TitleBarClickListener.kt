package com.quamedex.zhw.lite.widget.titilebar

import android.view.View

/**
 * Told when the title bar's back arrow is tapped.
 */
interface TitleBarClickListener {
    /**
     * Runs before TitleBarListener.onLeftClick for the same tap.
     */
    fun onBackClick(v: View)
}
