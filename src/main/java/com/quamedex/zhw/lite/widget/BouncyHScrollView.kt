/*
 * Horizontal scroll view whose overscroll past either edge is capped at a fixed 50 dp, converted
 * to pixels at construction. Each constructor stores the context and computes bounceDistance.
 * overScrollBy then passes that value in place of the framework's maxOverScrollX, leaving the
 * vertical limit and all other arguments unchanged.
 */
package com.quamedex.zhw.lite.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class BouncyHScrollView : HorizontalScrollView {

    private var context: Context
    private var bounceDistance = 0   // 回弹最大距离（像素）

    /**
     * Every constructor sets context before calling initBounceDistance, which reads the display
     * density through it.
     */
    constructor(context: Context) : super(context) {
        this.context = context
        initBounceDistance()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initBounceDistance()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        initBounceDistance()
    }

    /**
     * 将你想要回弹的距离的dp值转换成像素值
     */
    private fun initBounceDistance() {
        //将你想要回弹的距离的dp值转换成像素值
        val density = context.resources.displayMetrics.density
        // Example: at density 2.0 this gives 100 px, and at 3.0 it gives 150 px; toInt drops any
        // fraction.
        bounceDistance = (50 * density).toInt()
    }

    // 重写 overScrollBy 方法，用 bounceDistance 作为 maxOverScrollX
    override fun overScrollBy(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // 强制使用像素值作为橡皮筋距离
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            bounceDistance,
            maxOverScrollY,
            isTouchEvent
        )
    }
}
