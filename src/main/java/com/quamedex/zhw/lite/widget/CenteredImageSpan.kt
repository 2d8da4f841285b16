/*
 * Adds both margins to the width the span reports. Draws the drawable at x plus the left margin,
 * centred between the line's top and bottom.
 */
package com.quamedex.zhw.lite.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span drawn centred on the text line, with marginLeft / marginRight pixels of space
 * around it.
 */
class CenteredImageSpan(drawable: Drawable, private val marginLeft: Int = 0, private val marginRight: Int = 0) :
    ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        marginLeft + super.getSize(paint, text, start, end, fm) + marginRight

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        canvas.save()
        // Example: top 0, bottom 40 and an image height of 20 put the image's top at 10.
        canvas.translate(x + marginLeft, (top + bottom - image.bounds.height()) / 2f)
        image.draw(canvas)
        canvas.restore()
    }
}
