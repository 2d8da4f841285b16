package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogPayPasswordBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.util.AppInstallChecker

/**
 * Bottom sheet asking for the pay password; the title says why it is asked. What the password is
 * for is up to the listener, which also decides when the dialog closes.
 */
class PayPasswordDialog : BaseDialogFragment<DialogPayPasswordBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(title: String): PayPasswordDialog {
            return PayPasswordDialog().apply { arguments = Bundle().apply { putString("title", title) } }
        }
    }

    interface OnPasswordConfirmListener {
        fun onPasswordConfirmed(dialog: DialogFragment, pwd: String)
    }

    private var listener: OnPasswordConfirmListener? = null

    fun setPasswordListener(l: OnPasswordConfirmListener) {
        listener = l
    }

    override fun initView() {
        binding.apply {
            aliasText.text = arguments?.getString("title")
            payButton.setOnClickListener(this@PayPasswordDialog)
            forgetText.setOnClickListener(this@PayPasswordDialog)
            closeImage.setOnClickListener(this@PayPasswordDialog)
            payPasswordInput.requestFocus()
            // Devices whose keyboards handle a masked text field better get one instead.
            if (AppInstallChecker.shouldUseTextInputType() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                payPasswordInput.inputType = InputType.TYPE_CLASS_TEXT
                payPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setWindowAnimations(R.style.DialogAnimationPreview)
            dialog?.setCanceledOnTouchOutside(true)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPayPasswordBinding.inflate(inflater, container, false)

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay -> {
                val password = binding.payPasswordInput.text.toString().trim()
                if (password.isEmpty()) {
                    CommonUtils.showToast("请输入支付密码")
                    return
                }
                listener?.onPasswordConfirmed(this, password)
            }
            R.id.tv_forget -> {
                startActivity(Intent(mContext, ForgetPayPasswordActivity::class.java))
                dismiss()
            }
            R.id.iv_close -> dismiss()
        }
    }
}
