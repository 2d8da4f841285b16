/*
 * Shows a countdown as a day count plus two-digit hours, minutes and seconds in separate text
 * views, and ticks it down once per second. The constructor inflates the layout and sizes the
 * digits and separators from XML attributes. startCountdown splits a millisecond duration into
 * digits, writes them to the views and starts a CountDownTimer subclass. On every tick that timer
 * calls decrementDigits, which works only on the text of the views, borrowing from the seconds
 * toward the days through decrementUnit and decrementDecade, so the views themselves hold the live
 * state. stop cancels the timer and leaves the last shown digits in place.
 */
package com.quamedex.zhw.lite.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.getDimenPixelOffset

class CountDownTimerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Set in initViews, which the init block calls, so every view is ready before startCountdown
     * or a tick can touch it.
     */
    private lateinit var dayUnitView: TextView
    private lateinit var hourDecadeView: TextView
    private lateinit var hourUnitView: TextView
    private lateinit var minDecadeView: TextView
    private lateinit var minUnitView: TextView
    private lateinit var secDecadeView: TextView
    private lateinit var secUnitView: TextView
    private lateinit var unitSplit1View: TextView
    private lateinit var unitSplit2View: TextView
    private lateinit var unitSplit3View: TextView
    /**
     * Written by startCountdown from the initial duration; ticks change only the view text, not
     * these values.
     */
    private var dayDecade = 0
    private var hourDecade = 0
    private var hourUnit = 0
    private var minDecade = 0
    private var minUnit = 0
    private var secDecade = 0
    private var secUnit = 0
    /**
     * Holds at most one ticker at a time; startCountdown cancels the previous one before replacing
     * it.
     */
    private var timer: CountDownTimer? = null

    init {
        initViews(context, attrs)
    }

    // Counts the displayed digits down by one second, borrowing from the next digit on underflow.
    private fun decrementDigits() {
        if (decrementUnit(secUnitView)) {
            if (decrementDecade(secDecadeView)) {
                if (decrementUnit(minUnitView)) {
                    if (decrementDecade(minDecadeView)) {
                        if (decrementUnit(hourUnitView)) {
                            // Reached only when the hour unit borrowed, so hours were x0 and the
                            // unit already wrapped to 9. If hours were 00 the display rolls to 23
                            // and the day count drops: 1 day 00:00:00 becomes 0 day 23:59:59.
                            if (hourDecadeView.text.toString().toInt() == 0) {
                                hourDecadeView.text = 2.toString()
                                hourUnitView.text = 3.toString()
                                dayUnitView.text = (dayUnitView.text.toString().toInt() - 1).toString()
                            } else {
                                // Hours 10 or 20 become 09 or 19; the decade is nonzero here, so
                                // the wrap to 5 inside decrementDecade never applies.
                                decrementDecade(hourDecadeView)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownWidget)
        val unitSplitMarginPx: Int = context.getDimenPixelOffset(R.dimen.sp13)
        // The text size falls back to the sp13 dimension; despite the name, this value is used
        // as the text size of every digit and separator.
        val unitSplitPaddingPx = typedArray.getDimensionPixelSize(
            R.styleable.CountDownWidget_cdTextSize,
            unitSplitMarginPx
        )
        // The split margin becomes the left and right margin around each separator, defaulting to
        // 0.
        val itemPaddingPx = typedArray.getDimensionPixelSize(R.styleable.CountDownWidget_cdSplitMargin, 0)
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Passing this as root attaches the layout inside this LinearLayout; each findViewById!!
        // throws during construction if the layout lacks that id.
        val rootView = inflater.inflate(R.layout.layout_main_account_countdowntimer, this)
        dayUnitView = rootView.findViewById(R.id.tv_day_unit)!!
        hourDecadeView = rootView.findViewById(R.id.tv_hour_decade)!!
        hourUnitView = rootView.findViewById(R.id.tv_hour_unit)!!
        minDecadeView = rootView.findViewById(R.id.tv_min_decade)!!
        minUnitView = rootView.findViewById(R.id.tv_min_unit)!!
        secDecadeView = rootView.findViewById(R.id.tv_sec_decade)!!
        secUnitView = rootView.findViewById(R.id.tv_sec_unit)!!
        unitSplit1View = rootView.findViewById(R.id.tv_unit_split1)!!
        unitSplit2View = rootView.findViewById(R.id.tv_unit_split2)!!
        unitSplit3View = rootView.findViewById(R.id.tv_unit_split3)!!
        dayUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        hourDecadeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        hourUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        minDecadeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        minUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        secDecadeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        secUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        unitSplit1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        unitSplit2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        unitSplit3View.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSplitPaddingPx.toFloat())
        // The cast requires each separator's parent in the layout to be a LinearLayout; assigning
        // the params back makes the new margins take effect.
        val unitSplit1LayoutParams: LinearLayout.LayoutParams = unitSplit1View.layoutParams as LinearLayout.LayoutParams
        unitSplit1LayoutParams.setMargins(itemPaddingPx, 0, itemPaddingPx, 0)
        unitSplit1View.layoutParams = unitSplit1LayoutParams
        val unitSplit2LayoutParams: LinearLayout.LayoutParams = unitSplit2View.layoutParams as LinearLayout.LayoutParams
        unitSplit2LayoutParams.setMargins(itemPaddingPx, 0, itemPaddingPx, 0)
        unitSplit2View.layoutParams = unitSplit2LayoutParams
        val unitSplit3LayoutParams: LinearLayout.LayoutParams = unitSplit3View.layoutParams as LinearLayout.LayoutParams
        unitSplit3LayoutParams.setMargins(itemPaddingPx, 0, itemPaddingPx, 0)
        unitSplit3View.layoutParams = unitSplit3LayoutParams
        // Recycled only after both dimensions have been read.
        typedArray.recycle()
    }

    /**
     * Steps a tens digit of minutes or seconds, whose range is 0 to 5: 0 wraps to 5 and returns
     * true so the caller borrows from the next digit, otherwise it returns false. Throws
     * NumberFormatException if the view text is not an integer.
     */
    private fun decrementDecade(tv: TextView): Boolean {
        val value = tv.text.toString().toInt() - 1
        if (value < 0) {
            tv.text = 5.toString()
            return true
        }
        tv.text = value.toString()
        return false
    }

    /**
     * Same as decrementDecade for a 0-to-9 unit digit: 0 wraps to 9 and returns true to signal a
     * borrow.
     */
    private fun decrementUnit(tv: TextView): Boolean {
        val value = tv.text.toString().toInt() - 1
        if (value < 0) {
            tv.text = 9.toString()
            return true
        }
        tv.text = value.toString()
        return false
    }

    fun startCountdown(millisUntilFinished: Long, onTick: ((Long) -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        // Milliseconds below a full second are dropped. Example: 90061500 ms is 90061 s, giving 1
        // day, hour 01, minute 01 and second 01.
        val totalSeconds = millisUntilFinished / 1000
        val dayUnit = (totalSeconds / (60 * 60 * 24)).toInt()
        val hour = ((totalSeconds % (60 * 60 * 24)) / (60 * 60)).toInt()
        val minute = ((totalSeconds % (60 * 60)) / (60)).toInt()
        val second = (totalSeconds % (60)).toInt()
        // Each value is split into a tens and a units digit by integer division; the day count is
        // written whole, so more than nine days shows as several characters in the single day
        // view.
        dayDecade = dayUnit / 10
        hourDecade = hour / 10
        hourUnit = hour - hourDecade * 10
        minDecade = minute / 10
        minUnit = minute - minDecade * 10
        secDecade = second / 10
        secUnit = second - secDecade * 10
        dayUnitView.text = dayUnit.toString()
        hourDecadeView.text = hourDecade.toString()
        hourUnitView.text = hourUnit.toString()
        minDecadeView.text = minDecade.toString()
        minUnitView.text = minUnit.toString()
        secDecadeView.text = secDecade.toString()
        secUnitView.text = secUnit.toString()
        // Cancelling first keeps an earlier ticker from decrementing the same views alongside the
        // new one.
        timer?.cancel()
        timer = CountDownTicker(onTick, this, onFinish, millisUntilFinished)
        timer?.start()
    }

    /**
     * Nested so it can call the widget's private decrementDigits; the 1000 ms interval is what
     * makes each tick worth one second.
     */
    private class CountDownTicker(
        private val tickCallback: ((Long) -> Unit)?,
        private val widget: CountDownTimerWidget,
        private val finishCallback: (() -> Unit)?,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The callback receives the timer's remaining time, but the display moves by exactly
            // one second per tick regardless of that value.
            tickCallback?.invoke(millisUntilFinished)
            widget.decrementDigits()
        }

        override fun onFinish() {
            // Only the callback runs; the digits stay as the last tick left them.
            finishCallback?.invoke()
        }
    }

    /**
     * Cancelling does not reset the digits; a later startCountdown rewrites them all.
     */
    fun stop() {
        timer?.cancel()
    }
}
