/*
 * A single offset, the scrolled distance along the paging axis, drives everything. scrollBy clamps
 * it and adds to it, onLayoutChildren clamps it again on relayout, and fill places every item
 * relative to it. Page numbers come from offset and pageLength, which nearestPage, distanceToPage
 * and the snap helper share. fill also reports page changes, calling unselect for the old page
 * before select for the new one.
 */
package com.quamedex.zhw.lite.widget.pagergrid

import android.graphics.PointF
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out page by page, rows x columns per page in reading order, the pages side by side
 * (HORIZONTAL) or one under another (VERTICAL), and reports the page that is mostly in view.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int, private val orientation: Int) :
    RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    interface OnPageChangeListener {
        fun onPageSelected(pageIndex: Int)
        fun onPageUnselected(pageIndex: Int)
    }

    private var listener: OnPageChangeListener? = null
    private var offset = 0
    /**
     * Stays -1 until the first fill, so the first page reached is selected with no unselect call
     * before it.
     */
    private var currentPage = -1

    val pageSize get() = rows * columns
    /**
     * Rounds up: 10 items at 3 x 3 per page make 2 pages.
     */
    val pageCount get() = (itemCount + pageSize - 1) / pageSize
    private val horizontal get() = orientation == HORIZONTAL
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom
    val pageLength get() = if (horizontal) pageWidth else pageHeight

    /** The page mostly in view. */
    val nearestPage get() = if (pageLength <= 0) 0 else (offset + pageLength / 2) / pageLength

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
    }

    /** Distance from the current scroll position to the start of page. */
    fun distanceToPage(page: Int) = page * pageLength - offset

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = horizontal

    override fun canScrollVertically() = !horizontal

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Fewer items or a smaller page can leave the old offset past the last page; clamping
        // pulls it back.
        offset = offset.coerceIn(0, maxOffset())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy, recycler)

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        // Only the sign matters to the smooth scroller. A target page that starts before the
        // current offset points backward.
        val direction = if (distanceToPage(targetPosition / pageSize) < 0) -1f else 1f
        return if (horizontal) PointF(direction, 0f) else PointF(0f, direction)
    }

    /**
     * The furthest offset is the start of the last page; with no items or a single page it is 0.
     */
    private fun maxOffset() = maxOf(0, (pageCount - 1) * pageLength)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        // Example: offset 900, maximum 1000 and delta 300 consume only 100. Returning the consumed
        // amount tells RecyclerView how much of the scroll took effect.
        val consumed = delta.coerceIn(-offset, maxOffset() - offset)
        offset += consumed
        fill(recycler)
        return consumed
    }

    // Every item is laid out (the lists are a few pages long), shifted by the scroll offset.
    private fun fill(recycler: RecyclerView.Recycler) {
        // Every attached view is scrapped and laid out again, so each fill rebuilds the whole
        // list.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || pageSize == 0) return
        val cellWidth = pageWidth / columns
        // Integer division: the leftover pixels of a size not divisible by the cell count stay
        // empty at the page's far edge.
        val cellHeight = pageHeight / rows
        for (position in 0 until itemCount) {
            val page = position / pageSize
            val index = position % pageSize
            var left = paddingLeft + index % columns * cellWidth
            // Example with 2 rows x 3 columns: position 10 falls on page 1, index 4, column 1, row
            // 1.
            var top = paddingTop + index / columns * cellHeight
            if (horizontal) left += page * pageWidth - offset else top += page * pageHeight - offset
            val view = recycler.getViewForPosition(position)
            addView(view)
            // Passing everything but one cell as used space measures the child against about one
            // cell (less the recycler's padding and the child's margins).
            measureChildWithMargins(view, width - cellWidth, height - cellHeight)
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight)
        }
        val page = nearestPage
        if (page != currentPage) {
            if (currentPage >= 0) listener?.onPageUnselected(currentPage)
            currentPage = page
            listener?.onPageSelected(page)
        }
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
