/*
 * Runs a bottom-sheet screen that rents one listed game account for a chosen number of hours, or
 * renews an existing rental when an order id is passed in. initView loads the account details, the
 * anti-addiction and recharge limits and a suggested red packet. The hour buttons go through
 * setRentHours and applyRedPacket, which keep renterVO's prices and the displayed total in step.
 * The rent button starts a chain of suspend steps that runs the face check, account health,
 * submit, and then add order or renewal, each step calling the next on a server status code. When
 * the server reports a balance shortfall, the recharge panel appears and doRecharge creates a
 * trade, starts polling and hands off to a payment app. The key shared state is renterVO,
 * controllerVO.orderId (non-empty means renewal), rechargeVo.tradeNo and needPayMoney.
 */
package com.quamedex.zhw.lite.ui.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.OrderRentGiveTagAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.event.OrderEventReporter
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.event.OrderLimitEvent
import com.quamedex.zhw.lite.util.EventLogger
import com.quamedex.zhw.lite.util.LazyClickListener
import com.quamedex.zhw.lite.util.ResourceUtils
import com.quamedex.zhw.lite.util.SpHelper
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.databinding.DialogOrderBinding
import com.quamedex.zhw.lite.sdk.BaiduOcpcReporter
import com.quamedex.zhw.lite.sdk.KuaiShouReporter
import com.quamedex.zhw.lite.sdk.QiLinReporter
import com.quamedex.zhw.lite.sdk.TouTiaoReporter
import com.quamedex.zhw.lite.ui.personinfo.LivenessActivity
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import com.quamedex.zhw.lite.ui.personinfo.SetPayPasswordActivity
import com.quamedex.zhw.lite.ui.personinfo.VerifyActivity
import com.quamedex.zhw.lite.ui.wallet.PayQrcodeActivity
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.LayerLessRechargeLimitVO
import com.quamedex.zhw.lite.vo.OrderControllerVO
import com.quamedex.zhw.lite.vo.OrderSuccessVO
import com.quamedex.zhw.lite.vo.RechargeVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.RenterHongBaoVO
import com.quamedex.zhw.lite.vo.RenterVO
import com.quamedex.zhw.lite.widget.dialog.RenterAccountHealthDialog
import com.quamedex.zhw.lite.wxapi.WxPayHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clicks registered in initEvent arrive in onLazyClick through LazyClickListener, while the two
 * hour-stepper buttons use plain lambdas instead.
 */
class OrderDialogNewActivity : BaseAppCompatActivity<DialogOrderBinding>(), LazyClickListener {

    val orderVm by lazy { OrderVmProvider(this).invoke() }
    /**
     * initView copies this into controllerVO, and every later renewal check reads
     * controllerVO.orderId rather than this delegate.
     */
    private val orderId by SpHelper.extra(this, "OrderId")
    private val pageFrom by SpHelper.extra(this, "PageFrom")

    private var payType = 0 //0-支付宝 1-微信 2-花呗
    private var orderLimit: Double? = null //可租赁时长
    /**
     * Filled from the layer-less info response, and in this class it only decides whether the
     * recharge tip in initView is shown and what it says.
     */
    var rechargeLimit: LayerLessRechargeLimitVO? = null

    private val renterDetail by lazy { RenterDetailArgSupplier(this, "RenterDetailVO")() }
    /**
     * Sent as the sid parameter of every add-order request.
     */
    private val diamondId: Int by SpHelper.intExtra(this, "diamondId")
    /**
     * A non-empty orderId switches the screen to renewal mode: no red packet fetch, no deposit, a
     * one-hour minimum and placeOrderRelet instead of placeOrderStep4AddOrder.
     */
    var controllerVO = OrderControllerVO()
    /**
     * Holds the pricing state shared by setRentHours, applyRedPacket and the request builders:
     * hours and their bounds, the red packet deduction, the deposit and the rent after the
     * discount.
     */
    var renterVO = RenterVO()
    /**
     * needPayMoney is filled by bindRechargePay and read by doRecharge as the amount to charge;
     * tradeNo is set by doRecharge and later sent as trade_no and in the refund failure event.
     */
    private var rechargeVo = RechargeVO()

    /**
     * When set, placeOrderStep4AddOrder reports this amount in failure events instead of the
     * on-screen total.
     */
    private var needPayMoney = ""  //需充值的金额
    /**
     * Starts empty; the quick-pay path of placeOrderStep3SubmitOrder and launchAddOrder both send
     * whatever value it holds at that moment.
     */
    var payPassword = ""
    /**
     * Read from preferences in initView, and every request map built here includes it.
     */
    var token = ""

    val payListener = VerifyDialogAdapter(this)
    /**
     * One instance each is handed to every RenterAccountHealthDialog and, below, every
     * PayPasswordDialog this screen opens.
     */
    private val healthListener = RenterAccountHealthAdapter(this)
    private val passwordListener = PayPasswordListener(this)

    override fun getViewBinding(): DialogOrderBinding {
        return DialogOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent, full-width, bottom-gravity window makes the activity look like a sheet
        // rising from the bottom of the screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it applies to this activity's closing
        // transition.
        overridePendingTransition(-1, R.anim.anim_popup_out)
    }

