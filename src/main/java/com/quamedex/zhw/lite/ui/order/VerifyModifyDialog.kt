/*
 * Shows an error message in a centred, full-width dialog. The hasCount argument picks the buttons:
 * a single acknowledge button, or a cancel-and-modify pair. Instances must come from newInstance,
 * because initView casts both arguments with no fallback. The confirm callback lives in a plain
 * field set through setListener after construction, and only the modify button reaches it.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogVerifyModifyBinding

/**
 * Shows an error message; with "hasCount" the bottom button row replaces the single "know" button.
 */

class VerifyModifyDialog:BaseDialogFragment<DialogVerifyModifyBinding>() {
    /**
     * Null until setListener is called; a modify click with no listener only dismisses the dialog.
     */
    private var listener: OnConfirmListener? = null
    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun initView() {
        // Both casts throw if their key is absent, so a dialog built without newInstance fails
        // here.
        val hasCount = arguments?.get("hasCount") as Boolean
        val message = arguments?.get("message") as String
        binding.tvErrorMsg.setText(message)
        // True hides the know button and shows bottomLine, and false does the reverse; for
        // example, newInstance(false, msg) gives a single acknowledge button.
        if(hasCount){
            binding.btnKnow.setVisibility(View.GONE)
            binding.bottomLine.setVisibility(View.VISIBLE)
        }else{
            binding.btnKnow.setVisibility(View.VISIBLE)
            binding.bottomLine.setVisibility(View.GONE)
        }
        binding.btnKnow.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               if(dialog?.isShowing!!){
                   dismiss()
               }
            }
        })
        binding.btnCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(dialog?.isShowing!!){
                    dismiss()
                }
            }
        })
        binding.btnModify.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(dialog?.isShowing!!){
                    dismiss()
                }
                // Runs after dismiss, so the listener is notified while the dialog is already
                // closing and can open other UI.
                listener?.onConfirm()
            }
        })
    }

    override fun initData() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window!!.setLayout(
            -1,
            -2
        )
        dialog?.window!!.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogVerifyModifyBinding {
        return DialogVerifyModifyBinding.inflate(inflater, container, false)
    }


    companion object {
        fun newInstance(hasCount: Boolean, message: String): VerifyModifyDialog {
            val bundle = Bundle()
            bundle.putBoolean("hasCount", hasCount)
            bundle.putString("message",message)
            val fragment = VerifyModifyDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnConfirmListener{
        fun onConfirm()
    }
    fun setListener(listener : OnConfirmListener){
        this.listener = listener
    }
    fun getListener():OnConfirmListener?{
        return listener
    }
}
