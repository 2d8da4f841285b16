/*
 * Shows a repair-progress dialog for an order and polls the repair result until it settles.
 * newInstance stores the order data in the arguments, and initData reads it back, wires the
 * buttons, and starts two independent loops. A timer moves the progress bar by random steps, while
 * a coroutine asks RepairVM for the status every 5 seconds. updateRepairResult stops the timer and
 * swaps the layout to a success, failure or timeout state, which the close, customer-service and
 * launch-game buttons then act on.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.util.SpHelper
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.databinding.DialogQuickLoginRepairBinding
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuickStartRepairDialog :
    BaseDialogFragment<DialogQuickLoginRepairBinding>() , View.OnClickListener{

    val viewModel by lazy { ViewModelProvider(this)[RepairVM::class.java] }
    /**
     * Kept so that onTick, updateRepairResult and onDestroy can all stop the same timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Progress accumulates here from random timer steps; it does not come from the server status.
     */
    private var repairProgress = 0
    /**
     * This is assigned in initData, so reading it before then throws.
     */
    private lateinit var qqAutoLoginVO:QQAutoLoginVO

    companion object {
        fun newInstance(qqAutoLoginVO:QQAutoLoginVO): QuickStartRepairDialog {
            val args = Bundle()
            args.putSerializable("data", qqAutoLoginVO)
            val fragment = QuickStartRepairDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        // If the arguments hold no "data" entry, this cast throws instead of yielding null.
        qqAutoLoginVO = arguments?.getSerializable("data") as QQAutoLoginVO
        binding.tvRepairTip.setOnClickListener(this)
        binding.tvLaunchGame.setOnClickListener(this)
        binding.tvHideDialog.setOnClickListener(this)
        binding.tvSuccessClose.setOnClickListener(this)
        binding.tvFailKf.setOnClickListener(this)
        binding.tvFailClose.setOnClickListener(this)
        binding.tvTimeoutClose.setOnClickListener(this)
        //设置动效
        binding.animView.setDuration(2000)
        // 2. 设置扩散圈数
        binding.animView.setCount(4)
        // 3. 设置主色调
        binding.animView.setColor(Color.parseColor("#FF949F"))
        // 4. 启用内环
        binding.animView.setUseRing(true) // 启用内环效果

        // 创建倒计时器
        countDownTimer = object : CountDownTimer(20 * 1000, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, seven steps of 7 make 49, and thirteen such steps make 91, which
                // cancels the timer on the next check.
                repairProgress += (5..9).random()
                binding.progressBarView.setValue(repairProgress.toFloat())
                // Stopping above 90 keeps the bar from reaching 100 before updateRepairResult sets
                // it on success.
                if(repairProgress>90) {
                    countDownTimer?.cancel()
                }
            }

            override fun onFinish() {
            }
        }.also { it.start() }

        // 每 5 秒查询一次修复结果，最多 60 次
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // This makes up to 60 passes with a 5 s wait each, so the last pass comes after about
            // 300 s.
            for (i in 0 until 60) {
                delay(5 * 1000)
                // On the final pass the failure layout (flag 2) is shown and the scope is
                // cancelled, so the fetch that follows ends at its next suspension point.
                if (i==59) {
                    ToastUtil.show("修复超时，建议您稍后重新启动游戏。")
                    updateRepairResult(false,2)
                    cancel()
                }

                val repairVO = async(Dispatchers.IO) {
                    // The stored token defaults to "" when it is missing, and a null orderid
                    // throws here.
                    viewModel.repair(SpHelper.getInstance()["user_token", ""] as String,qqAutoLoginVO.orderid!!,0)
                }.await()
                // A null response falls into the else branch along with unknown codes.
                when (repairVO?.status) {
                    1 -> {
                        updateRepairResult(true,1)
                        return@launch
                    }
                    2 -> {
                        updateRepairResult(false,2)
                        return@launch
                    }
                    // Status 3 falls through and the loop polls again.
                    3 -> {
                    }
                    else->{
                        // The failure toast and layout below still run after the cancel, and the
                        // loop stops at its next suspension.
                        cancel()
                        ToastUtil.show("修复失败，请联系客服进行反馈")
                        updateRepairResult(false,2)
                    }
                }
            }
        }
    }

    override fun initWindow() {
        // The dialog is made non-cancelable both by outside touch and by the back key, so only the
        // result buttons close it.
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):DialogQuickLoginRepairBinding {
        return DialogQuickLoginRepairBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_launch_game -> {
                // The login dialog only opens when both the game info and its package info are
                // present.
                val gameInfo = qqAutoLoginVO.gameInfo
                val gameURL = gameInfo?.game_package_info
                if (gameInfo != null && gameURL != null) {
                    val dialog = QQAutoLoginDialog.factory.newInstance(qqAutoLoginVO)
                    dialog.show(childFragmentManager)
                }else {
                    ToastUtil.show("启动失败，修复游戏参数错误")
                }
            }
            R.id.tv_hide_dialog -> {
                // This hides the dialog without dismissing it, so the fragment and its polling
                // coroutine keep running, and updateRepairResult shows the dialog again when a
                // result arrives.
                dialog?.hide()
            }
            R.id.tv_fail_close,R.id.tv_timeout_close,R.id.tv_success_close -> {
                dismiss()
            }
            R.id.tv_fail_kf -> {
                startActivity(Intent(hostContext,CustomerServiceActivity::class.java))
            }
        }
    }

    /**
     * success only decides whether the bar jumps to 100, while flag picks the layout: 1 for
     * success, 2 for failure, 3 for timeout. Each branch sets the same group of views, so no state
     * from the progress screen is left visible.
     */
    fun updateRepairResult(success: Boolean ,flag: Int) {
        // When the activity is gone or finishing, the views are left alone and only the timer is
        // stopped.
        if (activity != null && !activity!!.isFinishing) {
            dialog?.let{
                // This brings a dialog hidden by tv_hide_dialog back into view for the result.
                if(!it.isShowing) it.show()
            }
            countDownTimer?.cancel()
            if(success) binding.progressBarView.setValue(100f)
            when (flag) {
                1 -> {
                    binding.tvTitle.text = "修复成功"
                    binding.tvRepairTip.visibility = View.VISIBLE
                    binding.tvRepairTip.text = "请点击‘启动游戏’进行登录"
                    binding.rlRepairIng.visibility = View.GONE
                    binding.ivRepairResult.visibility = View.VISIBLE
                    binding.ivRepairResult.setImageResource(R.drawable.icon_repair_success)
                    binding.tvHideDialog.visibility = View.GONE
                    binding.llResultSuccess.visibility = View.VISIBLE
                    binding.llResultFail.visibility = View.GONE
                    binding.tvTimeoutClose.visibility = View.GONE
                }
                2 -> {
                    binding.tvTitle.text = "修复未成功"
                    binding.tvRepairTip.visibility = View.VISIBLE
                    binding.tvRepairTip.text = "修复未成功，请反馈客服处理。"
                    binding.rlRepairIng.visibility = View.GONE
                    binding.ivRepairResult.visibility = View.VISIBLE
                    binding.ivRepairResult.setImageResource(R.drawable.icon_repair_fail)
                    binding.tvHideDialog.visibility = View.GONE
                    binding.llResultSuccess.visibility = View.GONE
                    binding.llResultFail.visibility = View.VISIBLE
                    binding.tvTimeoutClose.visibility = View.GONE
                }
                3 -> {
                    binding.tvTitle.text = "修复超时"
                    binding.tvRepairTip.visibility = View.VISIBLE
                    binding.tvRepairTip.text = "修复超时，建议您稍后重新启动游戏。"
                    binding.rlRepairIng.visibility = View.GONE
                    binding.ivRepairResult.visibility = View.VISIBLE
                    binding.ivRepairResult.setImageResource(R.drawable.icon_repair_timeout)
                    binding.tvHideDialog.visibility = View.GONE
                    binding.llResultSuccess.visibility = View.GONE
                    binding.llResultFail.visibility = View.GONE
                    binding.tvTimeoutClose.visibility = View.VISIBLE
                }
            }
        }else {
            countDownTimer?.cancel()
        }
    }

    override fun onDestroy() {
        // CountDownTimer is not tied to the lifecycle, so without this cancel it would keep
        // calling onTick against released views.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // The animation is paused while the dialog is not in the foreground and restarted in
        // onResume.
        binding.animView.stopAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.animView.startAnimation()
    }
}
