/*
 * Runs a non-cancelable repair dialog for one order. A once-a-second timer nudges a circular
 * progress bar, while a countdown timer polls the view model's repair call and switches the layout
 * to a success, failure or timeout panel. Data enters through the newInstance arguments (order id,
 * unlock code and game info), which the poll and the launch-game click read back. The
 * java.util.Timer thread never touches views: it only posts message 100 to DialogHandler, which
 * calls advanceProgress on the handler's looper. showResult and onDestroy both end in stopTimers,
 * which clears the poll timer and any queued progress messages.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.util.AppInstallChecker
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.order.OrderDetailVM
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.vo.GameInfoVO
import com.quamedex.zhw.lite.widget.CircleProgress
import com.quamedex.zhw.lite.widget.RadarLayout
import com.quamedex.zhw.lite.widget.RepairCountDownTimer
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class QuickStartRepairDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * DialogHandler calls this listener right after dismissing the dialog on message 200; outside
     * code can read it but not assign it.
     */
    var dismissListener: OnDismissListener? = null
        private set
    private var repairTimer: RepairCountDownTimer? = null
    private var pollTimer: Timer? = null
    /**
     * Cosmetic percentage driven by the poll timer, not by the server; only showResult(true, …)
     * pushes it to 100.
     */
    private var progress = 0
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so timer-thread
     * messages are handled there, where views may be changed.
     */
    private val handler: Handler = DialogHandler(this)
    /**
     * Created lazily on first access and scoped to this fragment, so every poll tick reuses the
     * same view model.
     */
    val vm: OrderDetailVM by lazy {
        ViewModelProvider(this)[OrderDetailVM::class.java]
    }

    /**
     * Adds 5 to 9 per tick, so progress first passes 90 after 11 ticks (11 × 9 = 99) at the
     * soonest and 19 ticks (19 × 5 = 95) at the latest, and it stops between 91 and 99.
     */
    private fun advanceProgress() {
        progress += (5..9).random()
        view!!.findViewById<CircleProgress>(R.id.circle_progress_bar).setValue(progress.toFloat())
        if (progress > 90) stopTimers()
    }

    /**
     * After one call pollTimer is null, so later calls skip the radar and cancel steps but still
     * clear the handler queue.
     */
    private fun stopTimers() {
        if (pollTimer != null) {
            view?.findViewById<RadarLayout>(R.id.radar_layout)?.stopRadar()
            pollTimer?.cancel()
            pollTimer = null
        }
        // Drops progress messages already queued before the cancel, so advanceProgress does not
        // run after the timers are stopped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_quick_login_repair
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun initView() {
        view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_hide_dialog).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_fail_close).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_success_close).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_timeout_close).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_fail_kf).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_launch_game).setOnClickListener(this)
        view!!.findViewById<RadarLayout>(R.id.radar_layout).setDuration(2000)
        view!!.findViewById<RadarLayout>(R.id.radar_layout).setCount(4)
        view!!.findViewById<RadarLayout>(R.id.radar_layout).setColor(Color.parseColor("#FF949F"))
        view!!.findViewById<RadarLayout>(R.id.radar_layout).setUseRing(true)
        // The first tick comes after 1000 ms, then one every 1000 ms, until stopTimers cancels it.
        pollTimer = Timer()
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(100)
            }
        }, 1000, 1000)

        // Poll the repair status every 5 seconds for up to 7 minutes
        repairTimer = RepairCountDownTimer(420000, 5000, object :
            RepairCountDownTimer.CountDownListener {
            // Each tick reads the token and order id fresh and observes the result of a new repair
            // call, with the fragment as lifecycle owner, so no results are delivered once the
            // fragment is destroyed.
            override fun onTick(millisUntilFinished: Long) {
                val userToken = getUserCache().get("user_token", "") as String
                // newInstance stores the order id under this key with putSerializable; a missing
                // key makes this cast throw.
                val orderId = arguments?.get("data") as String
                vm.repair(userToken, orderId, 0)
                    .observe(this@QuickStartRepairDialog, Observer<ApiResponse<String>> { response ->
                        when (response?.status) {
                            1 -> showResult(true, 1)
                            2 -> showResult(false, 2)
                            // Statuses 0 and 3 leave the dialog in its in-progress state, so the
                            // next tick polls again.
                            0, 3 -> {
                            }
                            else -> {
                                // Any other status, a null response included, is treated as a
                                // failure after a toast.
                                showToast("修复失败，请联系客服进行反馈")
                                showResult(false, 2)
                            }
                        }
                    })
            }

            // Reached only if no poll ended the countdown first; it shows the failure panel, type
            // 2.
            override fun onFinish() {
                showToast("修复超时，建议您稍后重新启动游戏。")
                showResult(false, 2)
            }
        })
        // Started after the poll timer, so the progress animation and the repair polling run side
        // by side.
        repairTimer?.start()
    }

    override fun setupWindow() {
        // Full width and content height, centered; back presses and outside taps are disabled, so
        // only the buttons end the dialog.
        val window = dialog?.window!!
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // All three result panels close through the same dismiss.
            R.id.tv_success_close, R.id.tv_fail_close, R.id.tv_timeout_close -> dismiss()
            R.id.tv_fail_kf -> startActivity(Intent(appContext, CustomerServiceActivity::class.java))
            // Hiding keeps the fragment and both timers alive, and a later showResult shows the
            // dialog again.
            R.id.tv_hide_dialog -> dialog?.hide()
            R.id.tv_launch_game -> {
                // Cast from the arguments that newInstance always sets; launching also needs the
                // unlockCode it stored.
                val gameData = arguments?.getSerializable("gameInfo") as GameInfoVO
                val unlockCode = arguments?.getString("unlockCode")
                gameData.game_package_info?.let {
                    // Comparing with true makes a null result count as not installed, which shows
                    // the toast that names the game.
                    if (AppInstallChecker.isInstalled(appContext, it.bao_name!!
                    ) == true) {
                        val dialog = AutoLoginDialog.newInstance(unlockCode!!, gameData)
                        dialog.show(childFragmentManager)
                    } else {
                        showToast(
                            "未检测到${
                                it.game_name
                            },请确认是否安装"
                        )
                    }
                } ?: run {
                    // Game info without package info cannot be checked, so only a toast is shown.
                    showToast("游戏检测失败")
                }
            }
        }
    }

    companion object {
        /**
         * Packs the three values under the keys that onTick and onClick read back.
         */
        fun newInstance(
            orderId: String, unlockCode: String, gameInfoVO: GameInfoVO
        ): QuickStartRepairDialog {
            val args = Bundle().apply {
                putSerializable("data", orderId)
                putSerializable("gameInfo", gameInfoVO)
                putString("unlockCode", unlockCode)
            }
            return QuickStartRepairDialog().apply {
                arguments = args
            }
        }

        /**
         * Holds the dialog through a weak reference, so queued messages do not keep a destroyed
         * fragment in memory.
         */
        private class DialogHandler(dialog: QuickStartRepairDialog) : Handler() {
            private val dialogRef: WeakReference<QuickStartRepairDialog> = WeakReference(dialog)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // Timer ticks arrive here; get() is null once the fragment has been collected,
                    // and the message is then ignored.
                    100 -> dialogRef.get()?.advanceProgress()
                    200 -> {
                        dialogRef.get()?.dialog?.dismiss()
                        dialogRef.get()?.dismissListener?.onDismiss()
                    }
                }
            }
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Stops the repair countdown, the poll timer and pending ticks when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The repair countdown is cancelled first so no further poll starts, then stopTimers
        // clears the poll timer and the queue.
        repairTimer?.cancel()
        stopTimers()
    }

    /**
     * The radar animation runs only while the fragment is resumed.
     */
    override fun onPause() {
        view?.findViewById<RadarLayout>(R.id.radar_layout)?.stopRadar()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<RadarLayout>(R.id.radar_layout)?.startRadar()
    }
    /**
     * The success flag only sets the bar to 100, and type picks the panel: 1 success, 2 failure, 3
     * timeout; any other type just stops the timers.
     */
    fun showResult(success: Boolean, type: Int) {
        // Without a live activity it skips all view work and only stops the poll timer and handler
        // queue.
        if (activity == null || requireActivity().isFinishing) {
            stopTimers()
            return
        }
        // Brings back a dialog hidden by tv_hide_dialog, so the result is always seen.
        dialog?.takeIf { !it.isShowing }?.show()
        repairTimer?.cancel()
        stopTimers()
        if (success) view!!.findViewById<CircleProgress>(R.id.circle_progress_bar).setValue(100F)
        when (type) {
            1 -> {
                view!!.findViewById<AppCompatTextView>(R.id.tv_title).setText("修复成功")
                view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).visibility = View.VISIBLE
                view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).setText("请点击‘启动游戏’进行登录")
                view!!.findViewById<RelativeLayout>(R.id.rl_repair_ing).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_repair_result).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.iv_repair_result).setImageResource(R.drawable.icon_repair_success)
                view!!.findViewById<TextView>(R.id.tv_hide_dialog).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_result_fail).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_timeout_close).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_result_success).visibility = View.VISIBLE
            }

            2 -> {
                view!!.findViewById<AppCompatTextView>(R.id.tv_title).setText("修复未成功")
                view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).visibility = View.VISIBLE
                view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).setText("修复未成功，请反馈客服处理。")
                view!!.findViewById<RelativeLayout>(R.id.rl_repair_ing).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_repair_result).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.iv_repair_result).setImageResource(R.drawable.icon_repair_fail)
                view!!.findViewById<TextView>(R.id.tv_hide_dialog).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_result_success).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_timeout_close).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_result_fail).visibility = View.VISIBLE
            }

            // Only this panel shows tv_timeout_close; the other two hide it and show their own
            // close button inside the result layout.
            3 -> {
                view!!.findViewById<AppCompatTextView>(R.id.tv_title).setText("修复超时")
                view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).visibility = View.VISIBLE
                view!!.findViewById<AppCompatTextView>(R.id.tv_repair_tip).setText("修复超时，建议您稍后重新启动游戏。")
                view!!.findViewById<RelativeLayout>(R.id.rl_repair_ing).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_repair_result).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.iv_repair_result).setImageResource(R.drawable.icon_repair_timeout)
                view!!.findViewById<TextView>(R.id.tv_hide_dialog).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_result_success).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.ll_result_fail).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_timeout_close).visibility = View.VISIBLE
            }
        }
    }
}
