package com.quamedex.zhw.lite.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.R

/**
 * For a vertical list: a gap of space px under every item but the last, with a one-pixel line
 * across the middle of the gap.
 */
class VerticalLineDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with NO_POSITION, such as one being removed, gets no gap, and neither does the
        // last item.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = space
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is read on each draw rather than once.
        paint.color = parent.context.getColor(R.color.color_df_vg_line)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            // The line sits halfway down the gap: with space 20 it is drawn 10px below the child's
            // bottom.
            val y = child.bottom + space / 2f
            c.drawLine(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
        }
    }
}
