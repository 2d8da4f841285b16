/*
 * Shows a bottom-anchored payment-password sheet that collects a password and passes it to a
 * registered listener. newInstance stores the hint text in the fragment arguments, and initView
 * reads it back through content. initView also wires the three tap targets and focuses the
 * password field. setupWindow sizes and positions the window and forces the keyboard open. onClick
 * checks the entry before handing it to the listener; the forget and close taps only navigate or
 * dismiss.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.util.AppInstallChecker
import com.quamedex.zhw.lite.widget.dialog.BaseDialogFragment
import com.hjq.toast.ToastUtils

class PayPasswordDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The text goes into the arguments Bundle, so it survives fragment recreation, unlike the
         * listener field.
         */
        fun newInstance(content: String) =
            PayPasswordDialog().apply { arguments = Bundle().apply { putString("content", content) } }
    }

    /**
     * Returns "" if the key is absent; requireArguments throws if the dialog was built without
     * arguments instead of through newInstance.
     */
    private val content: String
        get() = requireArguments().getString("content", "")

    interface OnPasswordConfirmListener {
        fun onPasswordConfirmed(dialog: DialogFragment, pwd: String)
    }

    /**
     * If no listener is set, the pay tap does nothing; forget and close still work.
     */
    private var listener: OnPasswordConfirmListener? = null
    /**
     * The listener is a plain field, so a recreated fragment has none until this is called again.
     */
    fun setPasswordListener(l: OnPasswordConfirmListener) {
        listener = l
    }

    fun showDialog(manager: FragmentManager) = show(manager)

    override fun initView() {
        // content becomes the field's hint, not its text, so it never reaches the listener.
        requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).hint = content
        requireView().findViewById<AppCompatButton>(R.id.btn_pay).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_forget).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).requestFocus()
        requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).isFocusable = true
        requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).isFocusableInTouchMode = true
        // On matching devices, use a plain text input type and mask the characters instead
        if (AppInstallChecker.shouldUseTextInputType()&&(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)) {
            // Applies only on API 27 (O_MR1) and up when the checker agrees; otherwise the
            // layout's own input type is kept.
            requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).inputType =
                InputType.TYPE_CLASS_TEXT
            requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).transformationMethod =
                PasswordTransformationMethod.getInstance()
        }

    }

    override fun setupWindow() {
        // The !! throws if the dialog or its window is null when this runs.
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setWindowAnimations(R.style.DialogAnimationPreview)
            dialog?.setCanceledOnTouchOutside(true)
            // Keeps the keyboard visible so the field focused in initView can be typed into at
            // once.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_pay -> {
                val password =
                    requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).text.toString()
                // Whitespace-only entries are rejected, but a valid entry is passed on untrimmed:
                // " 12 " reaches the listener as " 12 ".
                if (password.trim().isEmpty()) {
                    ToastUtils.show("请输入支付密码")
                    return
                }
                // The dialog is not dismissed here; the listener gets it as a parameter to close
                // it itself.
                listener?.onPasswordConfirmed(
                    this,
                    requireView().findViewById<AppCompatEditText>(R.id.et_pay_password).text.toString()
                )
            }

            R.id.tv_forget -> {
                startActivity(Intent(context, ForgetPayPasswordActivity::class.java))
                // Dismissed after the activity starts, so the sheet is gone when the user returns.
                dismiss()
            }

            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_pay_password

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
