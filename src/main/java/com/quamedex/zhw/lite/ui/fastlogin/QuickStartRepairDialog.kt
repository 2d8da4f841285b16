/*
 * Shows a repair-progress dialog for a quick-login order and reports the server's repair result.
 * initView reads the order passed in by newInstance. It then starts a timer that moves a simulated
 * progress bar and launches a coroutine that polls the view model every 5 seconds on the IO
 * dispatcher. Each polled status either keeps polling or hands off to updateStatus, which stops
 * the timer, shows the dialog again if it was hidden and swaps in a success or failure view. The
 * buttons on those views dismiss the dialog, open QQAutoLoginDialog with the same order, or open
 * the customer service screen.
 */
package com.quamedex.zhw.lite.ui.fastlogin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogQuickLoginRepairBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.order.RepairVM
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuickStartRepairDialog : BaseDialogFragment<DialogQuickLoginRepairBinding>(),
    View.OnClickListener {
    val viewModel by viewModels<RepairVM>()
    private lateinit var loginInfo: QQAutoLoginVO
    /**
     * Simulated percentage that each timer tick adds to; updateStatus sets the bar to 100 directly
     * and leaves this value unchanged.
     */
    private var repairProgress = 0
    /**
     * Held so that the tick itself, updateStatus and onDestroy can all cancel the same timer.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The order is stored in the arguments under "data", which initView reads back; without
         * these arguments the cast in initView throws.
         */
        fun newInstance(qqAutoLoginVO: QQAutoLoginVO): QuickStartRepairDialog {
            val args = Bundle()
            args.putSerializable("data", qqAutoLoginVO)
            return QuickStartRepairDialog().apply {
                arguments = args
            }
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogQuickLoginRepairBinding {
        return DialogQuickLoginRepairBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        loginInfo = arguments?.getSerializable("data") as QQAutoLoginVO
        binding.repairTipText.setOnClickListener(this)
        binding.hideDialogText.setOnClickListener(this)
        binding.failCloseText.setOnClickListener(this)
        binding.successCloseText.setOnClickListener(this)
        binding.timeoutCloseText.setOnClickListener(this)
        binding.failServiceText.setOnClickListener(this)
        binding.launchGameText.setOnClickListener(this)
        binding.radarLayout.duration = 2000 //动画时长
        binding.radarLayout.count = 4 //动画圈数
        binding.radarLayout.color = Color.parseColor("#FF949F") //动画画笔颜色
        binding.radarLayout.isUseRing = true //是否使用圆环描边样式

        // Runs for 20 s, ticking every 1.5 s, and adds 5–9 per tick. For example,
        // 7+6+8+9+5+7+8+6+7+9+8+5+7 = 92 after 13 ticks; the timer is then cancelled above 90, so
        // onFinish is skipped. If 90 is never passed, onFinish leaves the progress where it is
        // while polling continues.
        countDownTimer = object : CountDownTimer(20000, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can still arrive after the view is gone, so the binding is checked before
                // it is touched.
                if (isBindingReleased()) return
                repairProgress += (5..9).random()
                binding.progressBar.setValue(repairProgress.toFloat())
                if (repairProgress > 90) {
                    countDownTimer?.cancel()
                }
            }

            override fun onFinish() {
                // 进度停留，等待轮询结果
            }
        }.start()

        // Polling is tied to the view lifecycle and stops when the view is destroyed; 60 rounds of
        // 5 s reach the timeout branch after about 300 s.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            for (i in 0..59) {
                delay(5000) // 等待5秒钟

                // 在这里执行主线程任务
                if (i == 59) {
                    CommonUtils.showToast("修复超时，建议您稍后重新启动游戏。")
                    updateStatus(false, 2)
                    cancel()
                }

                // The request runs on the IO dispatcher while await suspends the main-thread loop;
                // a null orderid throws here.
                val response = async(Dispatchers.IO) {
                    // 执行子线程任务，返回网络请求的数据
                    viewModel.getQuickStartRepairResult(
                        App.memoryCacheVO.userToken, loginInfo.orderid!!, 0
                    )
                }.await()
                // 在主线程更新UI
                when (response?.status) {
                    // Status 1 and 2 update the UI and end the polling.
                    1 -> {
                        updateStatus(true, 1)
                        return@launch
                    }

                    2 -> {
                        updateStatus(false, 2)
                        return@launch
                    }

                    3 -> {
                        // 继续轮询
                    }

                    else -> {
                        // Any other status, including a null response, ends polling as a failure;
                        // cancel() only marks the coroutine, so the toast and updateStatus still
                        // run and the loop stops at the next delay.
                        cancel()
                        CommonUtils.showToast("修复失败，请联系客服进行反馈")
                        updateStatus(false, 2)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The window can only be configured once the dialog exists, hence the non-null assertion;
        // width fills the screen and height wraps the content.
        val window = dialog?.window!!
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
        // Outside touches and the back key can't close the dialog, so it ends only through the
        // close buttons' dismiss().
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_fail_close, R.id.tv_success_close, R.id.tv_timeout_close -> {
                dismiss()
            }

            R.id.tv_hide_dialog -> {
                // hide() keeps the fragment and its polling alive; updateStatus shows the dialog
                // again once a result arrives.
                dialog?.hide()
            }

            R.id.tv_launch_game -> {
                // Without package info the game can't be launched, so only a toast is shown.
                if (loginInfo.gameInfo?.game_package_info == null) {
                    CommonUtils.showToast("启动失败，修复游戏参数错误")
                } else {
                    // The child dialog gets the same order data and is attached to this dialog's
                    // child fragment manager.
                    val dialog = QQAutoLoginDialog.newInstance(loginInfo)
                    dialog.showDialog(childFragmentManager)
                }
            }

            R.id.tv_fail_kf -> {
                startActivity(Intent(hostContext, CustomerServiceActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Stops further ticks once the fragment is destroyed; the polling coroutine has already
        // ended with the view lifecycle.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // The radar animation runs only while the dialog is resumed.
        binding.radarLayout.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.radarLayout.start()
    }

    fun updateStatus(isFraction100: Boolean, status: Int) {
        // True when there is no activity or it is finishing; then only the timer is stopped and
        // the views are left alone.
        if (activity?.isFinishing != false) {
            countDownTimer?.cancel()
            return
        }
        // Shows again a dialog that the hide button put away, so the user sees the result.
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
        countDownTimer?.cancel()
        // The success caller passes true to fill the bar; on failure the bar keeps its last
        // simulated value.
        if (isFraction100) {
            binding.progressBar.setValue(100f)
        }
        // Each branch hides the progress layout and the hide button, shows the result image and
        // exactly one of the success, fail or timeout-close controls; any other status changes
        // only the timer and the bar.
        when (status) {
            1 -> {
                binding.titleText.text = "修复成功"
                binding.repairTipText.visibility = View.VISIBLE
                binding.repairTipText.text = "请点击‘启动游戏’进行登录"
                binding.repairLayout.visibility = View.GONE
                binding.resultImage.visibility = View.VISIBLE
                binding.resultImage.setImageResource(R.drawable.icon_repair_success)
                binding.hideDialogText.visibility = View.GONE
                binding.successLayout.visibility = View.VISIBLE
                binding.failLayout.visibility = View.GONE
                binding.timeoutCloseText.visibility = View.GONE
            }

            2 -> {
                binding.titleText.text = "修复未成功"
                binding.repairTipText.visibility = View.VISIBLE
                binding.repairTipText.text = "修复未成功，请反馈客服处理。"
                binding.repairLayout.visibility = View.GONE
                binding.resultImage.visibility = View.VISIBLE
                binding.resultImage.setImageResource(R.drawable.icon_repair_fail)
                binding.hideDialogText.visibility = View.GONE
                binding.successLayout.visibility = View.GONE
                binding.failLayout.visibility = View.VISIBLE
                binding.timeoutCloseText.visibility = View.GONE
            }

            3 -> {
                binding.titleText.text = "修复超时"
                binding.repairTipText.visibility = View.VISIBLE
                binding.repairTipText.text = "修复超时，建议您稍后重新启动游戏。"
                binding.repairLayout.visibility = View.GONE
                binding.resultImage.visibility = View.VISIBLE
                binding.resultImage.setImageResource(R.drawable.icon_repair_timeout)
                binding.hideDialogText.visibility = View.GONE
                binding.successLayout.visibility = View.GONE
                binding.failLayout.visibility = View.GONE
                binding.timeoutCloseText.visibility = View.VISIBLE
            }
        }
    }
}
