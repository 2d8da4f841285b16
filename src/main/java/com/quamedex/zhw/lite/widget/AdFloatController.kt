package com.quamedex.zhw.lite.widget

import android.view.View

/**
 * A floating ball at the screen's right edge: hidden, it slides half out and fades; shown, it
 * comes back.
 */
class AdFloatController(private val view: View) {

    fun setVisible(visible: Boolean) {
        // Cancelling first lets a reversed call start from wherever the running animation left the
        // ball.
        view.animate().cancel()
        view.animate()
            .translationX(if (visible) 0f else view.width / 2f)
            .alpha(if (visible) 1f else 0.5f)
            .setDuration(300L)
            .start()
    }
}
