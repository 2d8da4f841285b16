/*
 * Shows a centered QQ auto-login dialog that tapping outside cannot dismiss. It hands the login to
 * QQAutoLoginVM and closes when the view model reports a result or an error. newInstance stores
 * the QQAutoLoginVO in the arguments under "data", and initView reads it back before starting
 * autoLogin. On error, the dialog also shows a toast and posts true to the "qq_auto_login_error"
 * event bus channel.
 */
package com.quamedex.zhw.lite.ui.fastlogin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogQqAutoLoginBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import com.jeremyliao.liveeventbus.LiveEventBus

class QQAutoLoginDialog : BaseDialogFragment<DialogQqAutoLoginBinding>() {

    private val viewModel: QQAutoLoginVM by viewModels()

    companion object Factory {
        // Build the dialog through this method, because initView reads "data" from the arguments.
        fun newInstance(qqAutoLoginVO: QQAutoLoginVO): QQAutoLoginDialog {
            val args = Bundle()
            args.putSerializable("data", qqAutoLoginVO)
            val fragment = QQAutoLoginDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getDialogStyle(): Int =
        R.style.popup_dialog_style

    override fun initView() {
        // A dialog created without newInstance has no "data", so this cast throws.
        val data = arguments?.getSerializable("data") as QQAutoLoginVO
        viewModel.launchResult.observe(this) {
            onAutoLoginFinished(it)
        }
        viewModel.errorMessage.observe(this) {
            onAutoLoginError(it)
        }
        viewModel.autoLogin(hostContext, requireActivity().supportFragmentManager, data)
    }

    private fun onAutoLoginError(message: String) {
        CommonUtils.showToast(message)
        LiveEventBus.get<Boolean>("qq_auto_login_error").post(true);
        dismissDialog()
    }

    /**
     * The dialog closes whatever the launched value is.
     */
    private fun onAutoLoginFinished(launched: Boolean) {
        dismissDialog()
    }

    override fun initData() {
        val win = dialog?.window
        // The !! throws if the dialog has no window yet.
        win!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        win.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogQqAutoLoginBinding {
        return DialogQqAutoLoginBinding.inflate(inflater, container, false)
    }
}
