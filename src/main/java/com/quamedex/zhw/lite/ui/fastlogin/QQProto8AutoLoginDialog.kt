/*
 * Shows a centered dialog with a simulated progress bar while the view model runs an automatic
 * login using the data passed in. initView reads that argument, starts a 30-second timer, observes
 * launchResult and toastMessage, and only then starts the login. Either outcome disconnects
 * authChannel, fills the bar, stops the timer and dismisses the dialog. A failure also shows a
 * toast and posts true to "qq_auto_login_error". The timer must be created in initView before
 * onDestroy runs, because onDestroy cancels it without checking.
 */
package com.quamedex.zhw.lite.ui.fastlogin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogQqProto8AutoLoginBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.random.Random

class QQProto8AutoLoginDialog : BaseDialogFragment<DialogQqProto8AutoLoginBinding>() {

    companion object {
        /**
         * 使用此方法创建实例，保证每次返回的均为新实例
         */
        fun newInstance(qqAutoLoginVO: QQAutoLoginVO): QQProto8AutoLoginDialog {
            val args = Bundle().apply {
                // This key must match the one read back in initView.
                putSerializable("qq_auto_login_vo", qqAutoLoginVO)
            }
            return QQProto8AutoLoginDialog().apply {
                arguments = args
            }
        }
    }

    private val viewModel: QQProto8AutoLoginVM by viewModels()

    private val loadingTips = arrayOf(
        "启动游戏最多需要30秒，请勿退出本页面...",
        "游戏启动中，请稍候..."
    )

    /**
     * 进度条当前进度
     */
    private var progress = 0

    /**
     * 进度条倒计时30s
     */
    private lateinit var remindDownTimer: CountDownTimer

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogQqProto8AutoLoginBinding {
        return DialogQqProto8AutoLoginBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun initView() {
        // 传递qq自动登录数据
        viewModel.qqAutoLoginVO = arguments?.getSerializable("qq_auto_login_vo") as QQAutoLoginVO

        startProgressTimer()

        // Any emitted value, true or false, takes the success path, because onLoginSucceeded does
        // not read result.
        viewModel.launchResult.observe(this) { result ->
            onLoginSucceeded(result)
        }
        viewModel.toastMessage.observe(this) { message ->
            onLoginFailed(message)
        }
        viewModel.startProtoLogin()
    }

    override fun initData() {
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //gravity居中
        window.setGravity(Gravity.CENTER)
        //点击外部不消失
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onDestroy() {
        remindDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * 登录成功，直接关闭弹窗
     */
    private fun onLoginSucceeded(result: Boolean) {
        viewModel.authChannel?.disconnect()
        completeProgress(); dismissDialog() // success
    }

    /**
     * 登录失败，弹出toast
     */
    private fun onLoginFailed(message: String? = null) {
        viewModel.authChannel?.disconnect()
        completeProgress(); CommonUtils.showToast(message) // failed
        LiveEventBus.get<Boolean>("qq_auto_login_error").post(true)
        dismissDialog()
    }

    /**
     * 登录结束，进度条置满并停止倒计时
     */
    private fun completeProgress() {
        // The bar is set to 100 however far the timer had advanced.
        binding.progressBar.progress = 100
        remindDownTimer.cancel()
    }

    /**
     * 开启自动关闭的进度条
     */
    private fun startProgressTimer() {
        binding.tipText.text = loadingTips[0]
        progress = 0
        binding.progressBar.progress = 0
        // dialog自动关闭的倒计时，停顿2s更新一次
        remindDownTimer = object : CountDownTimer(30 * 1000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isBindingReleased()) return
                // Each 2 s tick adds between 1 and 10, so 30 s gives about 15 ticks. Once the
                // total passes 90 (for example 85 + 7 = 92), the timer cancels itself, onFinish
                // does not run, and the bar stays there until a result arrives.
                progress += (1..10).random()
                binding.progressBar.progress = progress
                binding.tipText.text = loadingTips[Random.nextInt(loadingTips.size)]
                if (progress > 90) cancel()
            }

            // This runs only if 30 s pass with progress still at or below 90, and it dismisses
            // without posting any error event.
            override fun onFinish() {
                dismissDialog()
            }
        }
        remindDownTimer.start()
    }
}
