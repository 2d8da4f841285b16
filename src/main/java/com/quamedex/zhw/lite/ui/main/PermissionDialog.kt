/*
 * Shows the permission name passed to newInstance in a centered, full-width dialog that a touch
 * outside does not close. The name travels in the fragment arguments under "permissionName" and is
 * read back in initView. Cancel closes the dialog; agree closes it and then calls the listener
 * given to setListener, if there is one.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogPermissionBinding

/**
 * Explains why a permission is needed before the system asks for it; agreeing hands on to the
 * listener, which makes the request.
 */
class PermissionDialog : BaseDialogFragment<DialogPermissionBinding>(), View.OnClickListener {

    companion object FACTORY {
        fun newInstance(permissionName: String): PermissionDialog {
            return PermissionDialog().apply {
                arguments = Bundle().apply { putString("permissionName", permissionName) }
            }
        }
    }

    interface PermissionListener {
        fun onConfirm()
    }

    /**
     * The listener is held only in this field, so it must be set before agree is pressed; with
     * none set, agreeing just closes the dialog.
     */
    private var listener: PermissionListener? = null

    fun setListener(listener: PermissionListener) {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPermissionBinding {
        return DialogPermissionBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    override fun initView() {
        binding.permissionNameText.text = arguments?.getString("permissionName")
        binding.cancelButton.setOnClickListener(this)
        binding.agreeButton.setOnClickListener(this)
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> dismissDialog()
            R.id.btn_agree -> {
                // The dialog is dismissed first and then the listener runs; cancel never calls the
                // listener.
                dismissDialog()
                listener?.onConfirm()
            }
        }
    }
}
