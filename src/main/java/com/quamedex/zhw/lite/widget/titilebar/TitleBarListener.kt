package com.quamedex.zhw.lite.widget.titilebar

import android.view.View

/**
 * Told which part of the title bar was tapped: the back arrow on the left, the title, or the right
 * action.
 */
interface TitleBarListener {
    /**
     * The only callback without a default, so implementers must handle it.
     */
    fun onLeftClick(v: View)

    fun onCenterClick(v: View) {}

    fun onRightClick(v: View) {}
}
