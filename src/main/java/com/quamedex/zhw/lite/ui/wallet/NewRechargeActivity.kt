/*
 * Runs a native recharge screen. The user picks a preset amount or types one, chooses a payment
 * channel and passes the real-name and anti-indulgence checks; the activity then requests an order
 * and hands it to the matching payment path. On every resume, loadRechargeCheck and
 * loadRechargeMoney fetch channel switches, the minimum amount, limits and preset amounts through
 * NewRechargeVM and write them into fields and views. The pay button runs onLazyClick, which
 * branches on antiIndulge.status to a dialog or to submitRecharge. submitRecharge checks limits
 * and, at or above a configured threshold, goes through isNeedLivenessCheck and the payLauncher
 * result before doRecharge. moneyInput, minMoney, selectedPayType and antiIndulge are the shared
 * state these steps read, and the text watcher, focus listener and preset clicks keep moneyInput
 * and the pay button in step.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.RechargeActivityAdapter
import com.quamedex.zhw.lite.adapter.RechargeMoneyAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityNewRechargeBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.dpToPx
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.hideKeyBoard
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.order.RealNameVerifyModifyDialog
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeDetailDialog
import com.quamedex.zhw.lite.ui.personinfo.LivenessActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.LayerLessRechargeLimitVO
import com.quamedex.zhw.lite.vo.ReChargeMoneyItemVO
import com.quamedex.zhw.lite.vo.ReChargeMoneyVO
import com.quamedex.zhw.lite.vo.RechargeActivityVO
import com.quamedex.zhw.lite.vo.RechargeCheckVO
import com.quamedex.zhw.lite.vo.RerchargePayVO
import com.quamedex.zhw.lite.widget.GridSpacingItemDecoration
import com.quamedex.zhw.lite.widget.MoneyInputFilter
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.quamedex.zhw.lite.wxapi.WXPayEntryActivity
import com.quamedex.zhw.lite.wxapi.WxPayHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 原生充值页面
 */
