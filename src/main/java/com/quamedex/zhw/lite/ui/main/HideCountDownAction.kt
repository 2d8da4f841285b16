package com.quamedex.zhw.lite.ui.main

import android.view.View

/**
 * Hides the countdown bar container entirely, removing it from layout.
 */
internal class HideCountDownAction constructor(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.countDownBar.countDownContainer.visibility = View.GONE
    }
}
