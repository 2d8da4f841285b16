/*
 * Asks the user to confirm before a quick login starts, holding the same orderId and packageName
 * arguments as WXQuickLoginDialog. Pressing btn_go passes those arguments to a new
 * WXQuickLoginDialog shown on the activity's fragment manager. Pressing btn_cancel or touching
 * outside just closes the prompt.
 */
package com.quamedex.zhw.lite.ui.fastlogin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogWxQuickLoginTipBinding
import com.quamedex.zhw.lite.extras.CommonUtils

class WXQuickLoginTipDialog : BaseDialogFragment<DialogWxQuickLoginTipBinding>(), View.OnClickListener {
    /**
     * Stores the arguments that onClick reads when btn_go is pressed.
     */
    companion object Factory {
        fun create(orderId: String, packageName: String): WXQuickLoginTipDialog {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("packageName", packageName)
            val fragment = WXQuickLoginTipDialog()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * The dialog itself is the listener, and onClick tells the two buttons apart by view id.
     */
    override fun initView() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
    }

    override fun initData() {
        dialog?.window.let { window ->
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        // Unlike WXQuickLoginDialog, this prompt closes on an outside touch.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWxQuickLoginTipBinding {
        return DialogWxQuickLoginTipBinding.inflate(inflater, container, false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_cancel -> dismiss()
            R.id.btn_go -> {
                val orderId = arguments?.getString("orderId")
                val packageName = arguments?.getString("packageName")
                // A null or empty argument shows a failure toast instead of opening the login
                // dialog, whose initView asserts non-null.
                if (orderId.isNullOrEmpty() || packageName.isNullOrEmpty()) {
                    CommonUtils.showToast("启动游戏失败")
                } else {
                    val fragment = WXQuickLoginDialog.Factory.create(orderId, packageName)
                    // Hosted by the activity's fragment manager, so the login dialog stays up
                    // after this prompt is dismissed.
                    fragment.showDialog(requireActivity().supportFragmentManager)
                }
                // Runs in both branches, so a failed start still closes the prompt.
                dismiss()
            }
        }
    }
}
