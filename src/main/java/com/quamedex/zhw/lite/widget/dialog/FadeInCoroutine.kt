/*
 * Fades the hint image of the dialog reached through the given ShowHintCoroutine from transparent
 * to opaque, as a suspend block taking a coroutine scope.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.widget.ImageView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.animateAlpha
import kotlinx.coroutines.CoroutineScope

internal class FadeInCoroutine(private val showHint: ShowHintCoroutine) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        showHint.dialog.requireView().findViewById<ImageView>(R.id.iv_hint).animateAlpha(0f, 1f)
    }

}
