package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.databinding.DialogRepairTipsBinding

/**
 * @Description 弹窗
 */
class RepairTipsDialog : BaseDialogFragment(), View.OnClickListener {
    private val binding get() = DialogRepairTipsBinding.bind(requireView())

    
    interface OnRepairTipsListener {
        fun onRepair()
    }

    private var listener: OnRepairTipsListener? = null

    companion object RepairTipsDialogFactory {
        fun newInstance(content: String): RepairTipsDialog {
            val args = Bundle().also { args -> args.putString("content", content) }
            return RepairTipsDialog().also { fragment -> fragment.arguments = args }
        }
    }

    fun setListener(l: OnRepairTipsListener) {
        listener = l
    }

    override fun initView() {
        binding.btnComplaint.setOnClickListener(this)
        binding.btnRepair.setOnClickListener(this)

        // Throws if "content" is missing.
        val content = arguments?.get("content") as String
        binding.tvRepairContent.text = content
    }

    override fun setupWindow() {
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_repair_tips
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    // Complaint only closes the dialog. Repair leaves the dialog open and hands control to the
    // listener, and does nothing if no listener was set.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_complaint -> {
                dismiss()
            }
            R.id.btn_repair -> {
                listener?.onRepair()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
