package com.quamedex.zhw.lite.widget.qmuirefresh

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Pull-to-refresh around one content view: pulling the content down from its top past the refresh
 * offset and letting go starts a refresh (a spinner shows and the listener's onRefresh runs) until
 * finishRefresh is called. setToRefreshDirectly starts one without a pull.
 */
class QMUIPullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface RefreshListener {
        fun onRefresh()
    }

    interface OnPullRefreshListener : RefreshListener {
        /** offset: how far the content is pulled down now; maxOffset: the farthest it goes. */
        fun onPullDistanceChanged(offset: Int, maxOffset: Int, extra: Int)

        /** The content is back at its resting place (a pull let go, or a refresh finished). */
        fun onPullReset() {}
    }

    private val density = resources.displayMetrics.density
    /**
     * Pull limit 120dp and refresh threshold 64dp; at density 3 these are 360px and 192px.
     */
    private val maxOffset = (120 * density).toInt()
    private val refreshOffset = (64 * density).toInt()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val progressView = ProgressBar(context).apply { visibility = View.GONE }
    private var listener: RefreshListener? = null
    private var downY = 0f
    private var pulling = false
    private var offset = 0

    var isRefreshing = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        val size = (36 * density).toInt()
        // Added after the inflated children, so the content stays the first child.
        addView(progressView, LayoutParams(size, size, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
    }

    fun setRefreshListener(listener: RefreshListener?) {
        this.listener = listener
    }

    fun setOnPullRefreshListener(listener: OnPullRefreshListener?) {
        this.listener = listener
    }

    fun setToRefreshDirectly(delay: Long) {
        postDelayed({ startRefresh() }, delay)
    }

    fun finishRefresh() {
        isRefreshing = false
        progressView.visibility = View.GONE
        moveTarget(0)
    }

    /**
     * The content is the first child that is not the spinner; with none, pulls move nothing.
     */
    private fun target(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== progressView }

    /** Whether the content, or a list shown inside it (e.g. in a pager page), is scrolled down. */
    private fun canScrollUp(view: View): Boolean {
        if (view.canScrollVertically(-1)) return true
        val group = view as? ViewGroup ?: return false
        // Only children that are shown and partly on screen count, so a scrolled list on a hidden
        // pager page does not block the pull.
        return (0 until group.childCount).map { group.getChildAt(it) }
            .any { it.isShown && it.getGlobalVisibleRect(Rect()) && canScrollUp(it) }
    }

    private fun startRefresh() {
        // A delayed setToRefreshDirectly arriving during a refresh does not call onRefresh twice.
        if (isRefreshing) return
        isRefreshing = true
        progressView.visibility = View.VISIBLE
        // Keeps the spinner drawn above the content.
        progressView.bringToFront()
        listener?.onRefresh()
    }

    private fun moveTarget(to: Int) {
        offset = to
        target()?.translationY = to.toFloat()
        (listener as? OnPullRefreshListener)?.onPullDistanceChanged(to, maxOffset, 0)
        // Fires on every return to 0: each finished pull and each finishRefresh.
        if (to == 0) (listener as? OnPullRefreshListener)?.onPullReset()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The content keeps the gesture while disabled, while refreshing, or while it can still
        // scroll up.
        if (!isEnabled || isRefreshing || target()?.let(::canScrollUp) == true) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            // Only a downward move past the touch slop starts a pull; upward moves never do.
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) pulling = true
        }
        return pulling
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While refreshing, touches are not consumed here.
        if (!isEnabled || isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // The offset is half the finger's travel, from 0 to maxOffset. A 200px drag moves the
            // content 100px.
            MotionEvent.ACTION_MOVE -> moveTarget(((ev.y - downY) / 2).toInt().coerceIn(0, maxOffset))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Read before moveTarget(0) sets offset back to 0.
                val reached = offset >= refreshOffset
                pulling = false
                moveTarget(0)
                // CANCEL never refreshes, even past the threshold.
                if (reached && ev.actionMasked == MotionEvent.ACTION_UP) startRefresh()
            }
        }
        return true
    }
}
