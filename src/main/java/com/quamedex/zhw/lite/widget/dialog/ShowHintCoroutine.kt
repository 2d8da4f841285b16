/*
 * Swaps the help dialog's hint image between a fade-out step and a fade-in step, then sets the
 * hint label text. Each step is run with async and awaited, so the steps run strictly in order.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.widget.ImageView
import android.widget.TextView
import com.quamedex.zhw.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 展示提示
 */
internal class ShowHintCoroutine(val dialog: OrderDetailSHHelpDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.async(block = FadeOutCoroutine(this)).await()
        dialog.requireView().findViewById<ImageView>(R.id.iv_hint).setImageResource(R.drawable.img_mw_help2)
        scope.async(block = FadeInCoroutine(this)).await()
        dialog.requireView().findViewById<TextView>(R.id.tv_hint).text = "我知道了"
    }
}
