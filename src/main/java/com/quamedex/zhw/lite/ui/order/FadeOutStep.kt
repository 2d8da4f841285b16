/*
 * Implements the suspending CoroutineScope block type, so an instance can be passed wherever such
 * a coroutine body is expected.
 */
package com.quamedex.zhw.lite.ui.order

import android.widget.ImageView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.ext.AlphaAnimator
import kotlinx.coroutines.CoroutineScope

/** Fades the hint image of the dialog out. */
internal class FadeOutStep(private val coroutine: ShowHintCoroutine) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; alpha runs from fully opaque to fully transparent.
        coroutine.dialog.requireView().findViewById<ImageView>(R.id.iv_hint).AlphaAnimator(1.0f, 0.0f)
    }
}