    override fun initView() {
        // FLEX_END packs the rent-give tags against the right edge of their row.
        val flexboxLayoutManager =
            FlexboxLayoutManager(this).apply { justifyContent = JustifyContent.FLEX_END }
        binding.layoutOrder.recyclerViewRentGive.layoutManager = flexboxLayoutManager
        token = SpHelper.prefs().get("user_token", "") as String
        controllerVO.orderId = orderId
        controllerVO.pageFrom = pageFrom
        OrderEventReporter.report(pageFrom)
        // Without a RenterDetailVO extra, the whole initialisation below is skipped and no price
        // is ever computed.
        this.renterDetail?.let { renterDetailVO ->
            this.renterVO.renterDetailVO = renterDetailVO

            // The response arrives asynchronously; orderLimit stays null until then, so
            // placeOrderStep4AddOrder only shows the anti-addiction toast if this call has already
            // succeeded.
            orderVm.fetchLayerLessInfo(token, renterDetailVO.gid)
                .observe(this) { apiResponse ->
                    if (apiResponse.isSuccess) {
                        orderLimit = apiResponse.data?.orderLimit
                        rechargeLimit = apiResponse?.data?.rechargeMoneyLimit

                        // The tip stays hidden when the response carries no recharge limit.
                        rechargeLimit?.apply {
                            binding.layoutRecharge.tvRechargeLayerLessTip.visibility =
                                View.VISIBLE

                            binding.layoutRecharge.tvRechargeLayerLessTip.text =
                                "单次充值不得超过${apiResponse.data?.rechargeMoneyLimit?.moneyDay}元，本月剩余充值额度${apiResponse.data?.rechargeMoneyLimit?.moneyMonthLess}元"
                        }
                    }

                }
            // The quick-login tag appears only when the delivery-method text contains that phrase.
            if (!TextUtils.isEmpty(renterDetailVO.shfs)) {
                if (renterDetailVO.shfs!!.contains("快速上号")) {
                    binding.layoutOrder.tvQuickLoginAccount.visibility = View.VISIBLE
                }
            }
            // Order matters: bindRenterDetail sets rentYaJinMoney, which the total computed by
            // setRentHours below adds in.
            bindRenterDetail(renterDetailVO)

            // The requested 1 is raised to the minimum, so an account whose szq is 3 opens at 3
            // hours.
            setRentHours(1)

            // Fetches a red packet for the starting amount; the result re-runs applyRedPacket when
            // it arrives.
            loadRedPackets()
        }
    }

    override fun initEvent() {
        binding.layoutOrder.ivOrderM.setOnClickListener {
            // Hours never drop below leastHours from here, and setRentHours would raise a lower
            // value back up anyway.
            if (renterVO.renterHours > renterVO.leastHours) {
                setRentHours(renterVO.renterHours - 1)
                // Every change of hours asks the server for a red packet that fits the new amount.
                loadRedPackets()
            } else {
                ToastUtil.show("已经是最小租赁时长")
            }
        }

        binding.layoutOrder.ivOrderA.setOnClickListener {
            // This check is the only upper bound, because setRentHours clamps from below only.
            if (renterVO.renterHours < renterVO.mostHours) {
                setRentHours(renterVO.renterHours + 1)
                loadRedPackets()
            } else {
                ToastUtil.show("已经是最大租赁时长")
            }

        }

        // The chosen packet arrives over LiveEventBus, with delivery tied to this activity's
        // lifecycle, and applying it recomputes the total.
        // onLazyClick tells these views apart by id.
        listOf(R.id.rv_zfb, R.id.rv_wx, R.id.rv_huabei, R.id.tv_pay_more, R.id.tv_recharge, R.id.btn_rent, R.id.tv_agreement, R.id.hongbao_line)
            .forEach { findViewById<View>(it).setOnClickListener(this) }
        LiveEventBus.get("order_red_package_selected_success", RenterHongBaoVO::class.java)
            .observe(this) { renterHongBaoVO ->
                applyRedPacket(renterHongBaoVO)

            }
    }

