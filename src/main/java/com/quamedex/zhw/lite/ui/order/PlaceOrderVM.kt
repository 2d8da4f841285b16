/*
 * Runs the rent-or-renew payment dialog for one renter as a chain of suspend steps: real-name
 * check, an optional liveness check for large amounts, an account health check, a pay-password
 * check, then either renewing an existing order (when intentOrderId is set) or adding a new one.
 * When a recharge is needed, doRecharge opens a payment channel chosen by rechargeType and
 * startPaymentPolling queries the wallet every 1.8 s, then reruns the renew or add-order step once
 * status 1 comes back. initialize must run first because every request builder reads token,
 * renterDetail and the two lateinit control objects. paidOrderId, polling and wechatPayStarted are
 * shared between the polling job and resumePlaceOrderAutoSkip to decide where to go when the user
 * returns.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.event.OrderEventReporter
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.event.OrderLimitEvent
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.sdk.BaiduOcpcReporter
import com.quamedex.zhw.lite.sdk.KuaiShouReporter
import com.quamedex.zhw.lite.sdk.QiLinReporter
import com.quamedex.zhw.lite.sdk.TouTiaoReporter
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import com.quamedex.zhw.lite.ui.personinfo.SetPayPasswordActivity
import com.quamedex.zhw.lite.ui.wallet.PayQrcodeActivity
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.LayerLessLimitVO
import com.quamedex.zhw.lite.vo.LayerLessRechargeLimitVO
import com.quamedex.zhw.lite.vo.LocalControlRechargeVO
import com.quamedex.zhw.lite.vo.LocalControlRenterVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.RenterHongBaoVO
import com.quamedex.zhw.lite.vo.SearchRecordVO
import com.quamedex.zhw.lite.widget.dialog.RenterAccountHealthDialog
import com.quamedex.zhw.lite.wxapi.WxPayHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaceOrderVM : BaseViewModel() {

    /**
     * Copied from App.memoryCacheVO.userToken in initialize; reading it before initialize throws
     * because it is lateinit.
     */
    lateinit var token: String
    /**
     * Set only through initialize; most request builders read its id with !!, so a null value
     * makes those steps throw.
     */
    var renterDetail: RenterDetailVO? = null
        private set
    /**
     * Recreated on each initialize; holds rent hours, set-meal choice and hongbao selection read
     * by requestRp, the health and renew steps and buildPayParams.
     */
    lateinit var localControlRenterVO: LocalControlRenterVO
    /**
     * Recreated on each initialize; needPayMoney feeds doRecharge, and tradeNo is written there
     * after a successful recharge request, then read by buildPayParams and by the refund branch of
     * the failure event.
     */
    lateinit var localControlRechargeVO: LocalControlRechargeVO
    /**
     * Returns the same instance as localControlRenterVO, so it also throws before initialize.
     */
    val localControlRenter get() = localControlRenterVO
    private var sid: Int = 0
    /**
     * Read only to decide whether navigateToOrderSuccess logs a search-result event.
     */
    private var searchRecord: SearchRecordVO? = null
    /**
     * A non-empty value switches the whole flow to renewal mode: requestRp is skipped, the health
     * check sends orderId, step 3 and the polling job call placeOrderRelet, and resume goes to the
     * order detail page.
     */
    internal var intentOrderId: String = ""
    internal var intentPageFrom: String = ""
    /**
     * Filled after a successful add-order call so resumePlaceOrderAutoSkip can still reach the
     * success page when the direct navigation was suppressed by polling.
     */
    internal var paidOrderId: String = ""
    /**
     * At most one polling job is tracked; it is replaced by startPaymentPolling, cancelled by
     * payByAliNative on failed or unknown results, and cancelled by the resume loop on its last
     * tick when wechatPayStarted is true.
     */
    internal var pollingJob: Job? = null
    /**
     * Set true only for the rechargeType 1 channels 104, 10501 and 10502, and reset to false on
     * the rechargeType 0/2 path.
     */
    internal var wechatPayStarted = false
    /**
     * Sent as the "password" entry of buildPayParams; empty by default.
     */
    internal var password = ""
    /**
     * Stored by startPlaceOrderFlow; used as the rent money in failure events when no recharge
     * amount is set, as the first-order report amount, and as the base for paymoney.
     */
    private var payMoney = 0.0
    /**
     * Nothing in this class resets it once startPaymentPolling sets it, so after a recharge
     * starts, success steps leave navigation to resumePlaceOrderAutoSkip.
     */
    private var polling = false
    /**
     * 0 and 2 share one payment path and 1 uses another; any other value sends an empty type to
     * the recharge request.
     */
    var rechargeType = 0

    // 共享状态（通过公开属性读取）
    var remainingRentHours: Double? = null
    /**
     * Checked by checkRechargeLimit in startRechargeFlow; null skips all limit checks.
     */
    var layerLessRechargeLimit: LayerLessRechargeLimitVO? = null
    /**
     * A non-empty value marks this order as needing a recharge: it triggers the limit check,
     * suppresses direct navigation after success, and replaces payMoney as the rent money in
     * failure events.
     */
    var rechargeAmount: String = ""
    val hongBaoLiveData = MutableLiveData<RenterHongBaoVO>()
    val verifyIdLiveData = MutableLiveData<String>()
    /**
     * Returns the service LiveData directly, with no loading state or error handling.
     */
    fun requestLayerLessInfo(token: String, hao_id: Int): LiveData<ApiResponse<LayerLessLimitVO>> = Api.getService().getOrderLayerLessInfo(token, hao_id)

    /**
     * Must be called before any other method; it replaces both control objects, so any earlier
     * selections are lost.
     */
    fun initialize(intentOrderId: String, intentPageFrom: String, sid: Int, renterDetailVO: RenterDetailVO, searchRecord: SearchRecordVO?) {
        this.token = App.memoryCacheVO.userToken
        this.renterDetail = renterDetailVO
        this.intentOrderId = intentOrderId
        this.intentPageFrom = intentPageFrom
        localControlRenterVO = LocalControlRenterVO()
        localControlRechargeVO = LocalControlRechargeVO()
        this.sid = sid
        this.searchRecord = searchRecord
    }

    fun hasIntentOrderId(): Boolean = intentOrderId.isNotEmpty()

    /**
     * Lets helper step classes that receive this view model toggle the shared loading state.
     */
    internal fun setLoading(isLoading: Boolean) = postLoading(isLoading)

    /**
     * Skipped in renewal mode; only a successful response with non-null data is posted, and
     * failures are dropped silently.
     */
    fun requestRp() {
        if (hasIntentOrderId()) return
        viewModelScope.launch {
            // The amount is pmoney times rentHours, e.g. 2.5 × 4 hours = 10.0; is_check_env is "1"
            // only when a set meal is selected, otherwise empty.
            val result = suspendSafeCall(RequestRpCall(hashMapOf("token" to token, "hao_id" to renterDetail?.id!!, "amount" to renterDetail?.pmoney!! * localControlRenterVO.renterHours, "version" to 145, "is_check_env" to if (localControlRenterVO.isSelectSetMeal) "1" else "")))
            if (result.isSuccess) (result.data as RenterHongBaoVO?)?.let { hongBaoLiveData.postValue(it) }
        }
    }

    /**
     * Acts only after a recharge has started polling. A known paidOrderId goes to the success
     * page, renewal mode goes to the order detail page; otherwise it rechecks five times at 1.8 s
     * intervals, about 9 s in total.
     */
    fun resumePlaceOrderAutoSkip(activity: PlaceOrderDialogActivity) {
        if (!polling) return
        if (paidOrderId.isNotEmpty()) {
            navigateToOrderSuccess(activity, paidOrderId)
            activity.finish()
        } else if (hasIntentOrderId()) {
            navigateToOrderDetail(activity, intentOrderId)
            activity.finish()
        } else {
            viewModelScope.launch {
                val count = 5
                var currentCount = 0
                while (currentCount < count) {
                    Logger.d("PlaceOrderVM onResume等待支付结果轮询，第${currentCount}次 ")
                    delay(1800L)
                    if (paidOrderId.isNotEmpty()) {
                        navigateToOrderSuccess(activity, paidOrderId)
                        activity.finish()
                    } else if (hasIntentOrderId()) {
                        navigateToOrderDetail(activity, intentOrderId)
                        activity.finish()
                    }
                    // With count 5 this is the fifth tick, about 9 s after resume; only channels
                    // that set wechatPayStarted get their polling job cancelled here.
                    if (currentCount == count - 1 && wechatPayStarted) {
                        pollingJob?.cancel()
                    }
                    currentCount++
                }
            }
        }
    }

    fun navigateToOrderDetail(context: Context, orderId: String) {
        context.startActivity(Intent(context, OrderDetailActivity::class.java).putExtra("orderId", orderId))
    }

    /**
     * The search event is logged only when both searchContent and searchMethod are non-empty, and
     * it reads renterDetail.id with !!.
     */
    fun navigateToOrderSuccess(context: Context, orderId: String) {
        searchRecord?.takeIf { it.searchContent.isNotEmpty() && it.searchMethod.isNotEmpty() }?.let { record ->
            EventTracker.onEvent("search_result_pay_success", null, hashMapOf("hid" to renterDetail?.id!!, "source" to "首页", "method" to record.searchMethod, "content" to record.searchContent))
        }
        context.startActivity(Intent(context, OrderSuccessActivity::class.java).putExtra("orderId", orderId))
    }

    // 支付流程
    fun startPlaceOrderFlow(activity: PlaceOrderDialogActivity, factPayMoney: Double) {
        this.payMoney = factPayMoney
        EventTracker.onEvent("zhwliteplacerent")
        viewModelScope.launch(Dispatchers.Main) {
            postLoading(true)
            val factNameParams = HashMap<String, String>()
            factNameParams["token"] = token
            factNameParams["hid"] = renterDetail?.id!!
            val factNameVO = withContext(Dispatchers.IO, PlaceOrderFactNameStep(this@PlaceOrderVM, factNameParams))
            when (factNameVO.data?.status) {
                1 -> {
                    // A configured threshold of 0.0 turns the liveness step off; with a threshold
                    // of 500.0, a payment of 600.0 goes to the face check and 400.0 goes straight
                    // to the health check, provided one of the two build checks passes.
                    val payLarge = CommonUtils.userConfig["user_pay_large_switch", 0.0] as Double
                    if (payLarge != 0.0 && factPayMoney >= payLarge && (CommonUtils.isZhwLite("zhwlite") || CommonUtils.isZhwPro("zhwlite"))) placeOrderStep2CheckFace(activity, factPayMoney) else placeOrderStep2CheckAccountHealth(activity)
                }
                20181220 -> RealNameVerifyDialog.newInstance(true).showDialog(activity.supportFragmentManager)
                // Unlike the 20181220 dialog, this one gets a dismiss callback built from this
                // view model and the activity.
                20181221 -> RealNameVerifyDialog.newInstance(false).apply { setDismissCallback(PlaceOrderFlowLauncher(this@PlaceOrderVM, activity)) }.showDialog(activity.supportFragmentManager)
                20181222 -> {
                    // Any non-zero modify_authname allows editing the name; message must be
                    // non-null here.
                    val modifyAuthname = factNameVO.data?.modify_authname != 0
                    val verifyTip = factNameVO.data?.message!!
                    RealNameVerifyModifyDialog.newInstance(modifyAuthname, verifyTip).apply { setOnConfirmListener(RealNameVerifyNavigator(activity)) }.showDialog(activity.supportFragmentManager)
                }
                else -> CommonUtils.showToast(factNameVO.data?.message)
            }
            postLoading(false)
        }
    }

    // 充值流程
    fun startRechargeFlow(activity: PlaceOrderDialogActivity) {
        LiveEventBus.get<Boolean>("place_order_ui_order").post(true)
        viewModelScope.launch(Dispatchers.Main) {
            postLoading(true)
            val params = HashMap<String, String>()
            params["token"] = token
            params["uid"] = CommonUtils.userConfig["user_id", ""] as String
            params["id"] = renterDetail?.id!!
            params["version"] = "145"
            val detailVO = withContext(Dispatchers.IO, RenterDetailFlowStep(this@PlaceOrderVM, params))
            // For a new order the recharge stops unless the details load with zt == 0; renewal
            // mode skips this check.
            if (!hasIntentOrderId() && (detailVO.data == null || detailVO.data?.zt != 0)) {
                OrderEventReporter.postAccountUnavailable(intentPageFrom)
                activity.finish()
                postLoading(false)
                return@launch
            }
            // The limit check runs only when a recharge amount is set; a false result stops
            // quietly, because checkRechargeLimit has already shown its toast.
            if (rechargeAmount.isNotEmpty() && !checkRechargeLimit(rechargeAmount, layerLessRechargeLimit)) {
                postLoading(false)
                return@launch
            }
            doRecharge(activity)
            postLoading(false)
        }
    }

    // 内部步骤
    internal suspend fun placeOrderStep2CheckFace(activity: PlaceOrderDialogActivity, payMoney: Double) {
        val params = HashMap<String, String>()
        params["token"] = token
        params["hid"] = renterDetail?.id!!
        params["type"] = "1"
        params["amount"] = payMoney.toString()
        val livenessResult = withContext(Dispatchers.IO) { suspendSafeCall(LivenessCheckRequest(params)) }
        when (livenessResult.status) {
            0 -> placeOrderStep2CheckAccountHealth(activity)
            1 -> verifyIdLiveData.postValue(livenessResult.data?.get("verify_id"))
            2 -> CommonUtils.showToast(livenessResult.message)
            3 -> activity.startActivity(Intent(activity, RealNameVerifyActivity::class.java))
        }
    }

    /**
     * Sends rentHours and, in renewal mode only, orderId. Status 0 continues to step 3, and status
     * 1 shows the health dialog, whose message must be non-null; any other status ends the flow
     * silently.
     */
    suspend fun placeOrderStep2CheckAccountHealth(activity: PlaceOrderDialogActivity) {
        val renterHealthMap = HashMap<String, String>()
        renterHealthMap["token"] = token
        renterHealthMap["hid"] = renterDetail?.id!!
        renterHealthMap["rentHours"] = localControlRenterVO.renterHours.toString()
        if (hasIntentOrderId()) renterHealthMap["orderId"] = intentOrderId
        val healthResult = withContext(Dispatchers.IO) { suspendSafeCall(RenterHealthRequest(renterHealthMap)) }
        when (healthResult.status) {
            0 -> placeOrderStep3CheckPayPassword(activity)
            // Cancel does nothing; choosing to rent anyway invokes AccountHealthLauncher with this
            // view model and the activity.
            1 -> RenterAccountHealthDialog.newInstance(healthResult.message!!).apply { setListener(object : RenterAccountHealthDialog.OnHealthActionListener { override fun onCancel() {}; override fun onRenter() = AccountHealthLauncher(this@PlaceOrderVM, activity)() }) }.showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * Renewal mode skips the password checks entirely. With quick pay on, the order is added at
     * once; otherwise, without a pay password the user is sent to set one and this screen closes.
     */
    internal suspend fun placeOrderStep3CheckPayPassword(activity: PlaceOrderDialogActivity) {
        if (hasIntentOrderId()) {
            placeOrderRelet(activity)
            return
        }
        val hasOpenQuickPay = CommonUtils.userConfig["user_has_quick_pay", false] as Boolean
        val hasSetPayPassword = CommonUtils.userConfig["user_has_pay_password", false] as Boolean
        if (!hasOpenQuickPay) {
            when {
                !hasSetPayPassword -> {
                    activity.startActivity(Intent(activity, SetPayPasswordActivity::class.java))
                    activity.finish()
                }
                else -> {
                    PayPasswordDialog.newInstance(getStringRes(activity, R.string.dialog_pay_password_title)).apply {
                        setPasswordListener(object : PayPasswordDialog.OnPasswordConfirmListener {
                            override fun onPasswordConfirmed(fragment: DialogFragment, pwd: String) {
                                fragment.dismiss()
                                // The dialog is dismissed first; the entered password is then
                                // handed to SubmitOrderPayClick, which runs in viewModelScope so
                                // it outlives the dialog.
                                viewModelScope.launch(block = SubmitOrderPayClick(this@PlaceOrderVM, pwd, activity))
                            }
                        })
                    }.showDialog(activity.supportFragmentManager)
                }
            }
        } else placeOrderStep4AddOrder(activity)
    }

    /**
     * Renews intentOrderId for renterHours. Status 1 reports success and navigates only when
     * neither polling nor a recharge amount is active; 2029 and 2030 forward the data to the
     * recharge channel; anything else reports a type 1 failure and closes the activity.
     */
    internal suspend fun placeOrderRelet(activity: PlaceOrderDialogActivity) {
        val params = HashMap<String, String>()
        params["token"] = token
        params["orderId"] = intentOrderId
        params["rentType"] = "1"
        params["rentHours"] = localControlRenterVO.renterHours.toString()
        params["version"] = "145"
        val reletResult = withContext(Dispatchers.IO) { suspendSafeCall(ReletOrderRequest(params)) }
        when (reletResult.status) {
            1 -> {
                EventTracker.onEvent("zhwliterenewalsuccess")
                OrderEventReporter.postOrderSucceeded(intentPageFrom)
                if (!polling && rechargeAmount.isEmpty()) {
                    navigateToOrderDetail(activity, intentOrderId)
                    activity.finish()
                }
            }
            2029, 2030 -> LiveEventBus.get<com.quamedex.zhw.lite.vo.OrderSuccessVO>("place_order_ui_recharge").post(reletResult.data)
            else -> {
                OrderEventReporter.postOrderFailed(OrderFailedEvent(1, intentPageFrom, "", "", reletResult.message, null))
                activity.finish()
            }
        }
    }

    /**
     * rentMoney is computed only for the refund failure event: the recharge amount when set,
     * otherwise payMoney as text.
     */
    internal suspend fun placeOrderStep4AddOrder(activity: PlaceOrderDialogActivity) {
        val rentMoney = if (rechargeAmount.isEmpty()) payMoney.toString() else rechargeAmount
        val orderResult = withContext(Dispatchers.IO) { suspendSafeCall(AddOrderRequest(this@PlaceOrderVM)) }
        // Posted for every result before the status is checked; when data is null the template
        // sends the text "null".
        LiveEventBus.get<String>("place_order_recharge_banner").post("${orderResult.data?.ali_user_active_type}")
        when (orderResult.status) {
            1 -> {
                EventTracker.onEvent("zhwliteordersuccess")
                EventTracker.reportEvent("极速版_支付成功", "${orderResult.data?.hid}", "下单成功")
                // The first-order reporters run only when is_first is 1 and use the stored
                // payMoney.
                if (orderResult.data?.is_first == 1) {
                    // 首单上报
                    TouTiaoReporter.reportPurchase()
                    KuaiShouReporter.reportPay(this@PlaceOrderVM.payMoney)
                    QiLinReporter.uploadPurchase(this@PlaceOrderVM.payMoney)
                    BaiduOcpcReporter.reportPurchase()
                }
                if (remainingRentHours != null) {
                    EventTracker.onEvent("zhwliteordersuccess", "防沉迷-下单成功")
                    EventTracker.reportEvent("极速版_支付成功", "${orderResult.data?.hid}", "防沉迷-下单成功")
                    // With 3.0 hours remaining, a 2-hour order shows the toast and a 4-hour order
                    // does not; 0 or less remaining never shows it.
                    if (remainingRentHours!! > 0 && localControlRenterVO.renterHours <= remainingRentHours!!) {
                        CommonUtils.showToast("您今日可租时长剩余${remainingRentHours}小时，本单将消耗${localControlRenterVO.renterHours}小时，额度每日0点刷新。")
                    }
                }
                OrderEventReporter.postOrderSucceeded(intentPageFrom)
                // Stored before any navigation so the resume loop can open the success page when
                // polling suppressed it here.
                paidOrderId = orderResult.data?.orderId!!
                if (!polling && rechargeAmount.isEmpty()) {
                    navigateToOrderSuccess(activity, orderResult.data?.orderId!!)
                    activity.finish()
                }
            }
            2011, 2024 -> {
                // An allowed refund reports type 2 with the recharge tradeNo; otherwise type 3
                // with an empty tradeNo.
                val allowRefund = orderResult.data != null && orderResult.data?.allowRefund == 1
                OrderEventReporter.postOrderFailed(OrderFailedEvent(if (allowRefund) 2 else 3, intentPageFrom, rentMoney, if (allowRefund) localControlRechargeVO.tradeNo else "", orderResult.message, renterDetail))
                activity.finish()
            }
            20203 -> {
                OrderEventReporter.postOrderLimited(OrderLimitEvent(intentPageFrom, 20203, orderResult.message))
                activity.finish()
            }
            20412 -> {
                CommonUtils.showToast(orderResult.data?.data?.msg)
                activity.finish()
            }
            // This code and the next one both reopen the password dialog, each with its own
            // listener class.
            2019021101 -> {
                PayPasswordDialog.newInstance("密码错误，请输入支付密码").apply { setPasswordListener(AddOrderPasswordListener(this@PlaceOrderVM, activity)) }.showDialog(activity.supportFragmentManager)
            }
            2019021103 -> {
                val pwdTip = "超过支付限额:${orderResult.data?.pay_line}" + ",请输入支付密码)"
                PayPasswordDialog.newInstance(pwdTip).apply { setPasswordListener(StepThreePasswordListener(this@PlaceOrderVM, activity)) }.showDialog(activity.supportFragmentManager)
            }
            2029, 2030 -> LiveEventBus.get<com.quamedex.zhw.lite.vo.OrderSuccessVO>("place_order_ui_recharge").post(orderResult.data)
            else -> {
                // A null message skips all events and the failure report, but the activity still
                // closes.
                orderResult.message?.let {
                    EventTracker.onEvent("zhwliteordererror", it)
                    EventTracker.reportEvent("极速版_下单失败", "${orderResult.data?.hid}", it)
                    OrderEventReporter.postOrderFailed(OrderFailedEvent(1, intentPageFrom, "", "", it, null))
                }
                activity.finish()
            }
        }
    }

    /**
     * Cancels any earlier job, then checks the wallet up to 150 times, 1.8 s apart (about 270 s),
     * waiting before each check. Status 1 runs the renew or add-order step and cancels the job.
     * 2029 and 2030 keep waiting; any other status reports a failure and closes the activity.
     */
    private fun startPaymentPolling(activity: PlaceOrderDialogActivity) {
        polling = true
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            val count = 150
            var currentCount = 0
            while (currentCount < count) {
                delay(1800L)
                Logger.d("PlaceOrderVM 下单页面充值结果轮询，第${currentCount}次 ")
                val walletRet = withContext(Dispatchers.IO, PaymentPollingWalletCall(this@PlaceOrderVM))
                if (walletRet.status == 1) {
                    if (hasIntentOrderId()) placeOrderRelet(activity) else placeOrderStep4AddOrder(activity)
                    // This cancels the polling coroutine itself, so the next delay ends the loop.
                    cancel()
                } else if (walletRet.status != 2029 && walletRet.status != 2030) {
                    postLoading(false)
                    OrderEventReporter.postOrderFailed(OrderFailedEvent(1, intentPageFrom, "", "", walletRet.message, null))
                    activity.finish()
                }
                currentCount++
            }
        }
    }

    /**
     * The request type follows rechargeType: 0 and 2 send "2", 1 sends "4". A failed request only
     * shows a toast and never starts polling. On success, tradeNo is stored before any channel
     * opens, and polling starts before the payment UI.
     */
    internal suspend fun doRecharge(activity: PlaceOrderDialogActivity) {
        val params = HashMap<String, String>()
        params["token"] = token
        params["money"] = localControlRechargeVO.needPayMoney!!
        params["pay_source"] = "205"
        // 0、2 走支付宝，1 走微信
        params["type"] = when (rechargeType) {
            0, 2 -> "2"
            1 -> "4"
            else -> ""
        }
        val rechargeResult = withContext(Dispatchers.IO) { suspendSafeCall(RechargePayRequest(params)) }
        if (!rechargeResult.isSuccess) {
            CommonUtils.showToast(rechargeResult.message)
            return
        }
        val payStep = rechargeResult.data!!
        localControlRechargeVO.tradeNo = rechargeResult.data?.trade_no!!
        when (rechargeType) {
            0, 2 -> {
                wechatPayStarted = false
                startPaymentPolling(activity)
                // Type 101 opens the QR page with paytype 2, and 103 runs the native SDK through
                // payByAliNative; other types show a toast while polling keeps running.
                when (payStep.type) {
                    101 -> activity.startActivity(Intent(activity, PayQrcodeActivity::class.java).apply {
                        putExtra("trade_no", payStep.trade_no)
                        putExtra("paytype", 2)
                        putExtra("code", "${payStep.data}")
                    })
                    103 -> payByAliNative(activity, "${payStep.data}")
                    else -> CommonUtils.showToast("支付方式错误,支付宝暂不支持:" + payStep.type)
                }
            }
            1 -> {
                startPaymentPolling(activity)
                when (payStep.type) {
                    101 -> activity.startActivity(Intent(activity, PayQrcodeActivity::class.java).apply {
                        putExtra("trade_no", payStep.trade_no)
                        putExtra("paytype", 4)
                        putExtra("code", "${payStep.data}")
                    })
                    // Opens the returned URL in any app that can view it; when none resolves, a
                    // toast asks the user to install a browser.
                    103 -> {
                        try {
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("${payStep.data}")
                                if (resolveActivity(activity.packageManager) != null) activity.startActivity(this) else CommonUtils.showToast("请安装浏览器,再发起支付，或使用支付宝支付")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    104 -> {
                        wechatPayStarted = true
                        // Null data returns from doRecharge without opening a payment, although
                        // polling and wechatPayStarted are already set.
                        WxPayHelper.payByMiniProgram(activity, payStep.data ?: return)
                    }
                    10501 -> {
                        wechatPayStarted = true
                        WxPayHelper.payByApp(activity, "${payStep.data}")
                    }
                    10502 -> {
                        wechatPayStarted = true
                        WxPayHelper.payByWebView(activity, payStep.data ?: return)
                    }
                    else -> CommonUtils.showToast("支付方式错误,微信暂不支持:" + payStep.type)
                }
            }
            else -> CommonUtils.showToast("支付方式错误,未知支付类型:" + payStep.type)
        }
    }

    /**
     * Runs the payment task on IO. "9000" and "8000" only show a toast and leave polling running;
     * "4000", "6001", "6002", any other code and a null result cancel polling, so no order is
     * placed.
     */
    internal suspend fun payByAliNative(activity: PlaceOrderDialogActivity, orderInfo: String) {
        val payResult = withContext(Dispatchers.IO, AliPayTask(activity, orderInfo))
        payResult?.let {
            when (it["resultStatus"]) {
                "9000" -> CommonUtils.showToast("支付成功")
                "8000" -> CommonUtils.showToast("支付正在确认")
                "4000" -> {
                    CommonUtils.showToast("支付码支付失败")
                    pollingJob?.cancel()
                }
                "6001" -> {
                    CommonUtils.showToast("支付取消")
                    pollingJob?.cancel()
                }
                "6002" -> {
                    CommonUtils.showToast("网络连接错误")
                    pollingJob?.cancel()
                }
                else -> {
                    CommonUtils.showToast("支付结果解析错误")
                    pollingJob?.cancel()
                }
            }
        } ?: run {
            CommonUtils.showToast("支付结果解析错误")
            pollingJob?.cancel()
        }
    }

    // 辅助方法
    internal fun checkRechargeLimit(rechargeAmount: String, rechargeLimit: LayerLessRechargeLimitVO?): Boolean {
        val money = rechargeAmount.toDouble()
        if (rechargeLimit != null && rechargeLimit.status != 1) {
            if (rechargeLimit.start_time > 0 && rechargeLimit.end_time > 0 && System.currentTimeMillis() >= rechargeLimit.start_time * 1000 && System.currentTimeMillis() <= rechargeLimit.end_time * 1000) {
                EventTracker.onEvent("zhwliterechargeerror", "充值失败-不可充值时间")
                EventTracker.reportEvent("极速版_充值失败", "充值失败-不可充值时间")
                CommonUtils.showToast("${TimeUtils.format(rechargeLimit.start_time * 1000, TimeUtils.pattern())}-${TimeUtils.format(rechargeLimit.end_time * 1000, TimeUtils.pattern())}时间段内不可充值")
                return false
            } else if (rechargeLimit.moneyMonthLess > 0 && money <= rechargeLimit.moneyMonthLess && (rechargeLimit.moneyDay <= 0 || money <= rechargeLimit.moneyDay)) CommonUtils.showToast("您本月剩余可充值额度为${rechargeLimit.moneyMonthLess}元，本次充值将消耗${money}元，请合理安排您的充值。") else if (rechargeLimit.moneyDay > 0 && money > rechargeLimit.moneyDay) {
                CommonUtils.showToast("本单需充值${money}元，您的单次充值金额限制为${rechargeLimit.moneyDay}元，不可充值")
                return false
            } else if (rechargeLimit.moneyMonthLess > 0 && money > rechargeLimit.moneyMonthLess) {
                EventTracker.onEvent("zhwliterechargeerror", "充值失败-单笔超额度")
                EventTracker.reportEvent("极速版_充值失败", "充值失败-单笔超额度")
                CommonUtils.showToast("您本月剩余可充值额度为${rechargeLimit.moneyMonthLess}元，请降低您的充值金额。")
                return false
            } else {
                EventTracker.onEvent("zhwliterechargeerror", "充值失败-月度额度不足")
                EventTracker.reportEvent("极速版_充值失败", "充值失败-月度额度不足")
                CommonUtils.showToast("您本月充值额度已用完。每月额度重置时间：1号0点")
                return false
            }
        }
        return true
    }

    /**
     * The values mix types: the ids, numbers and password come from the renter and recharge state,
     * and tradeNo is whatever doRecharge last stored.
     */
    internal fun buildPayParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["token"] = token
        map["actId"] = renterDetail?.id!!
        map["rentWay"] = 1
        map["rentHours"] = localControlRenterVO.renterHours
        map["rentType"] = 1
        map["trade_no"] = localControlRechargeVO.tradeNo
        map["version"] = 145
        map["sid"] = sid
        map["password"] = password
        if (localControlRenterVO.isSelectSetMeal) {
            map["env_id"] = localControlRenterVO.envInfoVO?.id!!
            map["env_activity_id"] = localControlRenterVO.envInfoVO?.activity_id!!
            // With a set meal, paymoney is a string with two decimals using the default locale,
            // e.g. 30.0 − 5.5 gives "24.50"; without one it is the raw Double.
            map["paymoney"] = String.format("%.2f", (payMoney - localControlRenterVO.envInfoVO?.price!!))
        } else {
            map["paymoney"] = payMoney
        }
        // A zero hongbao amount sends only hongbao 0. Otherwise is_env comes from redPacket (0
        // when redPacket is null); 1 sends env_hb_id without a hongbao flag, and any other value
        // sends hongbao 1 with the amount, balance and id, which must be non-null.
        if (localControlRenterVO.rentHongBaoMoney == 0.0) map["hongbao"] = 0 else {
            val isEnv = if (localControlRenterVO.renterHongBaoVO?.redPacket != null) localControlRenterVO.renterHongBaoVO?.redPacket?.is_env else 0
            if (isEnv == 1) {
                map["is_env"] = 1
                map["env_hb_id"] = localControlRenterVO.renterHongBaoVO?.redPacket?.id!!
            } else {
                map["hongbao"] = 1
                map["redenpay"] = localControlRenterVO.rentHongBaoMoney
                map["redenmoney"] = localControlRenterVO.renterHongBaoVO?.redPacket?.balance!!
                map["hongbao_id"] = localControlRenterVO.renterHongBaoVO?.redPacket?.id!!
            }
        }
        return map
    }
}
