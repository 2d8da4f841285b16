/*
 * Shows the order-failure popup for an OrderFailedEvent. newInstance packs the event into
 * arguments, and initView reads them back to set the message, the refund amount hint and the two
 * buttons according to the UI type. When the event carries a RenterDetailVO, the dialog asks
 * OrderFailVM for recommended shelves and turns the first one into a clickable card that opens
 * AccountDetailDialog. The refund button subscribes to the view model's refundState before it
 * sends the request, so the dialog closes only once a result is posted. Every other button
 * dismisses at once, and some then open the wallet or customer service.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogOrderFailBinding
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.extras.gone
import com.quamedex.zhw.lite.extras.visible
import com.quamedex.zhw.lite.ui.wallet.MyWalletActivity
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.SearchRecordVO

/**
 * 下单失败弹框
 */
class OrderFailDialog : BaseDialogFragment<DialogOrderFailBinding>() {


    /**
     * Obtained through viewModels(), so it is scoped to this dialog fragment and holds both the
     * refund request and its result LiveData.
     */
    val viewModel: OrderFailVM by viewModels()

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOrderFailBinding {
        return DialogOrderFailBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.also { viewBinding ->
            viewBinding.llRecommend.gone()

            // "msg" and "money" must be present as Strings. A missing key yields null, and the
            // cast to non-null String then throws.
            viewBinding.tvErrorMsg.text = arguments?.get("msg") as String
            val amount = arguments?.get("money") as String

            // 加载推荐货架
            (arguments?.get("vo") as RenterDetailVO?)?.let { vo ->
                viewModel.loadRecommend(vo.gid, vo.pid, vo.gsid, vo.pmoney)
                    .observe(this) { response ->
                        if (response.isSuccess) {
                            // Only the first recommendation is shown. A null or empty list keeps
                            // the card hidden.
                            val data = response.data
                            if (data != null && data.isNotEmpty()) {
                                val recommend = data[0]
                                viewBinding.llRecommend.visible()
                                // Exposure is tracked each time a successful, non-empty response
                                // is observed, using that item's id.
                                EventTracker.trackExposure("极速版_下单失败_推荐货架曝光", recommend.id)
                                viewBinding.llRecommend.setOnClickListener {
                                    EventTracker.trackClick(
                                        "极速版_下单失败_推荐货架点击",
                                        recommend.id
                                    )
                                    // The dialog is shown on childFragmentManager, so it is nested
                                    // under this dialog's fragment.
                                    AccountDetailDialog.newInstance(
                                        recommend.id,
                                        "",
                                        "main_page",
                                        null,
                                        0,
                                        SearchRecordVO(),
                                        true
                                    )
                                        .showDialog(childFragmentManager)
                                }
                                GlideUtils.loadImage(
                                    viewBinding.ivRecommendLogo,
                                    hostContext,
                                    recommend.imgUrl,
                                    3
                                )
                                viewBinding.tvAccountTitle.text = recommend.pn
                                // For example, a pmoney of 2.5 renders as "¥ 2.5/小时".
                                viewBinding.tvAccountPrice.text = "¥ ${recommend.pmoney}/小时"
                            } else {
                                viewBinding.llRecommend.gone()
                            }
                        } else {
                            viewBinding.llRecommend.gone()
                        }
                    }
            } ?: run {
                // No RenterDetailVO was passed, so no recommendation request is made.
                viewBinding.llRecommend.gone()
            }

            // "type" comes from OrderFailedEvent.uiType and must be present. Values other than 1,
            // 2 or 3 leave the buttons and amount hint as the layout defines them.
            when (arguments?.get("type") as Int) {
                1 -> {
                    //告知型
                    viewBinding.llAmountHint.gone()

                    // The informational case uses a single button, so the left button is removed
                    // and the right one only acknowledges.
                    viewBinding.btnLeft.gone()
                    viewBinding.btnRight.visible().apply {
                        text = "我知道了"
                        setOnClickListener(this@OrderFailDialog::onAcknowledgeClick)
                    }

                }
                // The amount is compared as text, so only exactly "0.00" hides the hint. For
                // example, "12.50" shows "12.50元" with an underlined wallet link.
                2 -> {
                    //退款
                    if (amount == "0.00") {
                        viewBinding.llAmountHint.gone()
                    } else {
                        viewBinding.llAmountHint.visible()
                        viewBinding.tvMoney.text = "${amount}元"
                        viewBinding.tvWallet.apply {
                            // Assigning flags replaces every paint flag, which drops
                            // anti-aliasing, so the next line turns it back on.
                            paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            paint.isAntiAlias = true
                            setOnClickListener(this@OrderFailDialog::onWalletRedirectClick)
                        }
                    }
                    viewBinding.btnRight.apply {
                        text = "继续选号"
                        setOnClickListener(this@OrderFailDialog::onContinueClick)
                    }
                    viewBinding.btnLeft.apply {
                        text = "我要退款"
                        // The refund is sent here. The dialog stays open until refundState reports
                        // a result.
                        setOnClickListener(this@OrderFailDialog::doRefund)
                    }

                }
                // This case shows the same amount hint as type 2, but the left button opens
                // customer service instead of refunding. The right button logs the same event as
                // in type 2.
                3 -> {
                    if (amount == "0.00") {
                        viewBinding.llAmountHint.gone()
                    } else {
                        viewBinding.llAmountHint.visible()
                        viewBinding.tvMoney.text = "${amount}元"
                        viewBinding.tvWallet.apply {
                            paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            paint.isAntiAlias = true
                            setOnClickListener(this@OrderFailDialog::onPlaceWalletClick)
                        }
                    }
                    viewBinding.btnRight.apply {
                        text = "继续选号"
                        setOnClickListener(this@OrderFailDialog::onDismissClick)
                    }
                    viewBinding.btnLeft.apply {
                        text = "联系客服"
                        setOnClickListener(this@OrderFailDialog::onServiceClick)
                    }
                }
            }
        }

    }

