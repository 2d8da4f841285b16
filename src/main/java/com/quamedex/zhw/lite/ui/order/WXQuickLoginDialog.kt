/*
 * Runs a quick login for one order while a dialog shows simulated progress and rotating hints.
 * setupViews reads orderId and packageName, subscribes to the view model's loginResult and
 * tipList, and starts two CountDownTimers. It then calls quickLogin with the stored user token.
 * Any loginResult value forces the bar to 100% and dismisses the dialog; otherwise each timer
 * dismisses it when its nine minutes run out. onDestroy cancels both timers so their ticks stop
 * writing to the binding.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.d.SpHelper
import com.quamedex.zhw.lite.databinding.DialogWxQuickLoginBinding

/**
 * Progress dialog shown while the quick login for an order is started.
 */

class WXQuickLoginDialog:BaseDialogFragment<DialogWxQuickLoginBinding>() {
    private val viewModelDelegate by lazy {
        ViewModelProvider(this).get(WXQuickLoginVM::class.java)
    }
    private var progressTimer : CountDownTimer? = null
    private var progress = 0
    /**
     * Status lines cycled by hintTimer; the first one is set before any tick.
     */
    private val hints= arrayOf("正在检测本地环境中...","正在校验中...","正在获取数据中...","准备就绪，正在启动游戏...")
    /**
     * Replaced whole by each tipList emission and read on every hint tick. It is null until the
     * first emission, and until then tvHint2 keeps its fixed text.
     */
    private var tips:ArrayList<String>? = null
    private var hintTimer : CountDownTimer? = null

    override fun setupViews() {
        val orderId = arguments?.getString("orderId")
        val packageName = arguments?.getString("packageName")
        binding.tvHint1.text = hints[0]
        binding.tvHint2.text = "若无法成功进入游戏大厅，可以结束游戏进程并重新点击启动游戏"
        viewModel.loginResult.observe(this,object : Observer<Boolean>{
            // True and false are handled alike: the bar jumps to 100% and the dialog closes.
            override fun onChanged(b: Boolean) {
                progressTimer?.cancel()
                binding.progressBar.progress = 100
                binding.tvPb.text="100%"
                dialog?.dismiss()
            }
        })
        viewModel.tipList.observe(this, object : Observer<ArrayList<String>>{
            override fun onChanged(t: ArrayList<String>?) {
                tips = t
            }
        })
        // Simulated progress: random steps until above 95%
        progressTimer = object : CountDownTimer(540000L,2000){
            override fun onFinish() {
                dialog?.dismiss()
            }

            override fun onTick(p0: Long) {
                // Each two-second tick adds 1 to 5, so the bar stops between 96 and 100; for
                // example, 93 + 5 = 98 cancels the timer. At an average step of 3 this takes about
                // 32 ticks, roughly a minute.
                progress += (1..5).random()
                binding.progressBar.progress = progress
                binding.tvPb.text = progress.toString() + "%"
                if(progress>95){
                    progressTimer?.cancel()

                }
            }

        }.start()
        var index1 = 0
        var index2 = 0
        // Cycles the status hints and the tips delivered by the view model
        hintTimer = object : CountDownTimer(540000L,5000){
            override fun onFinish() {
                dialog?.dismiss()
            }

            override fun onTick(p0: Long) {
                index1 +=1
                // The index is advanced before use and reset once it hits the last slot, so ticks
                // show hints 1, 2, 3, then 1 again; hints[0] appears only at the start.
                binding.tvHint1.text = hints[index1]
                if(index1 == (hints.size-1)){
                    index1 =0
                }
                index2 +=1
                tips?.let {
                    // Tips follow the same pattern starting at index 1. If a shorter list arrives
                    // later, the next tick only resets index2 to 0 and leaves the text unchanged.
                    if(it.size>0 && index2<= (it.size-1)){
                        binding.tvHint2.text = it[index2]
                        if(index2 == (it.size-1)){
                            index2 = 0
                        }
                    }else{
                        index2 = 0
                    }
                }

            }

        }.start()
        viewModel.quickLogin(mContext,SpHelper.getInstance().get("user_token","") as String,orderId!!,packageName!!)

    }

    override fun setupWindow() {
        dialog?.window!!.setLayout(
                -1,
                -2
        )
        dialog?.window!!.setGravity(Gravity.CENTER)
        // Touching outside does not close this dialog, so it stays up until a login result arrives
        // or the timers end.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroy() {
        progressTimer?.cancel()
        hintTimer?.cancel()
        super.onDestroy()
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogWxQuickLoginBinding {
        return DialogWxQuickLoginBinding.inflate(inflater, container, false)
    }


    companion object {
        fun newInstance(orderId:String,packageName:String): WXQuickLoginDialog {
            val bundle = Bundle()
            bundle.putString("orderId",orderId)
            bundle.putString("packageName",packageName)
            val fragment = WXQuickLoginDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel get() = viewModelDelegate

    override fun getThemeResId(): Int {
        return R.style.popup_dialog_style
    }
}
