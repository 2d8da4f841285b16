/*
 * Shows a modal hint when an order is refused with one of a few error codes. newInstance stores
 * the code and message, and initView sets the message and chooses the title and which controls
 * appear for that code. Back presses and outside taps are disabled, so only the buttons close it,
 * and one button also opens customer service.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogOrderLimitHintBinding
import com.quamedex.zhw.lite.extras.gone
import com.quamedex.zhw.lite.extras.visible
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity

/**
 * 下单限制提示
 */
class OrderLimitHintDialog : BaseDialogFragment<DialogOrderLimitHintBinding>() {

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOrderLimitHintBinding {
        return DialogOrderLimitHintBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.let { viewBinding ->
            viewBinding.tvMessage.text = arguments?.get("errorMsg") as String
            // Code 20203 shows only the single close button. Codes 20412 and 200714 show the
            // action row and the second hint line, and differ only in title. Any other code keeps
            // the layout defaults.
            when (arguments?.get("errorCode") as Int) {
                20203 -> {
                    viewBinding.llAction.gone()
                    viewBinding.tvClose2.visible()
                    viewBinding.tvHintTitle.text = "下单提示"
                    viewBinding.tvHintMessage2.gone()
                }
                20412 -> {
                    viewBinding.llAction.visible()
                    viewBinding.tvClose2.gone()
                    viewBinding.tvHintTitle.text = "下单提示"
                    viewBinding.tvHintMessage2.visible()
                }
                200714 -> {
                    viewBinding.llAction.visible()
                    viewBinding.tvClose2.gone()
                    viewBinding.tvHintTitle.text = "撤单提示"
                    viewBinding.tvHintMessage2.visible()
                }
            }
            // All three listeners are bound whatever the code. Controls hidden by the branch above
            // simply cannot be tapped.
            viewBinding.tvCustomerService.setOnClickListener(this::onServiceClick)
            viewBinding.tvClose.setOnClickListener(this::onCloseClick)
            viewBinding.tvClose2.setOnClickListener(this::onConfirmClick)
        }
    }


    private fun onServiceClick(view: View) {
        dismissDialog()
        // The activity starts through the fragment's own startActivity, unlike OrderFailDialog,
        // which uses hostContext.
        startActivity(
            Intent(hostContext, CustomerServiceActivity::class.java)
        )
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    /**
     * This does the same as onCloseClick. tvClose2 is the close control for code 20203.
     */
    private fun onConfirmClick(view: View) {
        dismissDialog()
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // setCancelable(false) blocks the back key, and the next line blocks outside taps, so only
        // the buttons dismiss the dialog.
        this.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        fun newInstance(code: Int, errorMsg: String): OrderLimitHintDialog {
            val bundle = Bundle().apply {
                // The code is stored as an Int because initView casts it back to Int for the when
                // branch.
                putInt("errorCode", code)
                putString("errorMsg", errorMsg)
            }
            return OrderLimitHintDialog().apply {
                arguments = bundle
            }
        }
    }
}
