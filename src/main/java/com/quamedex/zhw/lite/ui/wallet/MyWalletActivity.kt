/*
 * Wallet home screen: it shows the current balance and sends taps to the detail, withdrawal,
 * recharge, refund and customer-service screens. Clicks from five views pass through
 * OnLazyClickListener into onLazyClick, which opens the matching activity and logs a tracking
 * event for three of them. The balance is fetched again on every onResume, so it updates each time
 * the user comes back from another screen.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityMyWalletBinding
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.trackEvent
import com.quamedex.zhw.lite.extras.translucentStatusBarTopOffsetMargin
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.widget.titilebar.TitleBarListener

class MyWalletActivity : BaseAppCompatActivity<ActivityMyWalletBinding>(), OnLazyClickListener {
    private val viewModel by viewModels<MyWalletVM>()

    /**
     * Ignores the requested light and draw-under flags and always applies a light status bar that
     * is not drawn beneath the content, keeping only the given colour.
     */
    override fun applyStatusBar(isLightStatusBar: Boolean, drawUnderStatusBar: Boolean, colorResId: Int) {
        super.applyStatusBar(true, false, colorResId)
    }

    override fun initEvent() {
        binding.titleBar.setListener(object : TitleBarListener {
            override fun onLeftClick(view: View) {
                onBackClick(view)
            }

            // The right title action opens the refund records screen.
            override fun onRightClick(view: View) {
                startActivity(Intent(this@MyWalletActivity, MyRefundDetailActivity::class.java))
            }

            fun onBackClick(view: View) {
                finish()
            }


        })
        binding.tvFeedback.setOnClickListener(this)
        // findViewById with !! requires each of these ids to exist in this layout.
        listOf(R.id.tv_desc, R.id.tv_withdrawal_record, R.id.tv_withdrawal, R.id.tv_recharge).forEach { findViewById<View>(it)!!.setOnClickListener(this) }
    }

    override fun initView() {
        // Built from HTML so the trailing prompt is drawn in red.
        binding.tvFeedback.text =
            Html.fromHtml("充值有问题？" + "<font color=\"#F92A2A\">点我反馈</font>")
        binding.titleBar.translucentStatusBarTopOffsetMargin(this)
    }

    override fun getViewBinding(): ActivityMyWalletBinding =
        ActivityMyWalletBinding.inflate(layoutInflater)

    override fun onClick(view: View?) {
        // Passes the click to the interface's default onClick instead of handling it here; the
        // per-view actions are in onLazyClick.
        super<OnLazyClickListener>.onClick(view)
    }

    override fun onLazyClick(view: View?) {
        when (view?.id) {
            R.id.tv_feedback -> {
                "zhwlitewalletfedback".trackEvent()
                val intent = Intent(this@MyWalletActivity, CustomerServiceActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_desc -> {
                "zhwlitewalletdesc".trackEvent()
                val intent = Intent(this@MyWalletActivity, MyMoneyDetailActivity::class.java)
                // Both detail entries open MyMoneyDetailActivity and differ only in this "type"
                // extra: 0 for fund details and 1 for withdrawal records.
                intent.putExtra("type", 0)
                startActivity(intent)
            }
            R.id.tv_withdrawal_record -> {
                val intent = Intent(this@MyWalletActivity, MyMoneyDetailActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            R.id.tv_withdrawal -> {

                val intent = Intent(this@MyWalletActivity, WithdrawalActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_recharge -> {
                "zhwlitechargewallet".trackEvent()
                val intent = Intent(this@MyWalletActivity, NewRechargeActivity::class.java)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        viewModel.fetchUserBalance(App.instance.userToken).observe(this) {
            if (it.isSuccess) {
                // Shows two decimals, so a balance of 12.5 is shown as 12.50.
                binding.tvAmount.text = String.format("%.2f", it.data?.userMoney)
            } else {
                // On failure the previous amount stays on screen and the response message is shown
                // as a toast.
                showToast(it.message)
            }
        }

    }
}
