/*
 * A dialog fragment showing a fixed recharge-pause notice. Its one button dismisses it, and
 * tapping outside also closes it. newInstance takes no arguments, so the layout alone supplies the
 * content.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogRechargePauseBinding

class RechargePauseDialog : BaseDialogFragment<DialogRechargePauseBinding>() {


    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRechargePauseBinding {
        return DialogRechargePauseBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(): RechargePauseDialog {
            return RechargePauseDialog()
        }
    }

    override fun initView() {
        binding.btnKnow.setOnClickListener {
            dismissDialog()
        }
    }

    override fun initData() {
        // The window is made full width with wrapped height and centred. The !! throws if no
        // dialog window exists yet, so this must run after the dialog is created.
        dialog?.window!!.apply {
            this.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }


}
