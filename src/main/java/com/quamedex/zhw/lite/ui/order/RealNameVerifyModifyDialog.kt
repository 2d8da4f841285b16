/*
 * Dialog shown when real-name verification needs changing: newInstance stores a flag and a message
 * in the arguments, initView reads them back to pick which buttons show, and initData sizes the
 * window. Close and cancel only dismiss; modify dismisses and then runs the listener set through
 * setOnConfirmListener, which is held only in a field, not in the arguments.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogRealNameVerifyModifyBinding

class RealNameVerifyModifyDialog : BaseDialogFragment<DialogRealNameVerifyModifyBinding>() {
    private var onConfirmAction:(()->Unit)? = null

    override fun initView() {
        // Both keys must be present, as newInstance puts them; the casts assume a Boolean and a
        // String.
        val hasCount = arguments?.get("hasCount") as Boolean
        val message = arguments?.get("message") as String
        binding.run {
            tvErrorMsg.text = message
            // With hasCount true the know button is hidden and the bottom line shown; otherwise
            // the reverse. Cancel and modify are left as the layout sets them.
            if (hasCount) {
                btnKnow.visibility = View.GONE
                bottomLine.visibility = View.VISIBLE
            } else {
                btnKnow.visibility = View.VISIBLE
                bottomLine.visibility = View.GONE
            }
            btnKnow.setOnClickListener(this@RealNameVerifyModifyDialog::onCloseClick)
            btnCancel.setOnClickListener(this@RealNameVerifyModifyDialog::onCancelClick)
            btnModify.setOnClickListener(this@RealNameVerifyModifyDialog::onConfirmClick)
        }
    }

    override fun initData() {
        // Full width and content height, centred on screen.
        dialog?.window!!.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.CENTER)
        }

        // 设置点击外部是否可以取消
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogRealNameVerifyModifyBinding {
        return DialogRealNameVerifyModifyBinding.inflate(inflater, container, false)
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onConfirmClick(view: View) {
        // Dismissal is requested before the listener runs; with no listener set, modify acts like
        // cancel.
        dismissDialog()
        onConfirmAction?.invoke()
    }

    fun setOnConfirmListener(listener: (()->Unit)?) {
        onConfirmAction = listener
    }

    companion object {
        fun newInstance(hasCount: Boolean, message: String): RealNameVerifyModifyDialog {
            val args = Bundle().apply {
                putBoolean("hasCount", hasCount)
                putString("message", message)
            }
            return RealNameVerifyModifyDialog().apply {
                arguments = args
            }
        }
    }
}
