/*
 * Shows a progress dialog while WXQuickLoginVM runs a quick login, and closes itself when the view
 * model reports completion. Factory.create stores the order id and package name as arguments.
 * initView reads them back, wires the observers, starts two timers, and then calls startQuickLogin
 * with them and the cached user token. One timer drives a simulated progress bar, while the other
 * rotates a status line and any tips from the view model.
 */
package com.quamedex.zhw.lite.ui.fastlogin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogWxQuickLoginBinding

class WXQuickLoginDialog : BaseDialogFragment<DialogWxQuickLoginBinding>() {
    /**
     * Sets the "orderId" and "packageName" keys that initView reads; the keys in both places must
     * match.
     */
    companion object Factory {
        fun create(orderId: String, packageName: String): WXQuickLoginDialog {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("packageName", packageName)
            val fragment = WXQuickLoginDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
    private val viewModel: WXQuickLoginVM by viewModels()

    private var progressTimer: CountDownTimer? = null
    private var messageTimer: CountDownTimer? = null
    /**
     * Stays null until tipList first posts, and until then the message timer leaves tvHint2
     * unchanged.
     */
    private var tips: ArrayList<String>? = null
    private var progress = 0
    private val loadingTexts = arrayOf(
        "正在检测本地环境中...",
        "正在校验中...",
        "正在获取数据中...",
        "准备就绪，正在启动游戏..."
    )

    override fun initView() {
        val orderId = arguments?.getString("orderId")
        val packageName = arguments?.getString("packageName")

        binding.tvHint1.setText(loadingTexts[0])
        binding.tvHint2.setText("若无法成功进入游戏大厅，可以结束游戏进程并重新点击启动游戏")

        // Completion jumps the bar straight to 100, wherever the simulated progress stands, and
        // then closes the dialog.
        viewModel.loginFinished.observe(this) {
            progressTimer?.cancel()
            binding.progressBar.setProgress(100)
            binding.tvPb.setText("100%")
            dismissDialog()
        }

        viewModel.tipList.observe(this) {
            tips = it
        }

        // Ticks every 2000 ms for up to 540000 ms, adding 1 to 5 per tick, and cancels itself once
        // progress passes 95. The bar therefore waits between 96 and 100 for loginFinished. At 3
        // per tick, for example, that takes 32 ticks, about a minute.
        progressTimer = object : CountDownTimer(9 * 60 * 1000L, 2000L) {
            override fun onFinish() {
                dismissDialog()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Skips the tick when isBindingReleased reports true, because the lines below
                // write through the binding.
                if (isBindingReleased()) {
                    return
                }
                progress += (1..5).random()
                binding.progressBar.setProgress(progress)
                binding.tvPb.setText("$progress%")

                if (progress > 95) {
                    progressTimer?.cancel()
                }
            }
        }.start()

        var loadingIndex = 0
        var tipIndex = 0
        messageTimer = object : CountDownTimer(9 * 60 * 1000L, 5000L) {
            override fun onFinish() {
                dismissDialog()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Update loading text
                loadingIndex+=1
                // The index advances before use and resets to 0 after the last entry. After the
                // first text set in initView, the line cycles through indexes 1, 2, 3, 1, 2, 3,
                // one step every 5000 ms.
                binding.tvHint1.setText(loadingTexts[loadingIndex])
                if (loadingIndex == loadingTexts.size - 1) {
                    loadingIndex = 0
                }

                // Update tips
                tips?.let { tips ->
                    if (tips.size > 0) {
                        // Cycle through tips
                        if (tipIndex > tips.size - 1) {
                            // Wraps when the end is passed or the list has shrunk; with three tips
                            // the index runs 0, 1, 2, then 0 again.
                            tipIndex = 0
                        }
                        // tipIndex is used before it advances, so tips[0] is shown first and a
                        // single tip is shown as well.
                        binding.tvHint2.setText(tips[tipIndex])
                        tipIndex+=1
                    } else {
                        // An empty list resets the index, so a later non-empty list starts from
                        // its first tip.
                        tipIndex = 0
                    }
                }
            }
        }.start()

        // The !! assertions throw if either argument is null, so the dialog has to be built
        // through Factory.create.
        viewModel.startQuickLogin(mContext, App.memoryCache().userToken, orderId!!, packageName!!)
    }

    override fun initData() {
        // Full-width, content-height window centred on screen; outside touches are ignored so the
        // dialog stays up during login.
        dialog?.window.let { window ->
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    /**
     * Cancels both timers so their ticks and onFinish dismissals stop with the fragment;
     * loginFinished cancels only the progress timer.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        messageTimer?.cancel()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWxQuickLoginBinding {
       return DialogWxQuickLoginBinding.inflate(inflater, container, false)
    }

}
