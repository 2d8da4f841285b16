/*
 * Centered dialog asking the user to bind a phone, with cancel and bind buttons. A caller gets it
 * from newInstance and registers a BindListener through setBindListener. Tapping bind closes the
 * dialog with dismissDialog and then calls onBind, while cancel only closes it. initData sets full
 * width and wrapped height, and lets a tap outside close it.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogCheckPhoneBindingBinding

class CheckPhoneBindingDialog : BaseDialogFragment<DialogCheckPhoneBindingBinding>(), View.OnClickListener {


    companion object FACTORY {
        fun newInstance(): CheckPhoneBindingDialog {
            return CheckPhoneBindingDialog()
        }
    }

    /**
     * Null unless setBindListener was called, in which case the ?. call does nothing.
     */
    private var bindListener: BindListener? = null

    interface BindListener {
        fun onBind()
    }

    override fun initView() {
        binding.cancelButton.setOnClickListener(this)
        binding.bindingButton.setOnClickListener(this)
    }

    override fun initData() {
        // The !! throws if no dialog exists yet.
        val window: Window = dialog?.window!!
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCheckPhoneBindingBinding {
        return DialogCheckPhoneBindingBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        // Clicks on any other view match no branch and are ignored.
        when (v?.id) {
            R.id.btn_cancel -> {
                dismissDialog()
            }

            R.id.btn_binding -> {
                dismissDialog()
                bindListener?.onBind()
            }
        }
    }

    fun setBindListener(callback: BindListener) {
        this.bindListener = callback
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }
}
