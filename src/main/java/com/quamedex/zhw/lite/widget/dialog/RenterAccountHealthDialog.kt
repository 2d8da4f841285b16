package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.databinding.DialogRenterAccountHealthBinding

/**
 * @Description 弹窗
 */
class RenterAccountHealthDialog : BaseDialogFragment() {
    private val binding get() = DialogRenterAccountHealthBinding.bind(requireView())


    interface OnHealthActionListener {
        fun onCancel()
        fun onRenter()
    }

    private var listener: OnHealthActionListener? = null

    companion object RenterAccountHealthDialogFactory {
        fun newInstance(message: String): RenterAccountHealthDialog {
            val args = Bundle().also { args -> args.putString("message", message) }
            return RenterAccountHealthDialog().also { fragment -> fragment.arguments = args }
        }
    }

    fun setListener(l: OnHealthActionListener) {
        listener = l
    }

    fun getListener(): OnHealthActionListener? = listener

    override fun initView() {
        // Throws if "message" is missing, because a null cannot be cast to a non-null String.
        val message = arguments?.get("message") as String
        binding.tvErrorMsg.text = message
        // The dialog is dismissed before the listener runs; if no listener was set, the click only
        // closes the dialog.
        binding.btnCancel.setOnClickListener {
            if (dialog!!.isShowing) {
                dismiss()
            }
            listener?.onCancel()
        }

        binding.btnRenter.setOnClickListener {
            if (dialog!!.isShowing) {
                dismiss()
            }
            listener?.onRenter()
        }
    }

    override fun setupWindow() {
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_renter_account_health
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
