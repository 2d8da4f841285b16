/*
 * Maps every offset callback from an AppBarLayout to one of three states and passes it to the
 * subclass only when it differs from the state seen last, so repeated offsets within the same band
 * produce no calls.
 */
package com.quamedex.zhw.lite.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offset into its state and reports each change of state once.
 */
abstract class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarState { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts as null, so the first callback is reported whatever its state.
     */
    private var state: AppBarState? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            // A fully collapsed bar reports minus totalScrollRange, and the >= also catches any
            // overshoot past it.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (newState != state) {
            state = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
}
