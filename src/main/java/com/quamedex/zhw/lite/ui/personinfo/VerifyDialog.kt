/*
 * Shows a dialog with a later button and a go button. Either button dismisses the dialog if it is
 * showing. The later button then calls the optional DismissCallback, and the go button opens
 * VerifyActivity. initData sizes the window to full width and content height, centres it, and lets
 * an outside touch cancel it.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogVerifyBinding

class VerifyDialog : BaseDialogFragment<DialogVerifyBinding>(), View.OnClickListener {

    /**
     * Null until setListener is called. It is called only from the later button, not on an outside
     * touch or on go.
     */
    private var listener: DismissCallback? = null

    override fun initView() {
        binding.btnLater.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
    }

    override fun initData() {
        // Assumes the dialog and its window already exist when initData runs.
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogVerifyBinding {
        return DialogVerifyBinding.inflate(inflater, container, false)
    }


    fun setListener(l: DismissCallback) {
        this.listener = l
    }


    interface DismissCallback {
        fun onDismiss()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_later -> {
                if (dialog?.isShowing!!) {
                    dismissAllowingStateLoss()
                }
                // Called even if the dialog was not showing.
                listener?.onDismiss()
            }

            R.id.btn_go -> {
                if (dialog?.isShowing!!) {
                    dismissAllowingStateLoss()
                }
                // Started with plain startActivity, so the RESULT_OK that VerifyActivity sets is
                // not delivered back here.
                startActivity(Intent(requireContext(), VerifyActivity::class.java))
            }
        }
    }


    companion object Factory {
        /**
         * Returns a bare instance with no arguments bundle.
         */
        fun newInstance(): VerifyDialog {
            return VerifyDialog()
        }
    }
}
