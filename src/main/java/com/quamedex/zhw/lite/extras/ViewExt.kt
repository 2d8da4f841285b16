package com.quamedex.zhw.lite.extras

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs block on a click, dropping clicks that come too fast after the last one.
 */
fun View.clickWithTrigger(block: (View?) -> Unit) = CommonUtils.setOnClickListener(this, block)
/**
 * Same as clickWithTrigger.
 */
fun View.clickWithDebounce(block: (View?) -> Unit) = clickWithTrigger(block)

/**
 * Fades the view from one alpha to another and returns when the fade has ended.
 */
suspend fun View.animateAlpha(from: Float, to: Float, duration: Long = 300L) =
    ObjectAnimator.ofFloat(this, View.ALPHA, from, to).setDuration(duration).await()

/**
 * The listener is added before start(), so an end that fires inside start() is not missed.
 */
internal suspend fun Animator.await() = suspendCancellableCoroutine { cont ->
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Cancelling calls onAnimationEnd too. By then the continuation is no longer active,
            // so it is not resumed a second time.
            if (cont.isActive) cont.resume(Unit)
        }
    })
    // Cancelling the coroutine stops the animator.
    cont.invokeOnCancellation { cancel() }
    start()
}

fun Context.hideKeyBoard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard however it was shown. A view that is not attached has no window
    // token, and then nothing is hidden.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hides or shows the view and returns it, so a call can go on with apply.
 */
fun <T : View> T.gone(): T = apply { visibility = View.GONE }
fun <T : View> T.visible(): T = apply { visibility = View.VISIBLE }
