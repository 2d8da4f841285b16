/*
 * Loads the order named by the "orderId" extra through OrderDetailVM and shows the loading state
 * until the answer comes. It then fills the account, time and login-method views from the OrderVO,
 * or toasts the server message. Every button leads to OrderDetailActivity with the same order id
 * and closes this screen; only the detail button sends isAutoQuickStart as false.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityOrderSuccessBinding
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.OrderVO

/**
 * 下单成功：展示租到的账号、租期和上号方式，可进入订单详情或直接一键上号
 */
class OrderSuccessActivity : BaseAppCompatActivity<ActivityOrderSuccessBinding>() {
    private val viewModel by viewModels<OrderDetailVM>()
    /**
     * The id is read lazily from the launching intent's "orderId" extra and passed on unchanged to
     * the detail screen.
     */
    private val orderId: String by lazyStringExtra("orderId")

    override fun getViewBinding() = ActivityOrderSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        loadingLiveData.value = true
        viewModel.requestOrderDetail(App.memoryCacheVO.userToken, orderId, 145).observe(this) {
            loadingLiveData.value = false
            // A success without data leaves the views as the layout set them.
            if (it.isSuccess) it.data?.let(::bindOrder) else showToast(it.message)
        }
    }

    private fun bindOrder(vo: OrderVO) {
        binding.successDescText.text = "下单成功"
        binding.accountMoneyLine.run {
            GlideUtils.loadImage(ivAccountLogo, this@OrderSuccessActivity, vo.imgurl, 8)
            tvAccountTitle.text = vo.pn
            tvAccountTag.text = "${vo.gameName}/${vo.zoneName}/${vo.gameServerName}"
            tvAccount.text = vo.zh
            tvPassword.text = vo.mm
        }
        binding.accountTimeLine.run {
            // The start and end times are each split into a date line and a clock line with
            // TimeUtils' two patterns; a missing time is formatted as an empty string.
            tvStartDate.text = TimeUtils.formatTime(vo.stimer.orEmpty(), TimeUtils.datePattern())
            tvStartTime.text = TimeUtils.formatTime(vo.stimer.orEmpty(), TimeUtils.clockPattern())
            tvEndDate.text = TimeUtils.formatTime(vo.etimer.orEmpty(), TimeUtils.datePattern())
            tvEndTime.text = TimeUtils.formatTime(vo.etimer.orEmpty(), TimeUtils.clockPattern())
            // orderTime is divided by 3600 to give hours; for example, 7200 shows as 2小时.
            tvAccountTimeLong.text = "··· ${vo.orderTime / 3600}小时 ···"
        }
        // Unlock-code orders (shfs 3) start through the quick login and show its steps; the
        // others show the account and password.
        val quickLogin = vo.shfs == 3
        binding.accountMoneyLine.llMwsh.visibility = if (quickLogin) View.GONE else View.VISIBLE
        binding.autoLoginLine.root.visibility = if (quickLogin) View.VISIBLE else View.GONE
        binding.autoLoginText.visibility = if (quickLogin) View.VISIBLE else View.GONE
        binding.autoLoginLine.tvSh1.text = "进入订单详情"
        binding.autoLoginLine.tvSh2.text = "点击一键上号"
        binding.autoLoginLine.tvSh3.text = "启动游戏自动登录"
    }

    /**
     * finish() follows the start, so pressing back on the order detail does not return here.
     */
    private fun openOrderDetail(autoQuickStart: Boolean) {
        startActivity(Intent(this, OrderDetailActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("isAutoQuickStart", autoQuickStart)
        })
        finish()
    }

    override fun initEvent() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        binding.orderDetailButton.setOnClickListener { openOrderDetail(false) }
        // Starting the game goes through the order detail page, which runs the quick start once
        // the game info has loaded.
        binding.playGameButton.setOnClickListener { openOrderDetail(true) }
        binding.autoLoginText.setOnClickListener { openOrderDetail(true) }
    }
}
