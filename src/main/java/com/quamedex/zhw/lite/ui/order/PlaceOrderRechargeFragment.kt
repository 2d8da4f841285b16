/*
 * Drives the recharge step of the order dialog, sharing PlaceOrderVM with the host activity so
 * that values written here, such as rechargeType, rechargeAmount and the recharge limits, are read
 * later by startRechargeFlow. Two LiveEventBus channels push data in at any time: one carries the
 * order-success payload that sets the amount and payment-channel availability, the other carries a
 * type string that decides how the payment list and banner are laid out. initView registers those
 * observers, sends the limit request once if renter details exist, and wires the payment-method
 * rows and the recharge button.
 */
package com.quamedex.zhw.lite.ui.order

import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseFragment
import com.quamedex.zhw.lite.databinding.FragmentPlaceOrderRechargeBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.OrderSuccessVO
import com.jeremyliao.liveeventbus.LiveEventBus

class PlaceOrderRechargeFragment :
    BaseFragment<FragmentPlaceOrderRechargeBinding>() {

    // 与宿主 Activity 共享的 VM
    val viewModel: PlaceOrderVM by activityViewModels()

    /**
     * Every observer here is bound to this fragment as lifecycle owner, so bus events and the
     * limit response only update views while the fragment is alive.
     */
    override fun initView() {
        // ---------------------------------------------------------
        // 事件总线监听 (LiveEventBus)
        // ---------------------------------------------------------

        // 1. 监听订单成功 UI 变更
        LiveEventBus.get("place_order_recharge_ui_change", OrderSuccessVO::class.java).observe(this) { vo ->
            applyOrderSuccess(vo)
        }

        // 2. 监听 Banner 状态变更
        LiveEventBus.get("place_order_recharge_banner", String::class.java).observe(this) { type ->
            showBannerForType(type)
        }

        // ---------------------------------------------------------
        // 初始化数据请求
        // ---------------------------------------------------------
        // 1. 拉取下单与充值限额
        viewModel.renterDetail?.let {
            // The limit request is sent only when renterDetail is already set on the shared VM at
            // view setup, using its gid and the VM token.
            viewModel.requestLayerLessInfo(viewModel.token, it.gid).observe(this) { response ->
                if (response.isSuccess) {
                    // A failed response skips both assignments, so any limits stored earlier on
                    // the shared VM are kept.
                    viewModel.remainingRentHours = response.data?.orderLimit
                    viewModel.layerLessRechargeLimit = response.data?.rechargeMoneyLimit
                    // The tip appears only when a recharge limit came back; for example moneyDay
                    // 500 and moneyMonthLess 1200 show "单次充值不得超过500元，本月剩余充值额度1200元".
                    if (viewModel.layerLessRechargeLimit != null) {
                        binding.tvRechargeLayerLessTip.visibility = View.VISIBLE
                        binding.tvRechargeLayerLessTip.text = "单次充值不得超过${response.data?.rechargeMoneyLimit?.moneyDay}元，本月剩余充值额度${response.data?.rechargeMoneyLimit?.moneyMonthLess}元"
                    }
                }
            }
        }

        // ---------------------------------------------------------
        // 点击事件初始化
        // ---------------------------------------------------------

        // 1. 充值按钮
        CommonUtils.setOnClickListener(binding.tvRecharge) {
            // The host activity must be a PlaceOrderDialogActivity, otherwise this cast throws
            // ClassCastException.
            viewModel.startRechargeFlow(requireActivity() as PlaceOrderDialogActivity)
        }

        // 2. 微信支付
        CommonUtils.setOnClickListener(binding.layoutPay.rvWx) {
            // Each payment row sets its own rechargeType code (WeChat 1, Alipay 0, Huabei 2) and
            // checks its icon while unchecking the other two, so one method at a time shows as
            // selected.
            viewModel.rechargeType = 1
            binding.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_checked)
            binding.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_unchecked)
            binding.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_unchecked)
        }

        // 3. 支付宝支付
        CommonUtils.setOnClickListener(binding.layoutPay.rvZfb) {
            viewModel.rechargeType = 0
            binding.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_checked)
            binding.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_unchecked)
            binding.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_unchecked)
        }

        // 4. 花呗支付
        CommonUtils.setOnClickListener(binding.layoutPay.rvHuabei) {
            viewModel.rechargeType = 2
            binding.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_checked)
            binding.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_unchecked)
            binding.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_unchecked)
        }

        // 5. 展开/收起支付方式
        CommonUtils.setOnClickListener(binding.layoutPay.tvPayMore) {
            // showBannerForType also sets this list's visibility, so whichever runs last decides
            // whether the extra methods are shown.
            if (binding.layoutPay.llPayMore.visibility == View.VISIBLE) {
                binding.layoutPay.llPayMore.visibility = View.GONE
            } else {
                binding.layoutPay.llPayMore.visibility = View.VISIBLE
            }
        }
    }

    // ---------------------------------------------------------
    // 辅助私有方法
    // ---------------------------------------------------------

    private fun showBannerForType(type: String) {
        // Type "3" collapses the extra methods behind the toggle; type "1" and every other value
        // show them expanded and hide the toggle, with only "1" able to show the banner.
        when (type) {
            "1" -> {
                binding.layoutPay.tvPayMore.visibility = View.GONE
                binding.layoutPay.llPayMore.visibility = View.VISIBLE
                // If the config has no banner entry, ivBanner's visibility is left as it was.
                if (CommonUtils.getAppConfig().contains("app_ali_market_banner")) {
                    val adsDataVO = CommonUtils.getAppConfig().getParcelable("app_ali_market_banner", AdsDataVO::class.java)
                    adsDataVO?.let { ads ->
                        binding.ivBanner.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(ads.img_path)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ivBanner)
                        // The impression event is tracked on each "1" event that finds banner
                        // data, and the click listener is replaced each time with one bound to the
                        // latest ads.
                        EventTracker.trackEvent("zhwlitepayalibanner1")
                        binding.ivBanner.setOnClickListener {
                            DeepLinkRouter.route(requireContext(), Uri.parse(ads.url))
                            EventTracker.trackEvent("zhwlitepayalibanner2")
                        }
                    } ?: run {
                        // A config key that yields no parcel hides the banner.
                        binding.ivBanner.visibility = View.GONE
                    }
                }
            }
            "3" -> {
                binding.layoutPay.tvPayMore.visibility = View.VISIBLE
                binding.layoutPay.llPayMore.visibility = View.GONE
                binding.ivBanner.visibility = View.GONE
            }
            else -> {
                binding.layoutPay.tvPayMore.visibility = View.GONE
                binding.layoutPay.llPayMore.visibility = View.VISIBLE
                binding.ivBanner.visibility = View.GONE
            }
        }
    }

    /**
     * A null payload leaves the screen unchanged.
     */
    private fun applyOrderSuccess(vo: OrderSuccessVO?) {
        vo?.let {
            // The same amount goes into both rechargeAmount and
            // localControlRechargeVO.needPayMoney, which keeps the two copies on the shared VM
            // equal.
            viewModel.rechargeAmount = it.need_pay_money!!
            viewModel.localControlRechargeVO.needPayMoney = it.need_pay_money
            // add_message is parsed as HTML, so tags in the server text become styled spans.
            binding.tvRechargeMoney.text = Html.fromHtml(vo.add_message)

            // A flag of 0 relabels the channel, dims it to half opacity and disables the row; no
            // branch here sets isEnabled back to true, so a later payload with a non-zero flag
            // leaves the row as it is.
            if (it.alipayType == 0) {
                binding.layoutPay.tvZfb.text = "支付宝 (修复中,暂不可用)"
                binding.layoutPay.rvZfb.alpha = 0.5f
                binding.layoutPay.rvZfb.isEnabled = false
            }
            if (it.HuabeiType == 0) {
                binding.layoutPay.tvHb.text = "花呗 (修复中,暂不可用)"
                binding.layoutPay.rvHuabei.alpha = 0.5f
                binding.layoutPay.rvHuabei.isEnabled = false
            }
            if (it.wxpayType == 0) {
                binding.layoutPay.tvWx.text = "微信支付 (修复中,暂不可用)"
                binding.layoutPay.rvWx.alpha = 0.5f
                binding.layoutPay.rvWx.isEnabled = false
            }

            // Promo texts replace the layout text only when non-empty; null or empty values keep
            // whatever is already shown.
            if (!it.alipay_text.isNullOrEmpty()) {
                binding.layoutPay.tvZfbActive.text = it.alipay_text
            }
            if (!it.huabei_text.isNullOrEmpty()) {
                binding.layoutPay.tvHbActive.text = it.huabei_text
            }
            if (!it.wxpay_text.isNullOrEmpty()) {
                binding.layoutPay.tvWxActive.text = it.wxpay_text
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlaceOrderRechargeBinding {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container.
        return FragmentPlaceOrderRechargeBinding.inflate(inflater, container, false)
    }
}
