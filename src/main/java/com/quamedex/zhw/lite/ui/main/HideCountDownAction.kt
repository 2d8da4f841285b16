package com.quamedex.zhw.lite.ui.main

import android.view.View

/**
 * Hides the ongoing-order ball when its countdown ends, and stops scrolling from showing it again.
 */
internal class HideCountDownAction constructor(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.layoutOrdering.contentLayout.visibility = View.GONE
        activity.orderCountdownActive = false
    }
}
