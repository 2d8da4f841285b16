/*
 * Shows the result of a refund request. The message comes from the arguments, and the title is
 * chosen by the status code. One button closes the dialog. initView runs inside a catch-all, so a
 * missing argument or view prints a stack trace and leaves the dialog without text, instead of
 * crashing.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.quamedex.zhw.lite.R

class OrderRefundDialog : BaseDialogFragment() {


    companion object {
        /**
         * The status and message are stored under "status" and "message", the keys initView reads
         * back.
         */
        fun newInstance(status: Int, message: String): OrderRefundDialog {
            val data = Bundle()
            data.putString("message", message)
            data.putInt("status", status)
            val dialog = OrderRefundDialog()
            dialog.arguments = data
            return dialog

        }
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_order_refund
    }



    override fun setupWindow() {
        val window = dialog!!.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)

        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initView() {

        try {
            val msg = arguments?.get("message") as String
            val status = arguments?.get("status") as Int
            val tvMsg = requireView().findViewById<TextView>(R.id.tv_msg)
            val tvTitle =  requireView().findViewById<TextView>(R.id.tv_title)

            tvMsg.text =  msg
            // Only status 1 selects the first title; any other value, such as 0 or -1, selects the
            // second.
            if(status == 1){
                tvTitle.text = "申请退款成功"
            }else{
                tvTitle.text = "申请退款失败"
            }
            requireView().findViewById<TextView>(R.id.btn_know).setOnClickListener {
                if (dialog?.isShowing!!) {
                    dismiss()

                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
