/*
 * Shows a centred, full-width dialog for the splash permission step and reports the user's choice
 * through a callback. initView saves "app_splash_permission" as true as soon as the view is set
 * up, so the flag is stored whichever button is pressed, or if none is. Each button calls its
 * callback method first and then dismisses the dialog.
 */
package com.quamedex.zhw.lite.ui.main

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogSplashPermissionBinding
import com.quamedex.zhw.lite.extras.CommonUtils

class SplashPermissionDialog : BaseDialogFragment<DialogSplashPermissionBinding>(),
    View.OnClickListener {
    /**
     * May stay null; a click then only dismisses the dialog.
     */
    private var callback: SplashPermissionCallback? = null

    fun setCallback(callback: SplashPermissionCallback) {
        this.callback = callback
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSplashPermissionBinding {
        return DialogSplashPermissionBinding.inflate(inflater, container, false)
    }

    /**
     * The dialog must already exist when this runs.
     */
    override fun initData() {
        val window = dialog?.window
        // The width fills the screen and the height wraps the content; touches outside do not
        // cancel the dialog.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
        // Remember that the permission prompt has been shown
        CommonUtils.appConfig.put("app_splash_permission", true)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                callback?.onCancel()
                dismissDialog()
            }

            R.id.tv_open -> {
                callback?.onConfirm()
                dismissDialog()
            }
        }
    }

    interface SplashPermissionCallback {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * Returns a new dialog with no callback; SplashActivity sets one before showing it.
     */
    companion object Factory {
        fun create(): SplashPermissionDialog {
            return SplashPermissionDialog()
        }
    }
}
