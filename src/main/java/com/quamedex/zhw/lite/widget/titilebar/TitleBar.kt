/*
 * A horizontal bar built in code: a square back arrow, a title filling the width the other two
 * leave, and the right action text. The title and right text are read from the layout's
 * android:title and android:text, and taps on the three parts go to whichever listeners are set; a
 * back-arrow tap tells both listeners, the click listener first.
 */
package com.quamedex.zhw.lite.widget.titilebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quamedex.zhw.lite.R

/**
 * The bar on top of a page: a back arrow, the page title (android:title in the layout) and an
 * optional right action (android:text in the layout; hidden while it has no text).
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val leftView: ImageView = ImageView(context)
    val titleView: TextView = TextView(context)
    val rightView: TextView = TextView(context)

    /**
     * Two separate listeners: each setter replaces only its own, and null clears it.
     */
    private var clickListener: TitleBarClickListener? = null
    private var listener: TitleBarListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = resources.getDimensionPixelSize(R.dimen.dp44)
        val padding = resources.getDimensionPixelSize(R.dimen.dp10)
        leftView.setImageResource(R.drawable.bar_icon_back_black)
        leftView.setPadding(padding, padding, padding, padding)
        titleView.gravity = Gravity.CENTER
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(context.getColor(R.color.color_df_text))
        rightView.setPadding(padding, 0, padding, 0)
        rightView.setTextColor(context.getColor(R.color.color_df_text))
        val size = resources.getDimensionPixelSize(R.dimen.dp44)
        // The arrow is a square as tall as the bar's minimum height, and its even padding keeps
        // the icon centred in it.
        addView(leftView, LayoutParams(size, size))
        // Width 0 with weight 1 gives the title all the width the arrow and right action leave, so
        // its centred text is centred in that space, not in the whole bar.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // obtainStyledAttributes needs its attribute ids in ascending order, so they are sorted
        // and each value is read at its id's index after sorting.
        val names = intArrayOf(android.R.attr.title, android.R.attr.text).sortedArray()
        val a = context.obtainStyledAttributes(attrs, names)
        setTitle(a.getText(names.indexOf(android.R.attr.title)))
        rightView.text = a.getText(names.indexOf(android.R.attr.text))
        a.recycle()
        // Visibility is decided once, here, from the layout's text.
        rightView.visibility = if (rightView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        leftView.setOnClickListener { v ->
            clickListener?.onBackClick(v)
            listener?.onLeftClick(v)
        }
        titleView.setOnClickListener { v -> listener?.onCenterClick(v) }
        rightView.setOnClickListener { v -> listener?.onRightClick(v) }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setLeftIcon(drawable: Drawable?) {
        leftView.setImageDrawable(drawable)
    }

    fun setOnTitleBarClickListener(listener: TitleBarClickListener?) {
        clickListener = listener
    }

    fun setListener(listener: TitleBarListener?) {
        this.listener = listener
    }
}
