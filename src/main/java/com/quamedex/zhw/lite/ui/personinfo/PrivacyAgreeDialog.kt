/*
 * Shows a centered dialog asking the user to accept the platform service and privacy protocols.
 * Link taps in the protocol text arrive as an index, and each opens the matching protocol URL in
 * WebActivity. Cancel only dismisses the dialog. Agree dismisses it and then runs the callback
 * stored through setCallback. With no callback set, agree behaves like cancel.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogPrivacyAgreeBinding
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView

class PrivacyAgreeDialog : BaseDialogFragment<DialogPrivacyAgreeBinding>(),
    View.OnClickListener {

    /**
     * Stays null until setCallback is called, and it is only read when agree is tapped.
     */
    private var callback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPrivacyAgreeBinding {
        return DialogPrivacyAgreeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.run {
            cancelText.setOnClickListener(this@PrivacyAgreeDialog)
            agreeText.setOnClickListener(this@PrivacyAgreeDialog)
            protocolText.setOnClickCallBack(object :
                AutoLinkStyleTextView.AutoLinkClickListener {
                override fun onLinkClick(position: Int) {
                    // Index 0 maps to the service protocol and 1 to the privacy protocol. Any
                    // other index is ignored.
                    when (position) {
                        0 -> {
                            WebActivity.start(
                                hostContext,
                                getStringRes(hostContext, R.string.platform_server_protocol)
                            )
                        }

                        1 -> {
                            WebActivity.start(
                                hostContext,
                                getStringRes(hostContext, R.string.user_privacy_protocol)
                            )
                        }
                    }
                }
            })
        }
    }

    override fun initData() {
        // The window is made full width and content high. The assertion throws if the dialog or
        // its window is absent when initData runs.
        dialog?.window!!.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        // Tapping outside closes the dialog like cancel, so the agree callback is not invoked.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismissDialog()
            }

            R.id.tv_agree -> {
                // The dialog is dismissed first, so it is already closing when the callback runs.
                dismissDialog()
                callback?.invoke()
            }
        }
    }

    override fun getDialogStyle(): Int =
        R.style.popup_dialog_style

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }


    companion object {
        fun newInstance(): PrivacyAgreeDialog {
            return PrivacyAgreeDialog()
        }
    }
}
