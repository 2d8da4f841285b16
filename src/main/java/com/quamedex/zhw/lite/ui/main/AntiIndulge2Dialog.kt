/*
 * Shows the remaining daily game hours and the remaining monthly recharge allowance from the
 * AntiIndulgeDialogVO in the arguments. A personalized title is added when a user name is present.
 * When the user confirms with "don't remind" ticked, the current time is saved under
 * "app_anti_indulge_time" in the app config. A link opens AntiIndulgeDetailDialog, and initData
 * makes the dialog full-width, centered and non-cancelable.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAntiIndulge2Binding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeDetailDialog
import com.quamedex.zhw.lite.vo.AntiIndulgeDialogVO

/**
 * <pre>
 *     Description：防沉迷弹框
 * </pre>
 */
class AntiIndulge2Dialog : BaseDialogFragment<DialogAntiIndulge2Binding>(){
    companion object {
        fun newInstance(antiIndulgeDialogVO: AntiIndulgeDialogVO): AntiIndulge2Dialog {
            val args = Bundle()
            args.putSerializable("data", antiIndulgeDialogVO)
            val fragment = AntiIndulge2Dialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        val antiIndulgeDialogVO = arguments?.getSerializable("data") as AntiIndulgeDialogVO
        // If userName is null, the title keeps the text from the layout.
        antiIndulgeDialogVO.userName?.let {
            binding.titleText.text = "尊敬的${it}用户，根据防沉迷系统要求 ，您今日下单及充值剩余额度如下，请合理安排您的下单行为"
        }
        val orderData = antiIndulgeDialogVO.orderData
        if (orderData == null) {
            binding.limitLayout1.visibility = View.GONE
        } else {
            // Zero remaining hours is still shown. A negative value hides the whole section rather
            // than just the text.
            if (orderData.orderLessH >= 0) {
                binding.limit1Text.text = "今日游戏剩余时长: ${orderData.orderLessH}小时"
            } else {
                binding.limitLayout1.visibility = View.GONE
            }
        }
        val rechargeData = antiIndulgeDialogVO.rechargeData
        if (rechargeData == null) {
            binding.limitLayout2.visibility = View.GONE
        } else {
            if (rechargeData.moneyMonthLess >= 0) {
                binding.limit2Text.text = "本月充值剩余额度: ${rechargeData.moneyMonthLess}元"
            } else {
                binding.limitLayout2.visibility = View.GONE
            }
        }

        binding.knowLinkText.setOnClickListener {
            //防沉迷明细
            val instance = AntiIndulgeDetailDialog.newInstance()
            instance.showDialog(requireActivity().supportFragmentManager)
        }
        // The timestamp is saved only while the box is checked, and it is written before the
        // dialog is dismissed.
        binding.knowText.setOnClickListener {
            //我知道了
            if(binding.checkBox.isChecked){
                CommonUtils.getAppConfig().put("app_anti_indulge_time",System.currentTimeMillis())
            }
            dismissDialog()
        }
        // Tapping anywhere in the row flips the checkbox, so the row acts as one large touch
        // target.
        binding.checkLayout.setOnClickListener {
            //不再提醒
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    /**
     * The window is full width and centered, and neither the back key nor outside touches can
     * close the dialog.
     */
    override fun initData() {
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAntiIndulge2Binding = DialogAntiIndulge2Binding.inflate(inflater, container, false)
    override fun getDialogStyle(): Int = R.style.popup_dialog_style
}
