package com.quamedex.zhw.lite.ui.order

import android.widget.ImageView
import com.quamedex.zhw.lite.R
import com.noober.background.view.BLTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Waits for the fade-out step, swaps the help image, waits for the fade-in step
 * and then relabels the hint button.
 */
internal class ShowHintCoroutine(private val dialog: OrderDetailSHHelpDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Awaiting the fade-out before swapping the image keeps the change hidden; without the
        // await the new image could show while the old one is still visible.
        scope.async(block = FadeOutStep(this)).await()
        dialog.findViewCached<ImageView>(R.id.iv_hint)
            .setImageResource(R.drawable.img_mw_help2)
        // Runs only after the image swap, so the fade reveals the new image.
        scope.async(block = FadeInStep(this)).await()
        dialog.findViewCached<BLTextView>(R.id.tv_hint).run {
            text = "我知道了"
        }
    }
}
