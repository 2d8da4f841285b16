/*
 * Shows a full-width, centered dialog saying the daily withdrawal limit is reached. newInstance
 * stores the message in the arguments, and initView puts it into the text view. The OK button
 * closes the dialog and then calls the optional confirm callback.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogWithdrawalLimitBinding

/**
 * 每日提现限额已到达 dialog
 */
class WithdrawalLimitDialog : BaseDialogFragment<DialogWithdrawalLimitBinding>() {

    companion object LimitDialogFactory {
        /**
         * 获取实例
         * @param msg 每日提现限额已达 消息
         */
        fun newInstance(msg: String?): WithdrawalLimitDialog {
            val bundle = Bundle()
            // The message travels in the arguments under "msg", so it is kept when the fragment is
            // recreated; a null msg leaves the text view empty.
            bundle.putString("msg", msg)

            return WithdrawalLimitDialog().apply { arguments = bundle }
        }
    }

    var onConfirmListener: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWithdrawalLimitBinding {
        return DialogWithdrawalLimitBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.apply {
            tvMsg.text = arguments?.get("msg") as String?
            btnOk.setOnClickListener {
                // The dialog is dismissed first, so the callback runs after the dialog has begun
                // closing.
                dismissDialog()
                onConfirmListener?.invoke()
            }
        }
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        // Neither the back key nor a tap outside closes it, which leaves the OK button as the
        // user's way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }
}
