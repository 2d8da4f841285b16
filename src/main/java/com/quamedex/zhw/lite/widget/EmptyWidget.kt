/*
 * Shows an empty-state image and message, inflating its layout as a single child and filling it
 * from XML attributes at construction. The public setters let callers replace the image or text
 * later, or hide the image.
 */
package com.quamedex.zhw.lite.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quamedex.zhw.lite.R

/**
 *空状态控件
 *
 */
class EmptyWidget : LinearLayout {

    private var imageView: ImageView? = null
    private var descView: TextView? = null

    private var imageResId = 0
    private var emptyText: String? = null
    private var textColor = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initialize(context, attrs, defStyle)
    }

    /**
     * A zero resource id, empty text or zero color counts as unset and keeps the layout's own
     * value; a color attribute of 0, which is fully transparent, is therefore treated as absent.
     */
    private fun applyValues() {
        if (0 != imageResId) imageView!!.setImageResource(imageResId)
        if (!TextUtils.isEmpty(emptyText)) descView!!.text = emptyText
        if (0 != textColor) descView!!.setTextColor(textColor)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflated with attachToRoot false and then added, so the layout's root becomes this
        // view's only child; initView must run before applyValues so the !! lookups find views.
        val dataView = LayoutInflater.from(
            this.context
        ).inflate(R.layout.layout_empty_widget, this, false)
        addView(dataView)
        initView(dataView)
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyWidget, defStyle, 0)
        // Values are applied before recycle because the typed array is invalid afterwards.
        imageResId = styledAttributes.getResourceId(R.styleable.EmptyWidget_emptyTipImage, imageResId)
        // Null when the attribute is absent, which applyValues skips.
        emptyText = styledAttributes.getString(R.styleable.EmptyWidget_emptyText)
        textColor = styledAttributes.getColor(R.styleable.EmptyWidget_emptyTextColor, textColor)
        applyValues()
        styledAttributes.recycle()
    }

    private fun initView(view: View) {
        val emptyView = view.findViewById<LinearLayout>(R.id.ll_empty)
        imageView = view.findViewById<ImageView>(R.id.iv_img)
        descView = view.findViewById<TextView>(R.id.tv_des)
    }

    /**
     * 设置图片和文案
     */
    fun setEmptyImageAndData(imageRes: Int, emptyDes: String) {
        imageView!!.setImageResource(imageRes)
        descView!!.text = emptyDes
    }

    /**
     * 设置文案
     */
    fun setEmptyData(emptyDes: String) {
        descView!!.text = emptyDes
    }

    /**
     * 设置文案,隐藏图片
     */
    fun setEmptyDataAndHideImg(emptyDes: String) {
        // Nothing here makes the image visible again, so it stays gone even if
        // setEmptyImageAndData later sets a new image.
        imageView?.visibility = View.GONE
        descView!!.text = emptyDes
    }
}
