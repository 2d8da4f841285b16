/*
 * Shows a guide dialog that records when it was shown and sends the user on to
 * RealNameVerifyActivity. The isForce argument, set through newInstance, hides the later button.
 * Otherwise that button dismisses the dialog and runs the callback registered through
 * setDismissCallback.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogRealNameVerifyBinding
import com.quamedex.zhw.lite.extras.CommonUtils

/**
 * 实名认证指引弹窗
 */
class RealNameVerifyDialog : BaseDialogFragment<DialogRealNameVerifyBinding>() {
    companion object {
        fun newInstance(isForce: Boolean = false): RealNameVerifyDialog {
            val bundle = Bundle()
            bundle.putBoolean("isForce", isForce)
            return RealNameVerifyDialog().apply {
                arguments = bundle
            }
        }
    }

    private var dismissCallback: (() -> Unit)? = null

    override fun initView() {
        // Stores the current time under app_real_name_dialog_time each time the view is
        // initialised, so the value is the moment the dialog last appeared.
        CommonUtils.getAppConfig().put(
            "app_real_name_dialog_time",
            System.currentTimeMillis()
        )
        // Requires the isForce argument, which newInstance always sets.
        val isForce = arguments?.get("isForce") as Boolean
        if (isForce) {
            binding.btnLater.visibility = View.GONE
        }
        binding.btnLater.setOnClickListener {
            dismissDialog()
            // Only the later button runs the callback. Going to verification, pressing back or
            // touching outside the dialog never runs it.
            if (!isForce) {
                dismissCallback?.invoke()
            }
        }
        binding.btnGo.setOnClickListener {
            dismissDialog()
            startActivity(Intent(hostContext, RealNameVerifyActivity::class.java))
        }
    }

    override fun initData() {
        // Expects a showing dialog window. The dialog spans the full width, wraps its height and
        // is centred, and back or an outside touch cancels it.
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRealNameVerifyBinding {
        return DialogRealNameVerifyBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }
}