    override fun initData() {
        dialog?.window!!.apply {
            // The dialog is stretched to full width, uses content height and is centred. The `!!`
            // throws if no dialog window exists yet.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Tapping outside closes the popup. OrderLimitHintDialog forbids this.
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun onAcknowledgeClick(view: View) {
        EventTracker.trackEvent("zhwliteorderfailbtn1")

        dismissDialog()
    }

    private fun onPlaceWalletClick(view: View) {
        EventTracker.trackEvent("zhwliteplacewallet")
        // The dialog is dismissed before the wallet activity starts from the host context.
        dismissDialog()
        hostContext.startActivity(Intent(hostContext, MyWalletActivity::class.java))
    }

    private fun onDismissClick(view: View) {
        EventTracker.trackEvent("zhwliteorderfailbtn2")
        dismissDialog()
    }

    private fun onServiceClick(view: View) {
        // This is the only handler that logs no tracking event.
        dismissDialog()
        hostContext.startActivity(
            Intent(
                hostContext,
                CustomerServiceActivity::class.java
            )
        )
    }

    private fun onWalletRedirectClick(view: View) {
        EventTracker.trackEvent("zhwliteplacewallet")
        dismissDialog()
        hostContext.startActivity(Intent(hostContext, MyWalletActivity::class.java))
    }

    override fun onPause() {
        // Dismissing on pause means leaving the screen, for example for the wallet or customer
        // service, leaves no stale dialog behind.
        dismissDialog()
        super.onPause()
    }

    private fun doRefund(view: View) {
        // The observer is registered before the request, so the value posted by
        // OrderFailVM.doRefund reaches onRefundResult.
        viewModel.refundState.observe(this) { onRefundResult(it) }
        val token = App.instance().userToken
        // "tradeno" must be present as a String or the cast throws. The refund names the pay
        // source of the recharge behind it, which the order sheet makes with pay_source 205.
        val tradeNo = arguments?.get("tradeno") as String
        val paySource = "205"
        viewModel.doRefund(token, tradeNo, paySource)
    }

    /**
     * 退款操作结果回调
     */
    private fun onRefundResult(isSuccess: Boolean) {
        // isSuccess is not read. The dialog closes on success and on failure alike, and the toast
        // from the view model tells the user which one happened.
        EventTracker.trackEvent("zhwliteorderfailbtn3")
        dismissDialog()
    }


    private fun onContinueClick(view: View) {
        EventTracker.trackEvent("zhwliteorderfailbtn2")
        dismissDialog()
    }

    companion object {
        fun newInstance(orderFailedEvent: OrderFailedEvent): OrderFailDialog {
            val bundle = Bundle().apply {
                putInt("type", orderFailedEvent.uiType)
                putString("from", orderFailedEvent.from)
                putString("money", orderFailedEvent.money)
                putString("tradeno", orderFailedEvent.tradeno)
                putString("msg", orderFailedEvent.message)
                // renterDetailVO may be null. In that case initView skips the recommendation
                // request.
                putSerializable("vo", orderFailedEvent.renterDetailVO)
            }
            return OrderFailDialog().apply {
                arguments = bundle
            }
        }
    }
}
