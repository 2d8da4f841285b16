/*
 * The paint is built once, with a one-dp stroke and a dash pattern of three-dp dashes and three-dp
 * gaps. Each draw runs a line at half the width over the full height.
 */
package com.quamedex.zhw.lite.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quamedex.zhw.lite.R

/**
 * A dotted line drawn down the middle of the view, from top to bottom.
 */
class VerticalDottedLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val density = resources.displayMetrics.density
        style = Paint.Style.STROKE
        strokeWidth = density
        color = context.getColor(R.color.color_df_c0c1c9)
        // Phase 0 starts the pattern with a dash at the top.
        pathEffect = DashPathEffect(floatArrayOf(3 * density, 3 * density), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
