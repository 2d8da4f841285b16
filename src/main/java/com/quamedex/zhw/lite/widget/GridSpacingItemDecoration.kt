/*
 * Adds equal spacing between the items of a RecyclerView grid by giving each item a share of the
 * gap based on its column, with optional spacing on the outer edges.
 */
package com.quamedex.zhw.lite.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)// item position
        val column = position % spanCount // item column
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30, so each gap between neighbours sums to 30 and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top 边
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With spanCount 3 and spacing 30 this gives 0/20, 10/10 and 20/0, keeping neighbour
            // gaps at 30 with no outer edge; only rows after the first get a top offset.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
