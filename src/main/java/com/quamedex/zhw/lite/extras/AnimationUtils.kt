package com.quamedex.zhw.lite.extras

import android.animation.ObjectAnimator
import android.view.View

/**
 * Suspends the caller until the animator ends; the duration defaults to 300 ms.
 */
object AnimationUtils {
    /**
     * Moves the view along x between the two offsets and returns when the move has ended.
     */
    suspend fun animateTranslation(view: View, from: Float, to: Float, duration: Long = 300L) =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(duration).await()
}
