package com.quamedex.zhw.lite.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The common-questions section at the bottom of the account detail page; the page gives it no
 * data, so it holds whatever its layout puts in it.
 */
class RentQuestionWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        // Vertical, so the children from the layout stack top to bottom instead of LinearLayout's
        // default row.
        orientation = VERTICAL
    }
}
