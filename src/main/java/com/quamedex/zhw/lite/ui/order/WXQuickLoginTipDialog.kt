/*
 * Asks the user to confirm before starting the quick login. newInstance stores orderId and
 * packageName, and setupViews sends both buttons to onClick. The go branch then hands the same two
 * values to WXQuickLoginDialog.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.d.ToastUtil
import com.quamedex.zhw.lite.databinding.DialogWxQuickLoginTipBinding

/**
 * Asks for confirmation before opening the quick login dialog.
 */

class WXQuickLoginTipDialog :BaseDialogFragment<DialogWxQuickLoginTipBinding>(), View.OnClickListener {
    override fun getThemeResId(): Int {
        return R.style.popup_dialog_style
    }

    override fun setupViews() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
    }

    override fun setupWindow() {
        dialog?.window!!.setLayout(
                -1,
                -2
        )
        dialog?.window!!.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogWxQuickLoginTipBinding {
        return DialogWxQuickLoginTipBinding.inflate(inflater, container, false)
    }


    companion object {
        fun newInstance(orderId:String,packageName:String): WXQuickLoginTipDialog {
            val bundle = Bundle()
            bundle.putString("orderId",orderId)
            bundle.putString("packageName",packageName)
            val fragment = WXQuickLoginTipDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Cancel only closes this dialog and starts nothing else.
            R.id.btn_cancel->{dismiss()}
            R.id.btn_go->{
                val orderId = arguments?.getString("orderId")
                val packageName = arguments?.getString("packageName")
                // Both values must be non-null and non-empty; otherwise a failure toast appears
                // instead of the progress dialog.
                if(!orderId.isNullOrEmpty() && !packageName.isNullOrEmpty()){
                    // Shown through the activity's fragment manager rather than this dialog's, so
                    // the new dialog is not a child of the fragment dismissed on the next line.
                    WXQuickLoginDialog.newInstance(orderId, packageName).show(requireActivity().supportFragmentManager)
                }else{
                    ToastUtil.show("启动游戏失败")
                }
                // Runs in both branches, so this dialog closes whether or not the login dialog
                // opened.
                dismiss()
            }
        }
    }
}
