package com.quamedex.zhw.lite.widget

import android.view.View

/**
 * Fades a view in or out while the list under it scrolls.
 */
class OrderFloatController(private val view: View) {

    fun setVisible(visible: Boolean) {
        view.animate().cancel()
        // At alpha 0 the view stays in place and still receives touches.
        view.animate().alpha(if (visible) 1f else 0f).setDuration(300L).start()
    }
}
