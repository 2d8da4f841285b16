/*
 * Shows a centered prompt to complete real-name verification. The go button opens
 * RealNameVerifyActivity and closes the dialog. The later button or a tap outside only closes it.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogRealNameNoticeBinding

class RealNameNoticeDialog : BaseDialogFragment<DialogRealNameNoticeBinding>() {

    override fun getDialogStyle(): Int =
        R.style.popup_dialog_style

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRealNameNoticeBinding = DialogRealNameNoticeBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.btnGo.setOnClickListener {
            // The verification screen is started before the dismiss, with the host context as its
            // launcher.
            startActivity(Intent(hostContext, RealNameVerifyActivity::class.java))
            dismissDialog()
        }
        binding.btnLater.setOnClickListener {
            dismissDialog()
        }
    }

    override fun initData() {
        // The window is set to full width and content height. The assertion throws if no window
        // exists yet.
        dialog?.window!!.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        fun newInstance(): RealNameNoticeDialog = RealNameNoticeDialog()
    }
}
