/*
 * Implements the suspending CoroutineScope block type, so an instance can be passed wherever such
 * a coroutine body is expected.
 */
package com.quamedex.zhw.lite.ui.order

import android.widget.ImageView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.ext.AlphaAnimator
import kotlinx.coroutines.CoroutineScope

/** Fades the hint image of the dialog in. */
internal class FadeInStep(private val coroutine: ShowHintCoroutine) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; alpha runs from fully transparent to fully opaque.
        coroutine.dialog.requireView().findViewById<ImageView>(R.id.iv_hint).AlphaAnimator(0.0f, 1.0f)
    }
}
