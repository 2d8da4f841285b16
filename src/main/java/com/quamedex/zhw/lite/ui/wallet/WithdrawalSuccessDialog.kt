/*
 * Shows the result of a successful withdrawal request. newInstance packs four values into the
 * arguments: the result object, the payout time in hours, the quick flag and a message. initView
 * reads them back to fill in the account, amount, fee and notice text. The OK button dismisses the
 * dialog and then calls onConfirmListener, which the owner sets after creating the dialog.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogWithdrawalSuccessBinding
import com.quamedex.zhw.lite.vo.WithdrawalResultVO

/**
 * 提现申请成功dialog
 */
class WithdrawalSuccessDialog : BaseDialogFragment<DialogWithdrawalSuccessBinding>() {

    companion object SuccessDialogFactory {
        /**
         * 获取实例
         * @param vo 提现vo
         * @param hours 到账时限
         * @param isQuick 是否快速提现
         * @param msg 快速提现信息
         */
        fun newInstance(
            vo: WithdrawalResultVO,
            hours: Int,
            isQuick: Boolean,
            msg: String?
        ): WithdrawalSuccessDialog {
            val bundle = Bundle()
            bundle.putSerializable("data", vo)
            bundle.putInt("hours", hours)
            bundle.putBoolean("is_quick", isQuick)
            bundle.putString("msg", msg)

            return WithdrawalSuccessDialog().apply { arguments = bundle }
        }
    }

    var onConfirmListener: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWithdrawalSuccessBinding {
        return DialogWithdrawalSuccessBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val vo = arguments?.getSerializable("data") as WithdrawalResultVO
        // The default of 72 applies only when "hours" is absent, and newInstance always stores it.
        val hours = arguments?.getInt("hours", 72)
        val isQuick = arguments?.getBoolean("is_quick", false) as Boolean
        // getString with a default returns "" both when the key is missing and when a null msg was
        // stored, so the cast to String does not meet null here.
        val msg = arguments?.getString("msg", "") as String

        binding.apply {
            tvBindAccount.text = vo.cn
            tvWithdrawalMoney.text = vo.money
            tvWithdrawalCharge.text = vo.fee

            // Only a quick withdrawal with a non-empty message replaces the confirm text. For
            // example, isQuick true with msg "" keeps the text from the layout.
            if (isQuick && msg.isNotEmpty()) tvConfirmMsg.text = msg

            // The hours value appears three times in the notice, so passing 24 gives "24小时内"
            // throughout. The fee in this sentence comes from vo.withDrawFee, not from vo.fee
            // shown above.
            tvNotice1.text =
                "1.提现金额申请成功，在平台操作完成提现操作以后，工作人员会在${hours}小时内提现到账。（为什么要${hours}小时内到账，因为平台的开放性.用户租用账户用来排位，喊话广告，逃跑恶意行为等，给号主${hours}小时作为追责时间）暂时只支持支付宝，${vo.withDrawFee!!}手续费；"

            btnOk.setOnClickListener {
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

        // Only taps outside are blocked here. Whether the back key can close it is left to the
        // dialog's cancelable setting.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }
}
