/*
 * start() creates one repeating animator that writes progress and invalidates; a second call while
 * it runs does nothing. dispatchDraw paints the children first, then a gradient band over them at
 * a position derived from progress. stop() and detaching cancel and drop the animator, after which
 * nothing extra is drawn.
 */
package com.quamedex.zhw.lite.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that, between start() and stop(), sweeps a light band across its children from left to
 * right once a second.
 */
class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null
    private var progress = 0f

    val isShimmerStarted: Boolean
        get() = animator != null

    fun start() {
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super puts the band on top of the children.
        super.dispatchDraw(canvas)
        if (animator == null || width == 0) return
        val band = width / 3f
        // The band enters one band-width off the left edge and leaves past the right edge.
        // Example: width 300 gives a band of 100, and left runs from -100 at progress 0 to 300 at
        // progress 1.
        val left = -band + (width + band) * progress
        paint.shader = LinearGradient(
            left, 0f, left + band, 0f,
            intArrayOf(Color.TRANSPARENT, Color.argb(120, 255, 255, 255), Color.TRANSPARENT),
            null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(left, 0f, left + band, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
