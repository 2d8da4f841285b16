/*
 * Shows a centred dialog with a message and either one acknowledge button or a cancel/modify pair,
 * depending on hasCount. The message and flag arrive in the arguments Bundle built by newInstance,
 * and initView reads them back. Each button dismisses the dialog if it is showing, then calls the
 * matching ActionListener method. With no listener set, a click only dismisses.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quamedex.zhw.lite.R

class VerifyModifyDialog : BaseDialogFragment() {

    /**
     * Only setActionListener can assign this, because the setter is private.
     */
    var listener : ActionListener? = null
        private set

    fun setActionListener(l: ActionListener) {
        listener = l
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_verify_modify
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun initView() {
        // Both keys must be present, as newInstance provides them; without them these casts throw.
        val hasCount = arguments?.get("hasCount") as Boolean
        val message = arguments?.get("message") as String
        requireView().findViewById<TextView>(R.id.tv_error_msg).text = message
        // true hides btn_know and shows bottom_line; false does the reverse.
        if(hasCount){
            requireView().findViewById<TextView>(R.id.btn_know).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.bottom_line).visibility = View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.btn_know).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.bottom_line).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.btn_know).setOnClickListener {
            // Dismisses before the callback runs, so the listener sees a closed dialog.
            if(dialog!!.isShowing()) dismiss()
            listener?.onKnow()
        }
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            if(dialog!!.isShowing()) dismiss()
            listener?.onCancel()
        }
        requireView().findViewById<TextView>(R.id.btn_modify).setOnClickListener {
            if(dialog!!.isShowing()) dismiss()
            listener?.onModify()
        }
    }

    override fun setupWindow() {
        val win = dialog!!.window!!
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        /**
         * Keeps the values in fragment arguments so they are restored when the system recreates
         * the fragment.
         */
        fun newInstance(hasCount:Boolean, message:String): VerifyModifyDialog {
            val args = Bundle()
            args.putBoolean("hasCount",hasCount)
            args.putString("message",message)
            return VerifyModifyDialog().apply {
                arguments = args
            }
        }
    }
    /**
     * One callback for each button: btn_know, btn_cancel and btn_modify.
     */
    interface ActionListener{
        fun onKnow()
        fun onCancel()
        fun onModify()
    }
}
