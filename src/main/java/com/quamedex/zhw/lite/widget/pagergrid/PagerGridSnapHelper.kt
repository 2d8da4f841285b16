/*
 * RecyclerView calls findTargetSnapPosition after a fling and findSnapView when scrolling stops;
 * both return the first item of a page. calculateDistanceToFinalSnap turns that item back into its
 * page and the pixel distance to the page's start. All three read the page geometry from the
 * PagerGridLayoutManager they cast to.
 */
package com.quamedex.zhw.lite.widget.pagergrid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Makes a PagerGridLayoutManager stop on whole pages: a fling goes on to the next page in its direction, a
 * slow drag settles on the page mostly in view.
 */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val manager = layoutManager as PagerGridLayoutManager
        val distance = manager.distanceToPage(manager.getPosition(targetView) / manager.pageSize)
        return if (manager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val manager = layoutManager as PagerGridLayoutManager
        return manager.findViewByPosition(manager.nearestPage * manager.pageSize)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val manager = layoutManager as PagerGridLayoutManager
        val velocity = if (manager.canScrollHorizontally()) velocityX else velocityY
        // Negating the distance to page 0 gives the current scroll offset.
        val scrolled = -manager.distanceToPage(0)
        // At least 1, so the divisions below never divide by zero before the view has a size.
        val length = maxOf(1, manager.pageLength)
        val page = when {
            // Example: pageLength 1000 and scrolled 1500. A forward fling gives page 2; a backward
            // fling gives (1500 + 999) / 1000 - 1, which is page 1.
            velocity > FLING_VELOCITY -> scrolled / length + 1
            velocity < -FLING_VELOCITY -> (scrolled + length - 1) / length - 1
            else -> manager.nearestPage
        }
        return page.coerceIn(0, maxOf(0, manager.pageCount - 1)) * manager.pageSize
    }

    private companion object {
        const val FLING_VELOCITY = 500
    }
}
