/*
 * A centered, full-width dialog with two buttons. One dismisses the dialog and opens
 * CustomerServiceActivity; the other only dismisses it. A touch outside also cancels it.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogOrderListQuestionBinding
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity

class OrderListQuestionDialog : BaseDialogFragment<DialogOrderListQuestionBinding>() {
    private fun onContactClicked(view: View?) {
        // The dialog is dismissed first, then the customer service screen is started from
        // hostContext.
        dismissDialog()
        startActivity(Intent(hostContext, CustomerServiceActivity::class.java))
    }

    private fun onCloseClicked(view: View?) {
        dismissDialog()
    }

    override fun initView() {
        binding.tvService.setOnClickListener { view: View? ->
            onContactClicked(
                view
            )
        }
        binding.tvKnow.setOnClickListener { view: View? ->
            onCloseClicked(
                view
            )
        }
    }

    override fun initData() {
        // Dialog and window are asserted non-null, so this sizing must run after the dialog
        // exists. The window spans the full width and wraps its content height.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogOrderListQuestionBinding {
        return DialogOrderListQuestionBinding.inflate(inflater, parent, false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    companion object {
        fun newInstance(): OrderListQuestionDialog {
            return OrderListQuestionDialog()
        }
    }
}
