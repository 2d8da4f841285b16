package com.quamedex.zhw.lite.extras

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

// Resource look-ups, each in the two forms the callers use: (context, id) and context.x(id).
fun getStringRes(context: Context, @StringRes id: Int): String = context.getString(id)
/**
 * JvmName keeps this extension from clashing on the JVM with the top-level function that has the
 * same name and parameters. The same holds for each pair below.
 */
@JvmName("stringRes") fun Context.getStringRes(@StringRes id: Int) = getStringRes(this, id)
fun getColorRes(context: Context, @ColorRes id: Int) = ContextCompat.getColor(context, id)
@JvmName("colorResOf") fun Context.getColorRes(@ColorRes id: Int) = getColorRes(this, id)
/**
 * colorRes and colorById are further aliases with the same result.
 */
fun Context.colorRes(@ColorRes id: Int) = getColorRes(this, id)
fun Context.colorById(@ColorRes id: Int) = getColorRes(this, id)
fun getDimenRes(context: Context, @DimenRes id: Int) = context.resources.getDimension(id)
@JvmName("dimenRes") fun Context.getDimenRes(@DimenRes id: Int) = getDimenRes(this, id)
fun Context.dimension(@DimenRes id: Int) = getDimenRes(this, id)
fun getDimenPixelOffset(context: Context, @DimenRes id: Int) = context.resources.getDimensionPixelOffset(id)
@JvmName("dimenPixelOffset") fun Context.getDimenPixelOffset(@DimenRes id: Int) = getDimenPixelOffset(this, id)

/**
 * The drawable with its bounds set to its own size, ready for a compound drawable.
 */
fun getDrawableWithBounds(context: Context, @DrawableRes id: Int): Drawable =
    ContextCompat.getDrawable(context, id)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
@JvmName("drawableWithBounds") fun Context.getDrawableWithBounds(@DrawableRes id: Int) = getDrawableWithBounds(this, id)

/**
 * The result is truncated toward zero. For example, 1.5 dp at density 2.75 is 4.125 px, which
 * gives 4. Anything under 1 px becomes 0.
 */
fun dpToPx(context: Context, dp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
@JvmName("dpToPxOf") fun Context.dpToPx(dp: Float) = dpToPx(this, dp)
/**
 * Unlike dpToPx this keeps the Float, and it follows the user's font scale.
 */
fun spToPx(context: Context, sp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
@JvmName("spToPxOf") fun Context.spToPx(sp: Float) = spToPx(this, sp)

/**
 * 0 when the system does not say.
 */
fun Context.getStatusBarHeight(): Int {
    // The id is looked up by name among the framework's resources; getIdentifier returns 0 when it
    // is absent.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

// Under a translucent status bar these move the view below it, plus the given offset.
fun View.translucentStatusBarTopPadding(activity: Activity) = translucentStatusBarTopOffsetPadding(activity)

/**
 * This adds to the existing padding rather than setting it, so calling it twice moves the view
 * down twice.
 */
fun View.translucentStatusBarTopOffsetPadding(activity: Activity, withStatusBar: Boolean = true, topOffset: Int = 0) {
    // With withStatusBar false only topOffset is added.
    val top = (if (withStatusBar) activity.getStatusBarHeight() else 0) + topOffset
    setPadding(paddingLeft, paddingTop + top, paddingRight, paddingBottom)
}

fun View.translucentStatusBarTopOffsetMargin(activity: Activity, topOffset: Int = 0) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // This is also additive. Reassigning layoutParams makes the view request a new layout.
        it.topMargin += activity.getStatusBarHeight() + topOffset
        layoutParams = it
    }
}

/**
 * The amount with its decimal part (from the point on) drawn at decimalSizeSp.
 */
fun buildDecimalSizeSpan(money: String?, decimalSizeSp: Int): SpannableString {
    // A null amount gives an empty, unstyled text.
    val text = SpannableString(money.orEmpty())
    val point = text.indexOf('.')
    if (point >= 0) {
        // The span runs from the first '.' to the end, so "12.50" draws ".50" at decimalSizeSp.
        // The true makes the size dp.
        text.setSpan(AbsoluteSizeSpan(decimalSizeSp, true), point, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

/**
 * The amount without trailing zeros ("12.50" -> "12.5", "10.00" -> "10"); text that is no number
 * stays as it is.
 */
fun String?.formatMoney(): String =
    this?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: orEmpty()
