/*
 * Shows a recharge outcome chosen by the "status" extra: 1 shows the success panel, 0 or -1 the
 * failure panel with msg, and -2 the cancel panel with a 6 s auto-close countdown. The success
 * button returns to MyWalletActivity. The failure button posts a "retry_rechrrge" event and
 * closes.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityRechargeStateBinding
import com.quamedex.zhw.lite.extras.intExtra
import com.quamedex.zhw.lite.extras.stringExtra
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

class RechargeStateActivity : BaseAppCompatActivity<ActivityRechargeStateBinding>() {


    /**
     * Values other than 1, 0, -1 and -2 change no panel visibility, leaving the layout's defaults.
     */
    private val status: Int by intExtra("status")
    private val msg: String by stringExtra("msg")
    var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(): ActivityRechargeStateBinding {
        return ActivityRechargeStateBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.tvSuccessGo.setOnClickListener {
            val intent = Intent(this, MyWalletActivity::class.java)
            // With CLEAR_TOP, if MyWalletActivity is already in the task, the activities above it
            // are removed and that instance is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent)
            finish()
        }
        binding.tvFailedGo.setOnClickListener {
            // The empty string is only a signal; listeners on this key react to the post itself.
            LiveEventBus.get<String>("retry_rechrrge").post("")
            finish()
        }
    }


    override fun initView() {
        // Runs 6000 ms with 1000 ms ticks. The label shows whole seconds by integer division, e.g.
        // 5999 ms → 5s.
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCancelGo.text = "页面自动跳转中...${millisUntilFinished.div(1000)}s"
            }

            override fun onFinish() {
                finish()
            }

        }
        when (status) {
            1 -> {
                binding.rvSuccess.visibility = View.VISIBLE
                binding.rvCancel.visibility = View.GONE
                binding.rvFailed.visibility = View.GONE
            }

            0, -1 -> {
                binding.rvSuccess.visibility = View.GONE
                binding.rvCancel.visibility = View.GONE
                binding.rvFailed.visibility = View.VISIBLE
                binding.tvFailed.text = msg
            }

            -2 -> {
                binding.rvSuccess.visibility = View.GONE
                binding.rvCancel.visibility = View.VISIBLE
                binding.rvFailed.visibility = View.GONE
                // Only the cancel case starts the timer, whose onFinish closes the activity.
                countDownTimer?.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the binding, and stops onFinish from
        // calling finish after destroy.
        countDownTimer?.cancel()
    }
}
