package com.quamedex.zhw.lite.widget

import android.os.CountDownTimer

/**
 * A count-down that hands its ticks and its end to a listener.
 */
class RepairCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val listener: CountDownListener) :
    CountDownTimer(millisInFuture, countDownInterval) {

    interface CountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    /**
     * Ticks are never reported at zero; only onFinish marks the end.
     */
    override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

    override fun onFinish() = listener.onFinish()
}
