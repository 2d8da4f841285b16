/*
 * Shows a rotating sequence of strings in a two-view TextSwitcher, styling every TextView the
 * factory makes with text color, size and gravity from XML attributes. setTexts loads a list and
 * shows its first entry. showNextText advances a wrapping index, and autoPlay starts a main-thread
 * coroutine that calls it on a timer. currentPos and mTexts are the shared state. setTexts stops
 * any running timer, so autoPlay must be called after it.
 */
package com.quamedex.zhw.lite.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.getColorRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * TextSwitcher that cycles through a list of strings, advancing every 3 seconds while autoPlay is
 * running; the coroutine scope runs on the main thread so showNextText can touch the view.
 * (TextSwitcher.setText itself calls the framework's showNext to flip its two views.)
 */
class AdvTextSwitcher(
    private val mContext: Context,
    attrs: AttributeSet?
) : TextSwitcher(mContext, attrs), CoroutineScope {

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var currentPos = 0
    private var mTexts = arrayListOf<String>()
    private var autoPlayJob: Job? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AdvTextSwitcher)
        val textColor = ta.getColor(
            R.styleable.AdvTextSwitcher_advTextColor,
            mContext.getColorRes(R.color.color_df_gray_level1)
        )
        val textSize = ta.getDimensionPixelSize(
            R.styleable.AdvTextSwitcher_advTextSize,
            16
        ).toFloat()
        // Maps the attribute: 0 gives LEFT, 2 gives RIGHT, and 1 (the default) or any other value
        // gives CENTER_VERTICAL.
        val textGravity = when (ta.getInt(R.styleable.AdvTextSwitcher_advGravity, 1)) {
            0 -> Gravity.LEFT
            1 -> Gravity.CENTER_VERTICAL
            2 -> Gravity.RIGHT
            else -> Gravity.CENTER_VERTICAL
        }
        ta.recycle()

        // The factory runs once for each of the switcher's two views, so both get the same
        // styling.
        setFactory {
            TextView(mContext).also {
                it.gravity = textGravity
                it.textSize = textSize
                it.setTextColor(textColor)
            }
        }
        inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.text_switcher_in)
        outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.text_switcher_out)
    }

    private fun updateText() = setText(mTexts[currentPos])

    fun autoPlay() {
        if (mTexts.size > 1) {
            autoPlayJob =
                launch {
                    // Runs at most 1000 ticks of 3000 ms, about 50 minutes, after which the job
                    // ends and rotation stops; it only starts when there are at least two strings.
                    repeat(1000) {
                        delay(3000)
                        showNextText()
                    }
                }
        }
    }

    fun showNextText() {
        if (mTexts.isNotEmpty()) {
            // Wraps around: with three strings, position 2 goes back to 0.
            if (currentPos < mTexts.size - 1) {
                //防止变量溢出
                currentPos++
            } else {
                currentPos = 0
            }
            updateText()
        }
    }

    fun setTexts(texts: ArrayList<String>): AdvTextSwitcher {
        // Cancelling here means a new list does not rotate until autoPlay is called again; an
        // empty list leaves currentPos and the shown text unchanged.
        autoPlayJob?.cancel()
        mTexts.clear()
        mTexts.addAll(texts)
        if (mTexts.isNotEmpty()) {
            currentPos = 0
            updateText()
        }
        return this
    }

    fun getCurrentText(): String {
        if (mTexts.isNotEmpty()) {
            return mTexts[currentPos]
        }
        return ""
    }

    /**
     * Returns the backing list itself, so changes made by the caller alter what the switcher
     * cycles through.
     */
    fun getLoopTexts(): ArrayList<String> {
        return mTexts
    }

    /**
     * The timer job is cancelled before the view leaves the window, so it no longer drives text
     * changes.
     */
    override fun onDetachedFromWindow() {
        //移时关闭协程
        autoPlayJob?.cancel()
        super.onDetachedFromWindow()
    }
}
