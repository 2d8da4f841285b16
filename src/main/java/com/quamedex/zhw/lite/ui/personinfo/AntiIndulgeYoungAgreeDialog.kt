/*
 * Shows a centered, full-width consent dialog that a touch outside closes. Its protocol link opens
 * the youth-mode agreement page in WebActivity without closing the dialog. A click on either
 * button dismisses the dialog first, and the callback from setCallback runs only when the clicked
 * view's id is R.id.tv_agree.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAntiIndulgeYoungAgreeBinding
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.web.WebActivity

/**
 * Asks for consent to the youth-mode agreement before youth mode is turned on; only 同意 runs the
 * callback.
 */
class AntiIndulgeYoungAgreeDialog : BaseDialogFragment<DialogAntiIndulgeYoungAgreeBinding>(), View.OnClickListener {

    /**
     * The callback is held only in this field; with none set, agreeing just closes the dialog.
     */
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAntiIndulgeYoungAgreeBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.cancelText.setOnClickListener(this)
        binding.agreeText.setOnClickListener(this)
        binding.protocolText.setOnClickCallBack {
            WebActivity.start(hostContext, getStringRes(hostContext, R.string.user_anti_indulge_protocol))
        }
    }

    override fun initData() {
        dialog?.window!!.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        // The dialog is dismissed on either button before the callback is considered.
        dismissDialog()
        if (v?.id == R.id.tv_agree) {
            callback?.invoke()
        }
    }

    override fun getDialogStyle(): Int = R.style.popup_dialog_style
}
