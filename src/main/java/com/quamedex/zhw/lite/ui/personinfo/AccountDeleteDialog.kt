/*
 * Shows a centred, full-width confirmation dialog with delete and cancel buttons. Both buttons go
 * to the single onClick, which always closes the dialog; delete also opens an in-app web page
 * built from the signed-in user's token. initData sizes the window and lets a tap outside cancel
 * it.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAccoutDeleteBinding
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.ui.web.WebActivity

class AccountDeleteDialog : BaseDialogFragment<DialogAccoutDeleteBinding>(),
    View.OnClickListener {
    override fun initView() {
        binding.apply {
            btnDelete.setOnClickListener(this@AccountDeleteDialog)
            btnCancel.setOnClickListener(this@AccountDeleteDialog)
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun initData() {
        // The !! throws if there is no dialog window when this runs, so the layout and gravity are
        // only applied once a window exists.
        dialog?.window!!.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAccoutDeleteBinding.inflate(inflater, container, false)

    override fun onClick(v: View?) {
        // The dialog is dismissed before the id check, so cancel, delete and any other click all
        // close it.
        dismissDialog()
        if (v?.id == R.id.btn_delete) {
            // The URL is Api.DOMAIN, then a fixed path, then the current userToken as the last
            // path segment.
            WebActivity.start(
                hostContext,
                Api.DOMAIN + "/Appv3/User/cancelIndex/token/" + App.instance.userToken
            )
        }
    }

    companion object Factory {
        fun create(): AccountDeleteDialog {
            return AccountDeleteDialog()
        }
    }
}
