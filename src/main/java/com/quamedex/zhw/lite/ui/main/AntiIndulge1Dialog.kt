/*
 * Shows an anti-indulgence notice built from the AntiIndulgeDialogVO stored in the fragment
 * arguments under "data". initView fills two sections, one for ordering limits and one for
 * recharge limits, from orderData and rechargeData. A line is hidden when its values are absent,
 * and a section is hidden when it has no data or none of its lines stayed visible. A five-second
 * CountDownTimer counts down on the confirm text and then enables it at full alpha; clicking it
 * dismisses the dialog. initData sizes the window and makes the dialog non-cancelable.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAntiIndulge1Binding
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.AntiIndulgeDialogVO

/**
 * <pre>
 *     Description：防沉迷弹框
 * </pre>
 */
class AntiIndulge1Dialog : BaseDialogFragment<DialogAntiIndulge1Binding>() {

    companion object {

        /**
         * The value object has to be Serializable because it travels through the arguments Bundle,
         * and initView reads it back under the same "data" key.
         */
        fun newInstance(antiIndulgeDialogVO: AntiIndulgeDialogVO): AntiIndulge1Dialog {
            val args = Bundle()
            args.putSerializable("data", antiIndulgeDialogVO)
            val fragment = AntiIndulge1Dialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // The cast is unchecked against null, so opening the dialog without newInstance fails here
        // with an exception.
        val antiIndulgeDialogVO: AntiIndulgeDialogVO =
            arguments?.getSerializable("data") as AntiIndulgeDialogVO
        val orderData = antiIndulgeDialogVO.orderData
        if (orderData == null) {
            binding.limitLayout1.visibility = View.GONE
        } else {
            // Both bounds must be positive; if either one is 0 or negative, the window line is
            // hidden. The stored values are seconds, so multiplying by 1000 gives milliseconds,
            // e.g. 3600 becomes 3600000.
            if (orderData.rent_time_day_begin > 0 && orderData.rent_time_day_end > 0) {
                val begin =
                    TimeUtils.formatTime(orderData.rent_time_day_begin * 1000, TimeUtils.getTimePattern())
                val end =
                    TimeUtils.formatTime(orderData.rent_time_day_end * 1000, TimeUtils.getTimePattern())
                binding.orderLimit1Text.text = "每日${begin}——${end}禁止下单"
            } else {
                binding.orderLimit1Text.visibility = View.GONE
            }
            var limit2Str = ""
            // A value of 0 still counts as a limit and is shown as "0小时". If only the holiday
            // value is set, the text starts with just the parenthetical part.
            if (orderData.dingdan_hour_day >= 0) {
                limit2Str = "每日下单时长不得超过${orderData.dingdan_hour_day}小时"
            }
            if (orderData.dingdan_hour_holiday >= 0) {
                limit2Str += "（节假日${orderData.dingdan_hour_holiday}小时）"
            }
            if (limit2Str.isEmpty()) {
                binding.orderLimit2Text.visibility = View.GONE
            } else {
                binding.orderLimit2Text.text = limit2Str
            }
            // This check reads the visibility values set just above, so it has to run after both
            // lines have been filled in.
            if (binding.orderLimit1Text.visibility != View.VISIBLE &&
                binding.orderLimit2Text.visibility != View.VISIBLE
            ) {
                binding.limitLayout1.visibility = View.GONE
            } else {
                binding.limitLayout1.visibility = View.VISIBLE
            }
        }
        val rechargeData = antiIndulgeDialogVO.rechargeData
        if (rechargeData == null) {
            binding.limitLayout2.visibility = View.GONE
        } else {
            if (rechargeData.start_time > 0 && rechargeData.end_time > 0) {
                val begin =
                    TimeUtils.formatTime(rechargeData.start_time * 1000, TimeUtils.getTimePattern())
                val end =
                    TimeUtils.formatTime(rechargeData.end_time * 1000, TimeUtils.getTimePattern())
                binding.rechargeLimit1Text.text = "每日${begin}——${end}禁止充值"
            } else {
                binding.rechargeLimit1Text.visibility = View.GONE
            }
            var limit2Str = ""
            // The two parts are concatenated. For example, moneyDay 200 and moneyMonth 400 give
            // "…200元；每月不得超过400元". When moneyDay is negative, only the monthly part remains.
            if (rechargeData.moneyDay >= 0) {
                limit2Str = "单次充值金额不得超过${rechargeData.moneyDay}元；"
            }
            if (rechargeData.moneyMonth >= 0) {
                limit2Str += "每月不得超过${rechargeData.moneyMonth}元"
            }
            if (limit2Str.isEmpty()) {
                binding.rechargeLimit2Text.visibility = View.GONE
            } else {
                binding.rechargeLimit2Text.text = limit2Str
            }
            if (binding.rechargeLimit1Text.visibility != View.VISIBLE &&
                binding.rechargeLimit2Text.visibility != View.VISIBLE
            ) {
                binding.limitLayout2.visibility = View.GONE
            } else {
                binding.limitLayout2.visibility = View.VISIBLE
            }
        }

        // The tick label uses integer division, so 3999 ms left shows as "3s".
        val countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.knowText.text = "我知道了（${millisUntilFinished / 1000}s）"
            }

            // Only onFinish restores the enabled state, full alpha and the plain label.
            override fun onFinish() {
                binding.knowText.apply {
                    isEnabled = true
                    alpha = 1F
                    text = "我知道了"
                }
            }

        }
        countDownTimer.start()

        binding.knowText.setOnClickListener {
            if (dialog!!.isShowing) {
                dismiss()
            }
        }

        binding.knowLinkText.setOnClickListener {
            WebActivity.start(hostContext, getStringRes(hostContext, R.string.user_anti_indulge_protocol))
        }
    }

    /**
     * The window is full width, wraps its content and is centered. Setting isCancelable to false
     * blocks the back key, and the next call blocks outside touches.
     */
    override fun initData() {
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAntiIndulge1Binding = DialogAntiIndulge1Binding.inflate(inflater, container, false)
    override fun getDialogStyle(): Int = R.style.popup_dialog_style
}
