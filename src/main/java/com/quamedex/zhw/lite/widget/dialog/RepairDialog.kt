/*
 * Shows an animated progress screen while a password repair is polled until it succeeds, fails or
 * times out. initView starts a radar animation, a one-second Timer that posts message 100 to raise
 * the progress bar, and a countdown whose ticks query checkRepairStatus. finishRepair stops all of
 * these and fills the bar on success. It then posts message 200 a second later, which dismisses
 * the dialog and calls the dismiss listener. The user can't cancel the dialog, so that message is
 * its normal way out.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.order.OrderDetailVM
import com.quamedex.zhw.lite.widget.RepairCountDownTimer
import com.quamedex.zhw.lite.databinding.DialogPwdRepairBinding
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import android.view.LayoutInflater
import com.quamedex.zhw.lite.base.BaseDialogFragment

/**
 * @Description 弹窗
 */
class RepairDialog : BaseDialogFragment<DialogPwdRepairBinding>() {


    interface OnRepairDismissListener {
        fun onDismiss()
    }

    companion object RepairDialogFactory {
        fun newInstance(data: ApiResponse<String>): RepairDialog {
            val args = Bundle().also { args ->
                args.putSerializable("data", data)
            }
            return RepairDialog().also { fragment -> fragment.arguments = args }
        }

        /**
         * Holds the dialog weakly, so a late message does nothing once the dialog is gone.
         */
        private class RepairMessageHandler(fragment: RepairDialog) : Handler() {
            private val fragmentRef = WeakReference(fragment)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // 100：推进进度；200：关闭弹窗并通知监听
                when (msg.what) {
                    100 -> {
                        fragmentRef.get()?.advanceProgress()
                    }

                    200 -> {
                        fragmentRef.get()?.dialog?.dismiss()
                        fragmentRef.get()?.dismissListener?.onDismiss()
                    }
                }
            }
        }
    }

    //当前进度
    private var progress = 0

    /**
     * Created along with the dialog, so it runs on the looper of the thread that constructs the
     * fragment.
     */
    private var handler: Handler = RepairMessageHandler(this)

    private var timeoutTimer: RepairCountDownTimer? = null

    private var pollTimer: Timer? = null

    private var dismissListener: OnRepairDismissListener? = null


    val vm by lazy {
        ViewModelProvider(this).get(OrderDetailVM::class.java)
    }

    fun setListener(listener: OnRepairDismissListener) {
        dismissListener = listener
    }

    fun getDismissListener(): OnRepairDismissListener? = dismissListener

    /**
     * 控制进度增长
     */
    private fun advanceProgress() {
        // Each step adds 5 to 9. For example, 86 + 7 = 93 passes 90 and stops further steps,
        // leaving the bar below 100 until a success sets it full.
        progress += (5..9).random()
        binding.progressBar.setValue(progress.toFloat())
        if (progress > 90) {
            stopTimers()
        }
    }

    override fun initView() {
        val data = arguments?.get("data") as ApiResponse<String>
        binding.radarLayout.setDuration(2000)
        binding.radarLayout.setCount(4)
        binding.radarLayout.setColor(Color.parseColor("#FF949F"))
        binding.radarLayout.setUseRing(true)
        binding.radarLayout.start()

        // The task runs on the Timer's own thread, so it only posts message 100 and lets the
        // handler update the view. The first run comes after 1 s, then every 1 s.
        pollTimer = Timer().apply {
            this.schedule(object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(100)
                }
            }, 1000L, 1000L)
        }
        // Passes 180000 ms and 5000 ms. Each tick sends one status query, and the finish callback
        // reports a timeout.
        timeoutTimer = RepairCountDownTimer(
            3 * 60000L, 5000L,
            object : RepairCountDownTimer.CountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    vm.checkRepairStatus(
                        CommonUtils.userConfig.get(
                            "user_token",
                            ""
                        ) as String, data.data.toString()
                    ).observe(this@RepairDialog, Observer {
                        // Status 1 is success. Status 2 means still pending and waits for the next
                        // tick. Anything else, including a null result, is a failure.
                        when (it?.status) {
                            1 -> {
                                showToast("修复成功，请使用新密码进行登录")
                                finishRepair(true)
                            }
                            2 -> Unit
                            else -> {
                                showToast("修复失败，请联系客服进行反馈")
                                finishRepair(false)
                            }
                        }
                    })
                }

                override fun onFinish() {
                    showToast("修改密码超时，如有问题，请联系在线客服")
                    finishRepair(false)
                }
            })
        timeoutTimer?.start()
    }

    override fun initData() {
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
        // With both turned off, back presses and outside taps don't close the dialog mid-repair.
        dialog?.setCancelable(false)
    }

    fun stopTimers() {
        if (pollTimer != null) {
            // The radar stops only on the first call. Later calls just clear queued messages,
            // which drops any pending progress steps.
            binding.radarLayout.stop()
            pollTimer!!.cancel()
            pollTimer = null
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPwdRepairBinding.inflate(inflater, container, false)

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    fun finishRepair(success: Boolean) {
        timeoutTimer?.cancel()
        stopTimers()
        if (success) {
            binding.progressBar.setValue(100f)
        }
        // Posted after stopTimers, which clears the handler queue; in the other order the close
        // message would be removed.
        handler.sendEmptyMessageDelayed(200, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        timeoutTimer?.cancel()
        stopTimers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
