/*
 * Dialog that shows a verification message, with its title and confirm label chosen by a status
 * code. Callers build it through newInstance, which stores the status and message in arguments.
 * They may register a ConfirmListener, which runs after the dialog is dismissed when OK is tapped.
 * initView reads the arguments. initData makes the window full width and centered, and lets a tap
 * outside close it.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogBirthdayVerifyBinding

class BirthDayVerifyDialog : BaseDialogFragment<DialogBirthdayVerifyBinding>(), View.OnClickListener {

    companion object FACTORY {
        fun newInstance(verifyStatus: Int, message: String?): BirthDayVerifyDialog {
            val args = Bundle()
            args.putInt("verifyStatus", verifyStatus)
            args.putString("message", message)
            val fragment = BirthDayVerifyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept only as a field, not in arguments, so it stays null unless setConfirmListener is called
     * on this instance.
     */
    private var confirmListener: ConfirmListener? = null

    interface ConfirmListener {
        fun onClick()
    }

    override fun initView() {
        binding.cancelButton.setOnClickListener(this)
        binding.okButton.setOnClickListener(this)
        // getInt yields 0 when the key is absent. Any status other than 1, 102 or 103 falls to the
        // else branch and keeps the layout's own title and button text.
        when (arguments?.getInt("verifyStatus")) {
            1 -> {
                binding.titleText.text = "温馨提示"
                binding.okButton.text = "好的"
            }

            102 -> {
                binding.titleText.text = "温馨提示"
                binding.okButton.text = "去实名"
            }

            103 -> {
                binding.titleText.text = "信息异常！"
                binding.okButton.text = "查看实名信息"

            }

            else -> {

            }
        }
        binding.contentText.text = arguments?.getString("message")

    }

    override fun initData() {
        // The !! throws if the fragment has no dialog at this point.
        val window: Window = dialog?.window!!
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBirthdayVerifyBinding {
        return DialogBirthdayVerifyBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                dismiss()
            }

            R.id.btn_ok -> {
                // Dismiss comes first, so the listener runs while the dialog is already closing;
                // cancel only dismisses.
                dismiss()
                confirmListener?.onClick()
            }

            else -> {}
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    fun setConfirmListener(confirmListener: ConfirmListener) {
        this.confirmListener = confirmListener
    }
}