class NewRechargeActivity :
        BaseAppCompatActivity<ActivityNewRechargeBinding>(), OnLazyClickListener {
    /**
     * Changed only in onLazyClick. doRecharge reads it twice: once to pick the request type and
     * once to choose how to handle the response. A value outside 0..2 would send an empty type and
     * end in the unknown-type toast.
     */
    private var selectedPayType = 0 // 0支付宝 1微信，2花呗
    private var moneyAdapter: RechargeMoneyAdapter? = null
    private var activityAdapter: RechargeActivityAdapter? = null
    /**
     * Per-payment and monthly limits from the last successful check response. It is null until
     * then and is passed as it is to checkRechargeLimit.
     */
    private var rechargeLimit: LayerLessRechargeLimitVO? = null
    /**
     * Set from the check response or setAntiIndulge. While it is null the pay button only shows an
     * error toast, so no payment can start before a successful check.
     */
    private var antiIndulge: RechargeCheckVO.AntiIndulgeBean? = null
    private val viewModel by viewModels<NewRechargeVM>()
    /**
     * Starts at 0.00, so before the first check response any amount that parses as a number
     * enables the pay button. Only a non-null min_money replaces it.
     */
    private var minMoney: Double? = 0.00
    /**
     * Preset amounts shown in the grid before server data arrives. Index 1 starts selected, and
     * initView and handleRechargeMoney both read index 1 as the default, so the list needs at
     * least two items.
     */
    private var moneyItems: MutableList<ReChargeMoneyItemVO> =
            mutableListOf(
                    ReChargeMoneyItemVO("5", "0", "", false),
                    ReChargeMoneyItemVO("10", "0", "", true),
                    ReChargeMoneyItemVO("15", "0", "", false),
                    ReChargeMoneyItemVO("20", "0", "", false),
                    ReChargeMoneyItemVO("30", "0", "", false),
                    ReChargeMoneyItemVO("50", "0", "", false)
            )
    private var activityItems: MutableList<RechargeActivityVO> = mutableListOf()
    /**
     * The one amount string that every later step reads: the limit check, the liveness request and
     * the order request. The text watcher, focus listener, preset clicks and handleRechargeMoney
     * write it, and it is empty while the field has focus and nothing has been typed.
     */
    private var moneyInput: String = ""
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. Only a RESULT_PAY_OK code coming back from LivenessActivity
     * continues to doRecharge.
     */
    private val payLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result: ActivityResult ->
                onPayActivityResult(result)
            }

    /**
     * Fetches preset amounts and activity rules with the user token. onResume calls it, so every
     * return to the page refreshes the grid and the activity strip.
     */
    private fun loadRechargeMoney() {
        viewModel.fetchFirstRechargeInfo(App.instance().userToken).observe(this) { response ->
            handleRechargeMoney(response)
        }
    }

    // ========== 私有方法 ==========

    private fun handleRechargeMoney(response: ApiResponse<ReChargeMoneyVO>) {
        // A failed response, or a successful one without default_money, disables the pay button.
        // The activity strip changes only when actRule is non-empty, so an empty rule list keeps
        // the entries already shown.
        if (response.isSuccess) {
            val data = response.data
            var setDefaultMoney = false

            // 拿到默认金额后刷新金额列表，并默认选中第二项
            data?.default_money?.let { defaultMoney ->
                moneyAdapter?.setList(defaultMoney)
                // The default selection is index 1 ("10"), matching the initial select flag on
                // moneyItems and the moneyInput set in initView; a typed amount is kept as it is.
                if (moneyItems.size >= 2 && binding.etMoneyToRecharge.text.isNullOrEmpty()) {
                    moneyItems[1].isSelect = true
                    moneyInput = moneyItems[1].pay_money!!
                    setPayButtonEnabled(true)
                }
                setDefaultMoney = true
            }

            if (setDefaultMoney.not()) {
                setPayButtonEnabled(false)
            }

            // 更新活动信息
            data?.actRule?.let { actRule ->
                if (actRule.isNotEmpty()) {
                    activityAdapter?.setList(actRule)
                }
            }
        } else {
            setPayButtonEnabled(false)
        }
    }

    /**
     * Runs PayTask.payV2 on the IO dispatcher because it blocks until the payment UI returns. It
     * then maps resultStatus to RechargeStateActivity: "9000" opens status 1, "6001" opens -2,
     * "8000" only shows a toast, and any other value or a null map opens status 0. doRecharge
     * suspends here, so its loading flag stays on for the whole payment.
     */
    private suspend fun payByAliNative(payData: String) {
        val payResult = withContext(Dispatchers.IO) { PayTask(this@NewRechargeActivity).payV2(payData, true) }

        if (payResult == null) {
            openRechargeState(0, "支付失败")
            return
        }

        when (payResult["resultStatus"]) {
            "9000" -> openRechargeState(1, "支付成功")
            "8000" -> CommonUtils.showToast("支付处理中..")
            "6001" -> openRechargeState(-2, "支付取消")
            "6002" -> openRechargeState(0, "支付失败")
            else -> openRechargeState(0, "支付失败")
        }
    }

    /**
     * Closes this page when the WXPAYSUCCESS action from WXPayEntryActivity arrives. initView
     * registers it and onDestroy unregisters it, so those two calls must stay paired.
     */
    private val wxPayBroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == WXPayEntryActivity.WXPAYSUCCESS) {
                        finish()
                    }
                }
            }

    private fun registerWxPayReceiver() {
        val filter = IntentFilter().apply { addAction(WXPayEntryActivity.WXPAYSUCCESS) }
        registerReceiver(wxPayBroadcastReceiver, filter)
    }

    /**
     * ali_user_active_type arrives as text, so a null value becomes "null" and takes the else
     * branch. "1" shows the extra channel list open with its toggle hidden and may show a banner
     * taken from app config. "3" hides the list behind the tvPayMore toggle and hides the banner.
     */
    private fun applyUserActiveType(activeType: String) {
        when (activeType) {
            "1" -> {
                binding.layoutPay.tvPayMore.visibility = View.GONE
                binding.layoutPay.llPayMore.visibility = View.VISIBLE
                // Without this config key the method returns here and leaves ivBanner's visibility
                // as it was.
                if (!CommonUtils.getAppConfig().contains("app_ali_market_banner")) return
                val adsData =
                        CommonUtils.getAppConfig()
                                .getParcelable("app_ali_market_banner", AdsDataVO::class.java)
                if (adsData == null) {
                    binding.ivBanner.visibility = View.GONE
                } else {
                    binding.ivBanner.visibility = View.VISIBLE
                    Glide.with(this)
                            .load(adsData.img_path)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ivBanner)
                    // The banner-shown event is logged each time this branch runs, which is on
                    // every resume, since handleRechargeCheck reloads then.
                    EventTracker.onEvent("zhwlitepayalibanner3")
                    binding.ivBanner.setOnClickListener { openBannerAd(adsData, it) }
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
     * Parses the banner url, hands it to DeepLinkRouter and then logs the click event.
     */
    private fun openBannerAd(adsData: AdsDataVO, view: View) {
        val uri = Uri.parse(adsData.url)
        DeepLinkRouter.route(this, uri)
        EventTracker.onEvent("zhwlitepayalibanner4")
    }

    /**
     * Half alpha together with isEnabled false is the single disabled state. A disabled view does
     * not deliver clicks, so this is what keeps onLazyClick from starting a payment with an
     * invalid amount.
     */
    private fun setPayButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.tvRecharge.alpha = 1.0f
            binding.tvRecharge.isEnabled = true
        } else {
            binding.tvRecharge.alpha = 0.5f
            binding.tvRecharge.isEnabled = false
        }
    }

    /**
     * The last gate before payment. It is reached from the pay button when the user is already
     * verified, or when the real-name dialog is dismissed.
     */
    private fun submitRecharge() {
        // minMoney keeps its previous value when the server omits min_money, so it is never null
        // here; checkRechargeLimit decides on the amount, the minimum and the anti-indulge
        // limit together.
        if (!viewModel.checkRechargeLimit(moneyInput, minMoney!!, rechargeLimit)) return

        EventTracker.onEvent("zhwlitechargecharge")
        // Example: with user_pay_large_switch at 500.0 on a matching build, "500" or "600" goes
        // through isNeedLivenessCheck, while "499.99" goes straight to doRecharge. A value of 0.0
        // sends every amount straight on.
        val minReal = CommonUtils.getUserConfig().get("user_pay_large_switch", 0.0) as Double
        if (minReal != 0.0 && moneyInput.toDouble() >= minReal &&
                (CommonUtils.isZhwLite("zhwlite") || CommonUtils.isZhwPro("zhwlite"))
        ) {
            isNeedLivenessCheck()
        } else {
            doRecharge()
        }
    }

    /**
     * Only RESULT_PAY_OK resumes the payment after liveness. A cancel or any other code leaves the
     * page idle with no message.
     */
    private fun onPayActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_PAY_OK) {
            doRecharge()
        }
    }

    /**
     * Loads channel switches, labels, the minimum amount and anti-indulgence data for pay source
     * "204", the same pay_source that doRecharge sends.
     */
    private fun loadRechargeCheck() {
        viewModel.checkRechargeStatus(App.instance().userToken, "204").observe(this) { response ->
            handleRechargeCheck(response)
        }
    }

    private fun handleRechargeCheck(response: ApiResponse<RechargeCheckVO>) {
        if (response.isSuccess) {
            val data = response.data

            // A channel whose type is 0 keeps its row but is dimmed and disabled, so its click no
            // longer reaches onLazyClick. Any other value, or null data, leaves the row as the
            // layout had it.
            if (data?.alipayType == 0) {
                binding.layoutPay.tvZfb.text = "支付宝 (修复中,暂不可用)"
                binding.layoutPay.rvZfb.alpha = 0.5f
                binding.layoutPay.rvZfb.isEnabled = false
            }

            if (data?.huabeiType == 0) {
                binding.layoutPay.tvHb.text = "花呗 (修复中,暂不可用)"
                binding.layoutPay.rvHuabei.alpha = 0.5f
                binding.layoutPay.rvHuabei.isEnabled = false
            }

            if (data?.wxpayType == 0) {
                binding.layoutPay.tvWx.text = "微信支付 (修复中,暂不可用)"
                binding.layoutPay.rvWx.alpha = 0.5f
                binding.layoutPay.rvWx.isEnabled = false
            }

            // An empty string keeps the existing label, so the server can leave out a promotion
            // text without blanking the line.
            data?.alipay_text?.let {
                if (it.isNotEmpty()) binding.layoutPay.tvZfbActive.text = it
            }

            data?.huabei_text?.let {
                if (it.isNotEmpty()) binding.layoutPay.tvHbActive.text = it
            }

            data?.wxpay_text?.let {
                if (it.isNotEmpty()) binding.layoutPay.tvWxActive.text = it
            }

            // A missing min_money keeps the previous minimum, so the !! in the text watcher and in
            // submitRecharge never sees null.
            minMoney = data?.min_money ?: minMoney
            // Example: a min_money of 1.0 gives the hint 充值金额最小为1.0元, because a Double prints with
            // its decimal part.
            binding.etMoneyToRecharge.hint = "充值金额最小为${minMoney}元"

            applyUserActiveType(data?.ali_user_active_type.toString())

            // antiIndulge and rechargeLimit are replaced only when the response carries them, so
            // an older value survives a response without them. Limit status 2 or 3 shows the limit
            // line with moneyDay and moneyMonthLess highlighted; any other status hides it.
            data?.antiIndulge?.let { indulge ->
                antiIndulge = indulge
                indulge.rechargeMoneyLimit?.let { limitInfo ->
                    rechargeLimit = limitInfo
                    if (limitInfo.status == 2 || limitInfo.status == 3) {
                        binding.tvRechargeMoneyLimit.visibility = View.VISIBLE
                        binding.tvRechargeMoneyLimit.text =
                                Html.fromHtml(
                                        "单次充值不得超过<font color=\"#ff704d\">${limitInfo.moneyDay}" +
                                                "</font>元，本月剩余充值额度<font color=\"#ff704d\">" +
                                                "${limitInfo.moneyMonthLess}</font>元"
                                )
                        // Tapping the limit line opens AntiIndulgeDetailDialog.
                        binding.tvRechargeMoneyLimit.setOnClickListener { showAntiIndulgeDetail(it) }
                    } else {
                        binding.tvRechargeMoneyLimit.visibility = View.GONE
                    }
                }
            }
        } else {
            // On failure only a toast appears, and every field keeps its earlier value.
            CommonUtils.showToast(response.message)
        }
    }

    private fun showAntiIndulgeDetail(v: View) {
        AntiIndulgeDetailDialog.newInstance().showDialog(supportFragmentManager)
    }

    /**
     * 发起充值请求(用协程)
     */
    private fun doRecharge() {
        // Starts on the main dispatcher so loadingLiveData and the views can be set directly. The
        // order request itself runs on IO as the block built by RechargePaySuspend.
        lifecycleScope.launch(Dispatchers.Main) {
            loadingLiveData.value = true

            val params = HashMap<String, String>()
            params["token"] = App.instance().userToken
            params["money"] = moneyInput
            params["pay_source"] = "204"
            // Channels 0 and 2 both send "2" and share one response branch below, and channel 1
            // sends "4".
            params["type"] =
                    when (selectedPayType) {
                        0, 2 -> "2"
                        1 -> "4"
                        else -> ""
                    }

            val response =
                    withContext(
                            Dispatchers.IO,
                            RechargePaySuspend(this@NewRechargeActivity, params)
                    )

            // The loading flag is cleared before returning, because this early return skips the
            // reset at the end of the block.
            if (!response.isSuccess) {
                loadingLiveData.value = false
                CommonUtils.showToast(response.message)
                return@launch
            }

            val data: RerchargePayVO? = response.data
            when (selectedPayType) {
                // For channels 0 and 2, type 103 pays in-app through payByAliNative, and 101 opens
                // PayQrcodeActivity with paytype 2, the trade number and data as the code. Any
                // other type only shows a toast.
                0, 2 -> {
                    when (data?.type) {
                        103 -> {
                            payByAliNative(data.data.toString())
                        }
                        101 -> {
                            val intent =
                                    Intent(this@NewRechargeActivity, PayQrcodeActivity::class.java)
                            intent.putExtra("trade_no", data.trade_no)
                            intent.putExtra("paytype", 2)
                            intent.putExtra("code", data.data.toString())
                            this@NewRechargeActivity.startActivity(intent)
                        }
                        else -> CommonUtils.showToast("支付方式错误,支付宝暂不支持:" + data?.type)
                    }
                }
                // For channel 1, types 10502, 104 and 10501 go to WxPayHelper, with 10502 and 104
                // skipped when data is null. Type 103 opens data as a URL in another app, and 101
                // opens the QR screen with paytype 4.
                1 -> {
                    when (data?.type) {
                        10502 -> {
                            data.data?.let { WxPayHelper.payByWebView(this@NewRechargeActivity, it) }
                        }
                        104 -> {
                            data.data?.let { WxPayHelper.payByMiniProgram(this@NewRechargeActivity, it) }
                        }
                        103 -> {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(data.data.toString())
                                // resolveActivity checks that some installed app can open the
                                // link, so a device without one gets a toast instead of a failed
                                // start. Any exception while parsing or starting is printed and
                                // not rethrown.
                                if (intent.resolveActivity(this@NewRechargeActivity.packageManager) != null) {
                                    startActivity(intent)
                                } else {
                                    CommonUtils.showToast("请安装浏览器,再发起支付，或使用支付宝支付")
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        101 -> {
                            val intent =
                                    Intent(this@NewRechargeActivity, PayQrcodeActivity::class.java)
                            intent.putExtra("trade_no", data.trade_no)
                            intent.putExtra("paytype", 4)
                            intent.putExtra("code", data.data.toString())
                            startActivity(intent)
                        }
                        10501 -> {
                            WxPayHelper.payByApp(this@NewRechargeActivity, data.data.toString())
                        }
                        else -> {
                            CommonUtils.showToast("支付方式错误,微信暂不支持:" + data?.type)
                        }
                    }
                }
                else -> CommonUtils.showToast("支付方式错误，未知支付类型:" + data?.type)
            }

            // Reached after every branch. For payByAliNative it runs only after the payment UI
            // returns; the other branches start another screen or helper and reach it at once.
            loadingLiveData.value = false
        }
    }

    /**
     * status follows payByAliNative's mapping: 1 for success, 0 for failure and -2 for cancel.
     */
    private fun openRechargeState(status: Int, msg: String) {
        val intent = Intent(this, RechargeStateActivity::class.java)
        intent.putExtra("status", status)
        intent.putExtra("msg", msg)
        startActivity(intent)
    }

    /**
     * Runs on the "retry_rechrrge" event. It calls doRecharge with the current moneyInput and
     * selectedPayType, without repeating the limit and verification steps of submitRecharge.
     */
    private fun retryRecharge(value: String?) {
        doRecharge()
    }

    override fun getViewBinding(): ActivityNewRechargeBinding {
        return ActivityNewRechargeBinding.inflate(layoutInflater)
    }

    /**
     * The arguments are replaced: the page always gets a non-transparent bar with the light-text
     * flag set and color_df_f6f6f6.
     */
    override fun applyStatusBar(
            statusBarTransparent: Boolean,
            statusBarLightText: Boolean,
            statusBarColor: Int
    ) {
        super.applyStatusBar(
                false,
                true,
                getColorRes(this, R.color.color_df_f6f6f6)
        )
    }

    /**
     * moneyAdapter is read here, so it must already exist. If it were null, the safe call would
     * skip the preset click listener and no error would be raised.
     */
    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(
                object : TitleBarClickListener {
                    override fun onBackClick(v: View) {
                        finish()
                    }
                }
        )

        // The key must match the sender's event name character for character, or retries never
        // arrive.
        LiveEventBus.get("retry_rechrrge", String::class.java).observe(this) {
            retryRecharge(it)
        }

        binding.etMoneyToRecharge.addTextChangedListener(object : SimpleTextWatcher() {
            // moneyInput is stored before parsing, so it holds even text that fails to parse.
            // Example with minMoney 10.0: "12.5" enables the button, "5" disables it, and "" or
            // "." throws NumberFormatException, which the catch turns into a disabled button.
            override fun afterTextChanged(editable: Editable?) {
                try {
                    moneyInput = editable.toString().trim()
                    setPayButtonEnabled(moneyInput.toDouble() >= minMoney!!)
                } catch (e: java.lang.Exception) {
                    setPayButtonEnabled(false)
                }
            }
        })
        binding.etMoneyToRecharge.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onMoneyFocusChange(v, hasFocus)
        }
        moneyAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onMoneyItemClick(adapter, view, position)
        }
        // All six views share onLazyClick, which dispatches on the view id.
        listOf(binding.tvFeedback, binding.tvRecharge, binding.layoutPay.rvWx, binding.layoutPay.rvZfb, binding.layoutPay.rvHuabei, binding.layoutPay.tvPayMore).forEach { it.setOnClickListener(this) }
    }

    /**
     * The grid has 3 columns and GridSpacingItemDecoration gets the same 3, so changing one needs
     * the other. moneyAdapter wraps moneyItems, the list that handleRechargeMoney and
     * onMoneyItemClick index.
     */
    override fun initView() {
        //设置 RecyclerView 管理器
        binding.rvRecharge.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)

        // 创建线性布局管理器，并设置为水平方向
        val linearLayoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewActivity.layoutManager = linearLayoutManager

        // 设置网格间距
        binding.rvRecharge.addItemDecoration(
                GridSpacingItemDecoration(3, dpToPx(this, 12f), false)
        )
        // 可选：设置RecyclerView固定大小，如果item的布局改变不会影响RecyclerView的大小，这样可以提高性能
        binding.rvRecharge.setHasFixedSize(true)

        // 初始化 RecyclerView
        moneyAdapter = RechargeMoneyAdapter(moneyItems)

        binding.rvRecharge.adapter = moneyAdapter

        activityAdapter = RechargeActivityAdapter(activityItems)
        // 设置 Adapter 到 RecyclerView
        binding.recyclerViewActivity.adapter = activityAdapter
        val filters = arrayOf<InputFilter>(MoneyInputFilter(7, 2))
        binding.etMoneyToRecharge.filters = filters
        binding.tvFeedback.text =
                Html.fromHtml("充值或有延迟，3分钟未到账请<font color=\"#F92A2A\">联系客服</font>")

        // Matches the preset item 1 that starts selected, so the pay path has an amount before any
        // server data or tap.
        moneyInput = moneyItems[1].pay_money!!

        // Paired with onDestroy. unregisterReceiver throws IllegalArgumentException for a receiver
        // that was never registered, so this registration must not be skipped.
        registerWxPayReceiver()
    }

    override fun onDestroy() {
        unregisterReceiver(wxPayBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Dispatches all clicks from initEvent by id. The three channel rows set selectedPayType and
     * swap the check icons so exactly one row shows as checked.
     */
    override fun onLazyClick(v: View?) {
        when (v?.id) {
            R.id.tv_feedback -> {
                EventTracker.onEvent("zhwlitechargefeedback")
                this.startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
            R.id.rv_wx -> {
                selectedPayType = 1
                binding.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_checked)
                binding.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_unchecked)
                binding.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_unchecked)
            }
            R.id.rv_zfb -> {
                selectedPayType = 0
                binding.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_checked)
                binding.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_unchecked)
                binding.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_unchecked)
            }
            R.id.rv_huabei -> {
                selectedPayType = 2
                binding.layoutPay.rbPayHuabei.setImageResource(R.drawable.icon_checked)
                binding.layoutPay.rbPayAlipay.setImageResource(R.drawable.icon_unchecked)
                binding.layoutPay.rbPayWeixin.setImageResource(R.drawable.icon_unchecked)
            }
            R.id.tv_recharge -> {

                // Empty while the field has focus and nothing is typed. The button is normally
                // disabled then, so this guards any click that still gets through.
                if (moneyInput.isEmpty()) {
                    CommonUtils.showToast("充值金额有误")
                    return
                }

                // Copied to a local so the smart cast holds across the whole when.
                // REAL_NAME_ACTIVITY shows RealNameVerifyDialog with true and does not continue.
                // REAL_NAME_DIALOG shows it with false and calls submitRecharge when it is
                // dismissed. A status not listed does nothing.
                val indulge = antiIndulge
                if (indulge != null) {
                    when (indulge.status) {
                        REAL_NAME_ACTIVITY -> {
                            val fragment = RealNameVerifyDialog.newInstance(true)
                            fragment.showDialog(supportFragmentManager)
                        }
                        REAL_NAME_DIALOG -> {
                            val fragment = RealNameVerifyDialog.newInstance(false)
                            fragment.setDismissCallback { submitRecharge() }
                            fragment.showDialog(supportFragmentManager)
                        }
                        REAL_NAME_MODIFY_DIALOG -> {
                            // Example: modify_authname 0 gives false and any other value gives
                            // true. message must be non-null for this status, or the !! throws.
                            val hasRemainingChances = indulge.modify_authname != 0
                            val errorMessage = indulge.message!!
                            val modifyDialog =
                                    RealNameVerifyModifyDialog.newInstance(
                                            hasRemainingChances,
                                            errorMessage
                                    )
                            // Confirming opens RealNameVerifyActivity; the payment does not
                            // continue from here, and the next resume reloads the check.
                            modifyDialog.setOnConfirmListener {
                                startActivity(
                                        Intent(
                                                this,
                                                RealNameVerifyActivity::class.java
                                        )
                                )
                            }
                            modifyDialog.showDialog(supportFragmentManager)
                        }
                        REAL_NAME_VERIFIED -> {
                            submitRecharge()
                        }
                    }
                } else {
                    CommonUtils.showToast("充值信息获取有误，请稍后再试")
                }
            }
            R.id.tv_pay_more -> {
                // Shows or hides the extra channel list, whose toggle is visible only for active
                // type "3".
                if (binding.layoutPay.llPayMore.visibility == View.VISIBLE)
                        binding.layoutPay.llPayMore.visibility = View.GONE
                else binding.layoutPay.llPayMore.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both are reloaded on every resume, so coming back from verification, payment or a
        // browser refreshes channel state, limits and the default amount; the default handler also
        // reselects item 1 unless an amount has been typed.
        loadRechargeCheck()
        loadRechargeMoney()
    }

    // ========== Getter/Setter ==========

    internal fun getViewModel() = viewModel

    /**
     * Returns the anti-indulgence data last stored from a check response or setAntiIndulge.
     */
    fun getAntiIndulge(): RechargeCheckVO.AntiIndulgeBean? {
        return antiIndulge
    }

    /**
     * Changes which branch the pay button takes until a later check response carrying antiIndulge
     * replaces it.
     */
    fun setAntiIndulge(antiIndulgeBean: RechargeCheckVO.AntiIndulgeBean?) {
        this.antiIndulge = antiIndulgeBean
    }

    // ========== 私有方法 ==========

    private fun onMoneyFocusChange(v: View?, hasFocus: Boolean) {
        // Focusing the field drops the preset selection and empties moneyInput, so typing starts
        // fresh. Losing focus clears the text, and the watcher then sets moneyInput to "" and
        // disables the button.
        if (hasFocus) {
            moneyAdapter?.clearSelection()
            setPayButtonEnabled(false)
            moneyInput = ""
        } else {
            binding.etMoneyToRecharge.setText("")
        }
    }

    private fun onMoneyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // clearFocus runs first. If the field had focus, losing it clears the text and the watcher
        // empties moneyInput, so the preset amount must be written after that or it would be
        // wiped.
        binding.etMoneyToRecharge.clearFocus()
        hideKeyBoard(view)
        moneyAdapter?.selectItem(position)
        moneyInput = moneyItems[position].pay_money!!
        setPayButtonEnabled(true)
    }

    /**
     * Asks the server, on IO through LivenessCheckSuspend, whether this amount needs a liveness
     * check, and turns loading off before branching. NEED_LIVENESS launches LivenessActivity
     * through payLauncher with verify_id, the token and the stored real name. NEED_AGE opens
     * RealNameVerifyActivity, FAIL shows a toast and SUCCESS goes to doRecharge; any other status
     * does nothing.
     */
    private fun isNeedLivenessCheck() {
        loadingLiveData.value = true

        lifecycleScope.launch(Dispatchers.Main) {
            val params = HashMap<String, String>()
            params["token"] = App.instance().userToken
            params["type"] = "0"
            params["amount"] = moneyInput
            params["hid"] = "0"

            // async followed at once by await behaves like withContext here, so this coroutine
            // waits for the result.
            val response =
                    async(
                            Dispatchers.IO,
                            block = LivenessCheckSuspend(this@NewRechargeActivity, params)
                    )
                            .await()

            loadingLiveData.value = false

            when (response.status) {
                VERIFY_STATUS_NEED_LIVENESS -> {
                    payLauncher.launch(
                            Intent(this@NewRechargeActivity, LivenessActivity::class.java)
                                    .apply {
                                        putExtra(
                                                "verify_id",
                                                response.data?.get("verify_id")
                                        )
                                        putExtra("token", App.instance().userToken)
                                        putExtra(
                                                "userName",
                                                CommonUtils.getUserConfig()
                                                        .get("user_real_name", "") as String
                                        )
                                    }
                    )
                }
                VERIFY_STATUS_FAIL -> CommonUtils.showToast(response.message)
                VERIFY_STATUS_NEED_AGE -> {
                    startActivity(
                            Intent(
                                    this@NewRechargeActivity,
                                    RealNameVerifyActivity::class.java
                            )
                    )
                }
                VERIFY_STATUS_SUCCESS -> doRecharge()
            }
        }
    }

    // ========== Companion Object ==========

    companion object {
        // 认证状态码
        const val REAL_NAME_ACTIVITY = 20181220
        /**
         * Compared with antiIndulge.status in onLazyClick; together with its neighbours it selects
         * which real-name dialog appears.
         */
        const val REAL_NAME_DIALOG = 20181221
        const val REAL_NAME_MODIFY_DIALOG = 20181222
        /**
         * The only anti-indulgence status that goes straight to submitRecharge.
         */
        const val REAL_NAME_VERIFIED = 1

        // 认证返回状态
        const val VERIFY_STATUS_SUCCESS = 0
        /**
         * Leads to LivenessActivity through payLauncher, and a RESULT_PAY_OK result from there
         * continues the payment.
         */
        const val VERIFY_STATUS_NEED_LIVENESS = 1
        const val VERIFY_STATUS_FAIL = 2
        const val VERIFY_STATUS_NEED_AGE = 3

        // 活动页返回状态 activity result
        const val RESULT_PAY_OK = 1001
    }
}
