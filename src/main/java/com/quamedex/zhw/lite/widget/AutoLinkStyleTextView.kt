/*
 * Each setText builds a SpannableString with one ClickableSpan per link range. The spans call
 * whatever clickListener holds, so the listener may be set before or after the text. The movement
 * method set at construction is what routes taps to those spans.
 */
package com.quamedex.zhw.lite.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quamedex.zhw.lite.R

/**
 * A text whose links are the parts in 《》 (the whole text when it has none), drawn in the theme
 * colour; tapping one reports its position among the links (0 for the first).
 */
class AutoLinkStyleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface AutoLinkClickListener {
        fun onLinkClick(position: Int)
    }

    private var clickListener: AutoLinkClickListener? = null

    init {
        // Without LinkMovementMethod the spans would be drawn but never receive taps; the
        // transparent highlight hides the tint on press.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun setOnClickCallBack(listener: AutoLinkClickListener?) {
        clickListener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        // Example: "read 《A》 and 《B》" gives two ranges, brackets included, at positions 0 and 1.
        // Text with no 《》 becomes one range covering every character.
        val ranges = Regex("《[^》]*》").findAll(text).map { it.range }.toList()
            .ifEmpty { listOf(text.indices) }
        val linkColor = context.getColor(R.color.color_df_theme_primary)
        ranges.forEachIndexed { position, range ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Reads clickListener at tap time, so a listener set after the text still
                    // receives taps.
                    clickListener?.onLinkClick(position)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // SPANNABLE keeps the spans attached; the null or empty path above keeps the caller's
        // buffer type.
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
