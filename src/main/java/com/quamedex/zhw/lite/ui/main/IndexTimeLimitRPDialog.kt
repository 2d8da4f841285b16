/*
 * Shows a timed red-packet offer from an RPTimeLimitVO passed in the arguments. It sets a shared
 * app flag and fills in the amount and the threshold text. A countdown keeps writing the remaining
 * seconds into that same object and dismisses the dialog when it finishes. Either button posts the
 * object, with its updated count_down, on the "index_random_rp_float_show" channel.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogTimeLimitRpBinding
import com.quamedex.zhw.lite.vo.RPTimeLimitVO
import com.jeremyliao.liveeventbus.LiveEventBus

class IndexTimeLimitRPDialog : BaseDialogFragment<DialogTimeLimitRpBinding>() {

    override fun getDialogStyle() = R.style.popup_dialog_style

    companion object {
        fun newInstance(vo: RPTimeLimitVO): IndexTimeLimitRPDialog {
            return IndexTimeLimitRPDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("data", vo)
                this.arguments = bundle
            }
        }
    }

    override fun initView() {
        // Expects the "data" argument that newInstance sets; the cast fails if it is absent.
        val data = arguments?.getSerializable("data") as RPTimeLimitVO
        App.instance().isShownTimeLimitRP = true
        binding.tvLimitRedPrice.text = data.money

        // Only the exact value "0" gives the no-threshold text; "50" becomes 满50元可用.
        val ths = if (!data.use_threshold.isNullOrEmpty() && data.use_threshold == "0") {
            "无门槛红包"
        } else {
            "满${data.use_threshold}元可用"
        }
        binding.tvLimitRedDec.text = ths
        // the remaining time is written back to the data in seconds
        binding.countDownWidget.startCountdown(data.count_down * 1000L, { millisLeft ->
            data.count_down = (millisLeft / 1000L).toInt()
        }) {
            dismissDialog()
        }


        binding.ivClose.setOnClickListener {
            LiveEventBus.get<RPTimeLimitVO>("index_random_rp_float_show").post(data)
            dismissDialog()
        }
        binding.tvOk.setOnClickListener {
            LiveEventBus.get<RPTimeLimitVO>("index_random_rp_float_show").post(data)
            dismissDialog()
        }
    }

    override fun initData() {
        dialog?.window!!.apply {
            this.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            this.setGravity(Gravity.CENTER)
        }
        // Touches outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTimeLimitRpBinding {
        return DialogTimeLimitRpBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // Stops the countdown while the binding is still available.
        binding.countDownWidget.stop()
        super.onDestroyView()
    }
}
