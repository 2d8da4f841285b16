package com.quamedex.zhw.lite.extras

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a click coming within LAZY_CLICK_INTERVAL ms of the last one
 * (on any view) and hands the others to onLazyClick.
 */
interface OnLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // All listeners share one timestamp, so a tap on a second view within 500 ms is dropped
        // too.
        if (now - LazyClick.lastClickTime < LazyClick.LAZY_CLICK_INTERVAL) return
        LazyClick.lastClickTime = now
        onLazyClick(v)
    }

    fun onLazyClick(v: View?)
}

internal object LazyClick {
    const val LAZY_CLICK_INTERVAL = 500L
    /**
     * This starts one interval back so the first click is never dropped, even when elapsedRealtime
     * is still near 0.
     */
    var lastClickTime = -LAZY_CLICK_INTERVAL
}