    override fun onLazyClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.rv_zfb -> {
                // Only this index is stored; doRecharge maps it to the request type and picks the
                // hand-off branch from it.
                payType = 0
                binding.layoutRecharge.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_checked)
                binding.layoutRecharge.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_unchecked)
                binding.layoutRecharge.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_unchecked)

            }
            R.id.rv_wx -> {
                payType = 1
                binding.layoutRecharge.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_checked)
                binding.layoutRecharge.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_unchecked)
                binding.layoutRecharge.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_unchecked)
            }
            R.id.rv_huabei -> {
                payType = 2
                binding.layoutRecharge.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_checked)
                binding.layoutRecharge.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_unchecked)
                binding.layoutRecharge.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_unchecked)

            }
            R.id.tv_pay_more -> {
                if (binding.layoutRecharge.layoutPay.llPayMore.visibility == View.VISIBLE) {
                    binding.layoutRecharge.layoutPay.llPayMore.visibility = View.GONE
                } else {
                    binding.layoutRecharge.layoutPay.llPayMore.visibility = View.VISIBLE
                }

            }
            R.id.tv_recharge -> {
                // The order panel is shown again before the recharge request goes out.
                showPanel(0)
                lifecycleScope.launch(Dispatchers.Main) {
                    // The flag is cleared once doRecharge returns, which happens after the trade
                    // request and the hand-off to the payment app, not after payment completes.
                    loadingLiveData.value = true
                    doRecharge()
                    loadingLiveData.value = false
                }

            }
            R.id.btn_rent -> {
                // The statistics event fires on every tap, before any check runs.
                StatService.onEvent(
                    this, "zhwliteplacerent",
                    "success"
                )
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingLiveData.value = true
                    // The real-name check comes first, then the face check for large amounts,
                    // account health, submit and add order. Renewals branch off at submit.
                    handleLazyClick()
                    loadingLiveData.value = false
                }

            }
            R.id.tv_agreement -> {
                WebActivity.start(
                    this,
                    ResourceUtils.getString(this, R.string.platform_server_protocol)
                )
            }
            R.id.hongbao_line -> {
                //点击红包

                val passPrice =
                    BigDecimal(renterVO.renterDetailVO?.pmoney!! * renterVO.renterHours)
                val intent = Intent(this, OrderRedPacketSelectActivity::class.java)
                // Passes the id of the packet currently applied, or null when there is none.
                intent.putExtra("redPacketId", renterVO.renterHongBaoVO?.redPacket?.id)
                intent.putExtra("renterHaoId", renterVO.renterDetailVO?.id)
                // The pre-discount rent without deposit, truncated to two decimals: 2.345 per hour
                // for 3 hours, about 7.035, is sent as 7.03.
                intent.putExtra("defaultMoney", passPrice.setScale(2, BigDecimal.ROUND_DOWN).toDouble())
                startActivity(intent)
            }
        }
    }

    private fun loadRedPackets() {
        if (this.controllerVO.orderId.isNotEmpty()) {
            //续租不更新红包
            return
        }
        // The amount is the raw undiscounted product as Double text, so 3.5 per hour for 4 hours
        // gives "14.0".
        val redParams = HashMap<String, String>()
        redParams["token"] = token
        redParams["hao_id"] = renterVO.renterDetailVO?.id!!
        redParams["amount"] = (renterVO.renterDetailVO?.pmoney!! * renterVO.renterHours).toString()
        redParams["version"] = 135.toString()
        // On success the server's choice replaces the current packet, and a null data clears it so
        // the total falls back to the undiscounted price.
        orderVm.countUseHongBao(redParams)
            .observe(this) { apiResponse ->
                if (apiResponse.isSuccess) {
                    applyRedPacket(apiResponse?.data)
                }

            }
    }

    fun launchAddOrder() {
        // Runs the add-order step with the stored payPassword, without touching the loading flag.
        lifecycleScope.launch {
            placeOrderStep4AddOrder(payPassword)
        }
    }

    /**
     * 0 shows the order panel and 1 the recharge panel; any other value leaves both unchanged.
     */
    private fun showPanel(position: Int) {
        when (position) {
            0 -> {
                binding.layoutOrder.contentLayout.visibility = View.VISIBLE
                binding.layoutRecharge.contentLayout.visibility = View.GONE
            }

            1 -> {
                binding.layoutOrder.contentLayout.visibility = View.GONE
                binding.layoutRecharge.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the same keys placeOrderStep4AddOrder sends, without password, trade_no and sid.
     */
    fun buildOrderParams(): HashMap<String, String> {
        val orderParams = HashMap<String, String>()
        orderParams["token"] = token
        orderParams["actId"] = renterVO.renterDetailVO?.id!!
        orderParams["rentWay"] = 1.toString()
        orderParams["rentHours"] = renterVO.renterHours.toString()
        orderParams["rentType"] = "1"
        orderParams["is_use_zhima"] = "0"
        orderParams["version"] = 135.toString()
        // paymoney is the displayed total, which already includes the deposit.
        orderParams["paymoney"] = binding.layoutOrder.tvFactMoney.text.toString()
        // An exact comparison works here because applyRedPacket assigns 0.0 whenever no packet is
        // used.
        if (renterVO.rentHongBaoMoney == 0.0) {
            orderParams["hongbao"] = "0"
        } else {
            orderParams["hongbao"] = "1"
            orderParams["redenpay"] = renterVO.rentHongBaoMoney.toString()
            orderParams["redenmoney"] = renterVO.renterHongBaoVO?.redPacket?.balance!!.toString()
            orderParams["hongbao_id"] = renterVO.renterHongBaoVO?.redPacket?.id!!
        }
        return orderParams
    }

    private fun bindRenterDetail(renterDetailVO: RenterDetailVO) {
        binding.layoutOrder.tvGameTitle.text = renterDetailVO.pn
        binding.layoutOrder.tvGameServer.text = renterDetailVO.gameServerName
        binding.layoutOrder.tvShfs.text = renterDetailVO.shfs
        // The span covers the digits before the decimal point: a price whose text is 12.5 gets
        // 19dp on "12" while ".5" keeps the view's size.
        val priceText = SpannableString(renterDetailVO.pmoney.toString())
        priceText.setSpan(
            AbsoluteSizeSpan(19, true), 0,
            renterDetailVO.pmoney.toString().indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.layoutOrder.tvRentItemAmount.text = priceText
        val imgUrl = renterDetailVO.imgurl2.toString()
        // A scheme-relative value starting with // becomes an https URL by prefixing "https:".
        val fullImgUrl = if (!imgUrl.startsWith("https")) "https:$imgUrl" else imgUrl
        Glide.with(this).load(fullImgUrl)
            .placeholder(R.drawable.img_list_loading_default)
            .transform(RoundedCorners(ResourceUtils.dp2px(this, 10f)))
            .into(binding.layoutOrder.ivGame)

        //押金,续租不收
        if (controllerVO.orderId.isEmpty() && !(renterDetailVO.bzmoney <= 0)) {
            // The deposit applies only to new rentals with a positive bzmoney; applyRedPacket adds
            // rentYaJinMoney to the total, so it must be set here before setRentHours runs.
            binding.layoutOrder.yajinLine.visibility = View.VISIBLE
            renterVO.rentYaJinMoney = renterDetailVO.bzmoney
            binding.layoutOrder.tvYajinMoney.text = renterVO.rentYaJinMoney.toString()
        } else {
            binding.layoutOrder.yajinLine.visibility = View.GONE
            renterVO.rentYaJinMoney = 0.0
        }

        // Reads renterVO.renterDetailVO, which initView assigns before calling this method.
        val rentGiveList = renterVO.renterDetailVO?.haoRentGiveList
        if (rentGiveList.isNullOrEmpty()) {
            binding.layoutOrder.llRentGive.visibility = View.GONE
        } else {
            binding.layoutOrder.llRentGive.visibility = View.VISIBLE
            // sortWith sorts the list in place, so setRentHours later sees this same list already
            // ordered.
            rentGiveList.sortWith(RentGiveComparator())
            val adapter = OrderRentGiveTagAdapter(rentGiveList)
            binding.layoutOrder.recyclerViewRentGive.adapter = adapter
        }
    }

    private fun setRentHours(rentHours: Int) {
        //租赁时间
        renterVO.leastHours = if (this.controllerVO.orderId.isEmpty()) {
            // New rentals use the account's szq as the minimum, while renewals may add as little
            // as one hour.
            renterVO.renterDetailVO?.szq?.toInt()!!
        } else {
            1
        }

        renterVO.mostHours = renterVO.renterDetailVO?.hzq?.toInt()!!
        renterVO.renterHours = rentHours
        // Only the lower bound is enforced here, so a request of 1 with a minimum of 3 becomes 3.
        if (renterVO.renterHours <= renterVO.leastHours) {
            renterVO.renterHours = renterVO.leastHours
        }

        //满赠规则
        val rentPromotionalRule = renterVO.renterDetailVO?.haoRentGiveList
        if (!rentPromotionalRule.isNullOrEmpty()) {
            binding.layoutOrder.tvGive.visibility = View.GONE
            rentPromotionalRule.sortWith(RentGiveComparator())
            // Only a rule whose rent equals the chosen hours exactly is shown: a rule with rent 5
            // appears at 5 hours but not at 6.
            rentPromotionalRule.firstOrNull { it.rent == renterVO.renterHours }?.let {
                binding.layoutOrder.tvGive.visibility = View.VISIBLE
                binding.layoutOrder.tvGive.text = "符合优惠活动${it.remark} ,送${it.give}小时"
            }
        } else {
            //不满赠
            binding.layoutOrder.tvGive.visibility = View.GONE
        }

        //租期与价格
        binding.layoutOrder.tvTimeDuration.text = renterVO.renterHours.toString()
        // Re-applies the current packet so the total follows the new hours at once, before
        // loadRedPackets answers.
        applyRedPacket(renterVO.renterHongBaoVO)

    }

    private fun applyRedPacket(renterHongBaoVO: RenterHongBaoVO?) {
        renterVO.renterHongBaoVO = renterHongBaoVO
        // Worked case: pmoney 3.5 for 4 hours gives payMoney 14.0.
        val payMoney = renterVO.renterDetailVO?.pmoney!! * renterVO.renterHours
        var redVisible = false
        // A packet object whose count is zero is treated like no packet, and its row is hidden.
        if (renterVO.renterHongBaoVO != null && renterVO.renterHongBaoVO!!.count!! > 0) {

            //有可用红包
            redVisible = true
            var redUsed = false
            val redPacket = renterVO.renterHongBaoVO?.redPacket
            // rent_fee is a threshold: a packet with rent_fee 10 applies to payMoney 14.0 but not
            // to 8.0.
            if (redPacket != null && redPacket.rent_fee!! <= payMoney) {
                //红包可以使用
                redUsed = true
                // The deduction is capped at the rent: balance 5 on 14.0 leaves 9.0, while balance
                // 20 on 14.0 deducts 14.0 and leaves 0.0.
                renterVO.rentHongBaoMoney = if (redPacket.balance!! <= payMoney) {
                    redPacket.balance!!
                } else {
                    payMoney
                }
                renterVO.rentFactMoney = payMoney - renterVO.rentHongBaoMoney
                binding.layoutOrder.tvRedPackage.text =
                    "减${String.format("%.2f", renterVO.rentHongBaoMoney)}元"
            }

            if (!redUsed) {
                renterVO.rentHongBaoMoney = 0.0
                renterVO.rentFactMoney = payMoney
                binding.layoutOrder.tvRedPackage.text = "【不使用红包】"
            }
        } else {
            renterVO.rentHongBaoMoney = 0.0
            renterVO.rentFactMoney = payMoney
        }
        if (redVisible) {
            binding.layoutOrder.hongbaoLine.visibility = View.VISIBLE

        } else {
            // INVISIBLE keeps the row's space, so the layout does not jump when packets come and
            // go.
            binding.layoutOrder.hongbaoLine.visibility = View.INVISIBLE

        }
        // Total is rent after the discount plus deposit, e.g. 9.0 + 20.0 shows "29.00"; Locale.US
        // keeps a dot separator, because this text is later sent as paymoney and parsed as a
        // BigDecimal.
        binding.layoutOrder.tvFactMoney.text =
            String.format(Locale.US, "%.2f", renterVO.rentFactMoney + renterVO.rentYaJinMoney)
    }

    /**
     * It receives ali_user_active_type as text, so a response without data passes "null" and falls
     * into the last branch.
     */
    private fun updatePayBanner(type: String) {
        //1 不折叠支付方式，展示粘性banner
        //3 折叠支付方式，不展示banner
        //其它 不折叠支付方式，不展示banner
        when {
            "3" == type -> {
                binding.layoutRecharge.layoutPay.tvPayMore.visibility = View.VISIBLE
                binding.layoutRecharge.layoutPay.llPayMore.visibility = View.GONE
                binding.layoutRecharge.ivBanner.visibility = View.GONE

            }

            "1" == type -> {
                binding.layoutRecharge.layoutPay.tvPayMore.visibility = View.GONE
                binding.layoutRecharge.layoutPay.llPayMore.visibility = View.VISIBLE
                // When no banner is stored, this branch leaves the banner's visibility as it was.
                if (SpHelper.ads().contains("app_ali_market_banner")) {
                    SpHelper.ads().getParcelable("app_ali_market_banner", AdsDataVO::class.java)?.run {
                        binding.layoutRecharge.ivBanner.visibility = View.VISIBLE
                        Glide.with(this@OrderDialogNewActivity).load(img_path)
                            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.layoutRecharge.ivBanner)
                        StatService.onEvent(
                            this@OrderDialogNewActivity,
                            "zhwlitepayalibanner1", "success"
                        )
                        binding.layoutRecharge.ivBanner.setOnClickListener(
                            AdsBannerClickListener(
                                this, this@OrderDialogNewActivity
                            )
                        )
                    } ?: kotlin.run {
                        // A stored key that yields no AdsDataVO hides the banner.
                        binding.layoutRecharge.ivBanner.visibility = View.GONE
                    }

                }

            }

            else -> {
                binding.layoutRecharge.layoutPay.tvPayMore.visibility = View.GONE
                binding.layoutRecharge.layoutPay.llPayMore.visibility = View.VISIBLE
                binding.layoutRecharge.ivBanner.visibility = View.GONE
            }

        }
    }

    private fun bindRechargePay(data: OrderSuccessVO) {
        // doRecharge later charges exactly this amount.
        rechargeVo.needPayMoney = data.need_pay_money

        // add_message is rendered as HTML markup rather than plain text.
        binding.layoutRecharge.tvRechargeMoney.text = Html.fromHtml(data.add_message)
        // A type of 0 removes the channel's row; otherwise the promo line is hidden when empty and
        // its text is set either way.
        if (data.alipayType == 0) {
            binding.layoutRecharge.layoutPay.rvZfb.visibility = View.GONE
        } else {
            if (data.alipay_text.isNullOrEmpty()) {
                binding.layoutRecharge.layoutPay.tvZfbActive.visibility = View.GONE

            }
            binding.layoutRecharge.layoutPay.tvZfbActive.text = data.alipay_text
        }
        if (data.HuabeiType == 0) {
            binding.layoutRecharge.layoutPay.rvHuabei.visibility = View.GONE
        } else {
            if (data.huabei_text.isNullOrEmpty()) {
                binding.layoutRecharge.layoutPay.tvHbActive.visibility = View.GONE

            }
            binding.layoutRecharge.layoutPay.tvHbActive.text = data.huabei_text
        }

        // A type of 0 keeps the WeChat row visible but dims it, relabels it and disables it,
        // unlike the other two channels, which are removed.
        if (data.wxpayType == 0) {
            binding.layoutRecharge.layoutPay.tvWx.text = "微信支付 (修复中,暂不可用)"
            binding.layoutRecharge.layoutPay.rvWx.alpha = 0.5f
            binding.layoutRecharge.layoutPay.rvWx.isEnabled = false
        }


        // The default hint is written back into the response object before it is displayed.
        if (data.wxpay_text.isNullOrEmpty()) {
            data.wxpay_text = "温馨提示：如微信充值维护中，请前往个人中心钱包或官网进行微信充值。"
        }
        binding.layoutRecharge.layoutPay.tvWxActive.text = data.wxpay_text
    }

    suspend fun doRecharge() {
        //充值
        val rechargeParams = HashMap<String, String>()
        rechargeParams["token"] = token

        // Set only by bindRechargePay, so this needs the recharge panel to have been bound by a
        // shortfall response first.
        rechargeParams["money"] = rechargeVo.needPayMoney!!
        rechargeParams["pay_source"] = "205"
        // Alipay and Huabei both send "2" and WeChat sends "4"; any other payType sends an empty
        // type.
        rechargeParams["type"] = when (payType) {
            1 -> {
                "4"

            }
            0, 2 -> {
                "2"

            }
            else -> {
                ""
            }
        }

        val rechargeResp =
            withContext(Dispatchers.IO) { orderVm.requestRechargePay(rechargeParams) }


        // On failure no trade number is stored and no polling starts.
        if (!rechargeResp.isSuccess) {
            ToastUtil.show(rechargeResp.message)
            return
        }

        val resultData = rechargeResp.data!!
        // Stored for the follow-up add-order request, which sends it as trade_no.
        rechargeVo.tradeNo = resultData.trade_no!!
        // The wallet is polled while the user pays elsewhere; once the money is in, the order or
        // renewal is placed.
        lifecycleScope.launch { pollPaymentResult(this@OrderDialogNewActivity) }

        // The channel the user picked and the server's response type together choose the hand-off:
        // native SDK, QR screen, browser, web view, mini program or app.
        when (payType) {
            0, 2 -> {
                when (resultData.type) {
                    103 -> {
                        // The response payload is passed to the Alipay SDK as its order string.
                        payByAliNative(resultData.data.toString())


                    }
                    101 -> {
                        //扫码支付宝
                        val intent = Intent(this, PayQrcodeActivity::class.java)
                        intent.putExtra("trade_no", resultData.trade_no)
                        // The QR screen receives the trade number, the raw code payload and
                        // paytype 2 for the Alipay channels, while the WeChat branch below passes
                        // 4.
                        intent.putExtra("paytype", 2)
                        intent.putExtra("code", resultData.data.toString())
                        startActivity(intent)
                    }
                    else -> {
                        ToastUtil.show(
                            "支付方式错误,支付宝暂不支持:${resultData.type}"
                        )
                    }
                }

            }
            1 -> {
                when (resultData.type) {
                    104 -> {
                        //微信
                        resultData.data?.run {
                            WxPayHelper.payByMiniProgram(this@OrderDialogNewActivity, this)

                        }
                    }
                    101 -> {
                        //扫码支付
                        val intent = Intent(this, PayQrcodeActivity::class.java)
                        intent.putExtra("trade_no", resultData.trade_no)
                        intent.putExtra("paytype", 4)
                        intent.putExtra("code", resultData.data.toString())
                        startActivity(intent)
                    }
                    // Under the WeChat channel this response type opens the payload as a URL, and
                    // a device with no app able to view it gets a toast instead of a crash.
                    103 -> {
                        try {
                            val alipayqrIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    resultData.data.toString()
                                )
                            )
                            if (alipayqrIntent.resolveActivity(packageManager) != null) {
                                startActivity(alipayqrIntent)
                            } else {
                                ToastUtil.show("请安装浏览器,再发起支付，或使用支付宝支付")
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    10502 -> {
                        resultData.data?.run {
                            // The same payload object goes to WxPayHelper's web-view path here and
                            // its mini-program path above, while the app path receives it as text.
                            WxPayHelper.payByWebView(this@OrderDialogNewActivity, this)

                        }
                    }
                    10501 -> {
                        WxPayHelper.payByApp(this@OrderDialogNewActivity, resultData.data.toString())

                    }
                    else -> {
                        ToastUtil.show(
                            "支付方式错误,微信暂不支持:${resultData.type}"
                        )
                    }
                }

            }


            else -> {
                ToastUtil.show("支付方式错误,未知支付类型:${resultData.type}")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a successful liveness check (LivenessActivity answers 1001) the flow resumes at
        // account health, so the face check is not repeated.
        if (resultCode == 1001 && requestCode == LIVENESS_CODE) {
            lifecycleScope.launch(Dispatchers.Main) {
                loadingLiveData.value = true
                placeOrderStep2CheckAccountHealth()
                loadingLiveData.value = false
            }
        }
    }

    /**
     * payV2 blocks until the payment UI returns, so it runs on the IO dispatcher, and its map is
     * read only by the resultStatus key.
     */
    suspend fun payByAliNative(orderInfo: String) {
        //支付宝

        val result = withContext(Dispatchers.IO) {

            val aliPay = PayTask(this@OrderDialogNewActivity)
            aliPay.payV2(
                orderInfo,
                true
            )
        }

        if (result == null) {
            ToastUtil.show("支付失败:支付结果解析错误")
            return
        }

        // Every branch only shows a toast; nothing here places the order or renewal.
        when (result["resultStatus"]) {
            "9000" -> {
                //支付成功
                ToastUtil.show("支付成功")


            }
            "4000" -> {
                //支付错误
                ToastUtil.show("支付失败:支付码支付失败")
            }
            "6001" -> {
                //取消支付
                ToastUtil.show("支付取消")

            }
            "6002" -> {
                //网络错误
                ToastUtil.show("支付失败:网络连接错误")

            }
            "8000" -> {
                ToastUtil.show("支付正在确认")

            }

            else -> {
                //其它错误
                ToastUtil.show("支付失败:支付结果解析错误")
            }
        }

    }

    /**
     * Renewal request: it reuses the existing orderId and sends only hours, with no red packet,
     * password or trade number.
     */
    suspend fun placeOrderRelet() {
        val reletParams = HashMap<String, String>()
        reletParams["token"] = token
        reletParams["orderId"] = this.controllerVO.orderId
        reletParams["rentType"] = "1"
        reletParams["rentHours"] = renterVO.renterHours.toString()
        reletParams["version"] = 135.toString()
        val reletResp =
            withContext(Dispatchers.IO) { orderVm.requestReletdoOrder(reletParams) }
        // 1 opens the order's detail page and closes; 2029 and 2030 switch to recharge; anything
        // else reports a failure and closes.
        when (reletResp.status) {
            1 -> {
                StatService.onEvent(
                    this, "zhwliterenewalsuccess",
                    "success"
                )
                OrderEventReporter.postOrderSucceeded(controllerVO.pageFrom)
                val intent = Intent(this, OrderDetailActivity::class.java)
                intent.putExtra("orderId", this.controllerVO.orderId)
                startActivity(intent)

                finish()
            }
            2029, 2030 -> {
                //余额不足,去充值
                needPayMoney =
                    reletResp?.data?.need_pay_money!!
                // The shortfall is kept in needPayMoney before the recharge panel replaces the
                // order panel and its pay options are bound.
                showPanel(1)
                (reletResp.data as OrderSuccessVO?)?.run {
                    bindRechargePay(this)
                }
            }
            else -> {
                // Renewal failures use failure kind 1, with no amount and no trade number.
                OrderEventReporter.postOrderFailed(
                    OrderFailedEvent(
                        1,
                        controllerVO.pageFrom, "",
                        "", reletResp.message, null
                    )
                )
                finish()
            }
        }

    }

    suspend fun placeOrderStep2CheckAccountHealth() {
        val healthParams = HashMap<String, String>()
        healthParams["token"] = token
        healthParams["hid"] = renterVO.renterDetailVO?.id!!
        healthParams["rentHours"] = renterVO.renterHours.toString()
        // A renewal adds the existing orderId, and new rentals leave it out.
        if (this.controllerVO.orderId.isNotEmpty()) {
            healthParams["orderId"] = this.controllerVO.orderId
        }

        with(withContext(Dispatchers.IO) { orderVm.requestRenterAccountHealth(healthParams) }) {
            // 0 moves on to submission and 1 shows the health dialog; any other status ends the
            // chain with no message.
            when (status) {
                0 -> placeOrderStep3SubmitOrder()
                1 -> {
                    // message is asserted non-null here, since this status is expected to carry
                    // one.
                    val dialog = RenterAccountHealthDialog.newInstance(message!!)
                    dialog.setListener(healthListener)
                    dialog.showDialog(supportFragmentManager)
                }
            }
        }

    }

    suspend fun placeOrderStep2CheckFace() {
        val checkParams = HashMap<String, String>()
        checkParams["token"] = token
        checkParams["hid"] = renterVO.renterDetailVO?.id!!
        checkParams["type"] = "1"
        // The amount is the displayed total, which includes the deposit.
        checkParams["amount"] = binding.layoutOrder.tvFactMoney.text.toString()

        val verifyResp =
            withContext(Dispatchers.IO) { orderVm.isNeedLivenessCheck(checkParams) }

        // 0 continues to the health check, 1 starts liveness, 2 shows the server message and 3
        // opens real-name verification; any other status stops the chain silently.
        when (verifyResp.status) {
            0 -> placeOrderStep2CheckAccountHealth()
            1 -> {
                val intent = Intent(this, LivenessActivity::class.java)
                intent.putExtra(
                    "verify_id",
                    (verifyResp.data as Map<String, String>?)?.get("verify_id")
                )
                intent.putExtra("token", token)
                val userName = SpHelper.prefs().get("user_real_name", "") as String

                intent.putExtra("userName", userName)
                // The result comes back through onActivityResult, which resumes at the account
                // health step.
                startActivityForResult(intent, LIVENESS_CODE)
            }
            2 -> ToastUtil.show(verifyResp.message)
            3 -> {
                startActivity(Intent(this, VerifyActivity::class.java))
            }
        }

    }

    suspend fun placeOrderStep3SubmitOrder() {
        if (this.controllerVO.orderId.isNotEmpty()) {
            placeOrderRelet()
        } else {
            //新租
            val userHasQuickPay = SpHelper.prefs().get("user_has_quick_pay", false) as Boolean
            // Quick-pay users skip the password dialog, and the stored payPassword is sent as it
            // is, possibly empty.
            val hasPaySet = SpHelper.prefs().get("user_has_pay_password", false) as Boolean
            if (!userHasQuickPay) {
                if (!hasPaySet) {
                    // Without a pay password the user is sent to set one and this sheet closes, so
                    // the order must be started again.
                    startActivity(Intent(this, SetPayPasswordActivity::class.java))
                    finish()
                } else {
                    val dialog =
                        PayPasswordDialog.newInstance(
                            ResourceUtils.getString(this, R.string.dialog_pay_password_title)
                        )
                    // The password dialog reports to passwordListener, and this method returns
                    // right after showing it.
                    dialog.setPasswordListener(passwordListener)
                    dialog.showDialog(supportFragmentManager)
                }

            } else {
                placeOrderStep4AddOrder(payPassword)

            }
        }

    }

    suspend fun placeOrderStep4AddOrder(password: String) {
        //新租
        val addOrderParams = HashMap<String, String>()
        addOrderParams["token"] = token
        addOrderParams["actId"] = renterVO.renterDetailVO?.id!!
        addOrderParams["rentWay"] = 1.toString()
        addOrderParams["rentHours"] = renterVO.renterHours.toString()
        addOrderParams["rentType"] = "1"
        addOrderParams["is_use_zhima"] = "0"
        addOrderParams["version"] = 135.toString()
        addOrderParams["paymoney"] = binding.layoutOrder.tvFactMoney.text.toString()
        addOrderParams["password"] = password
        // trade_no carries whatever doRecharge last stored, which ties the order to that recharge.
        addOrderParams["trade_no"] = rechargeVo.tradeNo
        addOrderParams["sid"] = diamondId.toString()


        // Uses the same red packet encoding as buildOrderParams.
        if (renterVO.rentHongBaoMoney == 0.0) {
            addOrderParams["hongbao"] = 0.toString()

        } else {
            addOrderParams["hongbao"] = 1.toString()
            addOrderParams["redenpay"] = renterVO.rentHongBaoMoney.toString()
            addOrderParams["redenmoney"] = renterVO.renterHongBaoVO?.redPacket?.balance!!.toString()
            addOrderParams["hongbao_id"] = renterVO.renterHongBaoVO?.redPacket?.id!!

        }

        // After a shortfall, the amount reported in failure events is the shortfall rather than
        // the displayed total.
        val curPayMoney = if (needPayMoney.isEmpty()) {
            binding.layoutOrder.tvFactMoney.text.toString()
        } else {
            needPayMoney

        }
        val orderData =
            withContext(Dispatchers.IO) { orderVm.requestAddOrder(addOrderParams) }

        // The pay banner layout is set before the status is handled, so a shortfall response opens
        // the recharge panel already arranged.
        updatePayBanner(orderData.data?.ali_user_active_type.toString())
        when (orderData.status) {
            2029, 2030 -> {
                //余额不足,去充值
                needPayMoney = orderData?.data?.need_pay_money!!
                showPanel(1)
                orderData.data?.run {
                    bindRechargePay(this)
                }


            }
            1 -> {
                StatService.onEvent(
                    this, "zhwliteordersuccess",
                    "success"
                )
                EventLogger.log(
                    "极速版_支付成功",
                    orderData.data?.hid.toString(),
                    "下单成功"
                )
                //收集数据
                if (orderData.data != null && orderData.data!!.is_first == 1) {
                    // Conversion reporting runs only for a first order, using the displayed total:
                    // "29.00" becomes 29.0 for the two reporters that take an amount.
                    val payAmount =
                        BigDecimal(binding.layoutOrder.tvFactMoney.text.toString()).toDouble()
                    TouTiaoReporter.reportPurchase()
                    KuaiShouReporter.reportPay(payAmount)
                    QiLinReporter.uploadPurchase(payAmount)
                    BaiduOcpcReporter.reportPurchase()
                }


                //防沉迷 下单成功
                if (orderLimit != null) {
                    StatService.onEvent(
                        this, "zhwliteordersuccess",
                        "防沉迷-下单成功"
                    )
                    EventLogger.log(
                        "极速版_支付成功",
                        orderData?.data?.hid.toString(),
                        "防沉迷-下单成功"
                    )
                    // With orderLimit 3.0 and 2 hours the remaining-quota toast is shown; with 4
                    // hours, or a limit of 0, it is not.
                    if (orderLimit!!.toDouble() > 0 && renterVO.renterHours <= orderLimit!!.toDouble()) {
                        ToastUtil.show("您今日可租时长剩余${orderLimit}小时，本单将消耗${renterVO.renterHours}小时，额度每日0点刷新。")
                    }

                }

                //跳转支付成功页面
                OrderEventReporter.postOrderSucceeded(controllerVO.pageFrom)
                // The success page is opened with the new orderId from the response, asserted
                // non-null.
                val intent = Intent(this, OrderSuccessActivity::class.java)
                intent.putExtra("orderId", orderData.data?.orderId!!)
                startActivity(intent)
                finish()


            }


            2011, 2024 -> {
                // allowRefund 1 reports failure kind 2 with the amount and trade number; otherwise
                // kind 3 carries the amount without the trade number.
                if (orderData.data != null && orderData.data!!.allowRefund == 1) {
                    OrderEventReporter.postOrderFailed(
                        OrderFailedEvent(
                            2,
                            controllerVO.pageFrom, curPayMoney,
                            rechargeVo.tradeNo, orderData.message, null
                        )
                    )
                } else {
                    OrderEventReporter.postOrderFailed(
                        OrderFailedEvent(
                            3,
                            controllerVO.pageFrom, curPayMoney,
                            "", orderData.message, null
                        )
                    )
                }
                finish()
            }
            2019021103 -> {
                //超过支付限额
                PayPasswordDialog.newInstance("超过支付限额:${orderData.data?.pay_line},请输入支付密码)").let {
                    it.setPasswordListener(passwordListener)
                    it.showDialog(supportFragmentManager)
                }
            }
            2019021101 -> {
                //密码错误
                PayPasswordDialog.newInstance("密码错误，请输入支付密码").let {
                    it.setPasswordListener(passwordListener)
                    it.showDialog(supportFragmentManager)
                }
            }
            20203 -> {
                // This status is reported as a limit event carrying its code and message, not as a
                // failure.
                OrderEventReporter.postOrderLimited(OrderLimitEvent(controllerVO.pageFrom, 20203, orderData.message))
                finish()
            }
            20412 -> {
                // Shows the message nested inside the response data, then closes.
                ToastUtil.show(orderData?.data?.data?.msg)
                finish()
            }
            else -> {
                val msg = orderData.message
                // A null message skips the statistics event, the log line and the failure event,
                // and the sheet just closes.
                if (msg != null) {
                    StatService.onEvent(
                        this, "zhwliteordererror",
                        msg
                    )
                    EventLogger.log(
                        "极速版_下单失败",
                        orderData?.data?.hid.toString(),
                        msg
                    )
                    OrderEventReporter.postOrderFailed(
                        OrderFailedEvent(
                            1,
                            controllerVO.pageFrom, "",
                            "", msg, null
                        )
                    )
                }
                finish()
            }
        }


    }

    companion object {
        /**
         * Request code for LivenessActivity; onActivityResult also checks the result code against
         * the literal 1001, which has the same value.
         */
        const val LIVENESS_CODE = 1001
    }
}
