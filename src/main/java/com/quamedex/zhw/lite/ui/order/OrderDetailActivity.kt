/*
 * Shows the details of one rental order, chosen by the "orderId" intent extra, and drives the
 * actions a user can take on it. `initEvent` registers the event-bus observers, the title-bar
 * complaint action, the click listeners and the view-model LiveData observers, and then calls
 * `loadOrderDetail`. `loadOrderDetail` stores the result in `order` and picks a state view from
 * `orderStatus`/`orderStart`. `bindOrderInfo` then fills the money and info sections. The
 * in-progress view starts a `CountDownTimer` that reloads the order when it ends. Handlers read
 * the shared fields `order`, `gameInfo` and `helpList`, which stay null until their data arrives.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityOrderDetailBinding
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDrawableWithBounds
import com.quamedex.zhw.lite.extras.getUserConfig
import com.quamedex.zhw.lite.extras.installApk
import com.quamedex.zhw.lite.extras.lazyBooleanExtra
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.trackEvent
import com.quamedex.zhw.lite.ui.fastlogin.AutoLoginSHHelpDialog
import com.quamedex.zhw.lite.ui.fastlogin.MwShHelpDialog
import com.quamedex.zhw.lite.ui.fastlogin.QuickStartRepairDialog
import com.quamedex.zhw.lite.ui.wallet.MyWalletActivity
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.GameInfoVO
import com.quamedex.zhw.lite.vo.OrderLimitVO
import com.quamedex.zhw.lite.vo.OrderVO
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import com.quamedex.zhw.lite.widget.dialog.RepairDialog
import com.quamedex.zhw.lite.widget.titilebar.TitleBarListener
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDetailActivity : BaseAppCompatActivity<ActivityOrderDetailBinding>(), View.OnClickListener {
    /**
     * The view model is created on first use, with custom store and factory providers that both
     * receive this activity.
     */
    internal val viewModel by ViewModelLazy(OrderDetailVM::class, OrderDetailStoreProvider(this), OrderDetailFactoryProvider(this))
    /**
     * Used for the detail request, for `startGameFlow` and as `orderid` in `goToRepair`.
     */
    internal val orderId: String by lazyStringExtra("orderId")
    /**
     * When true, the game-info observer clicks the auto-login text once game info arrives, but
     * only for an order whose `shfs` is 3.
     */
    private val autoQuickStart:Boolean by lazyBooleanExtra("isAutoQuickStart")

    /**
     * Holds the last order loaded by `loadOrderDetail`. While it is null, the complaint button,
     * the help link and the auto-login click only show a toast or do nothing.
     */
    private var order: OrderVO? = null
    /**
     * Set only by the `gameInfoLiveData` observer. `startGameFlow` receives it even when it is
     * null, while `goToRepair` refuses to continue without it.
     */
    private var gameInfo: GameInfoVO? = null
    /**
     * Only one timer is kept. It is cancelled before a replacement is made, on the -100 recall
     * state and in `onDestroy`.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Help image list for the `shfs` == 3 help dialog. While it is null, tapping the help link for
     * such an order does nothing.
     */
    private var helpList: ArrayList<String>? = null


    /**
     * Records the last path received on the "index_install_apk" event.
     */
    private var installApkPath: String? = null
    override fun getViewBinding() = ActivityOrderDetailBinding.inflate(layoutInflater)

    /**
     * 绑定订单信息 包括金钱部分
     */
    private fun bindOrderInfo(vo: OrderVO?) {
        // Runs after the state view for every loaded status. `vo` must be non-null, since the `!!`
        // on `pm` and `hongbaoUseMoney` throws otherwise. Money values are printed with two
        // decimals and a 元 suffix.
        with(binding) {
            root.visibility = View.VISIBLE
            GlideUtils.loadImage(layoutMoney.ivAccountLogo, this@OrderDetailActivity, vo?.imgurl,8)
            layoutMoney.tvAccountTitle.text = vo?.pn
            //游戏/区/服
            layoutMoney.tvAccountTag.text = "${vo?.gameName}/${vo?.zoneName}/${vo?.gameServerName}"

            //租金
            layoutMoney.tvOrderMoney.text = "${String.format("%.2f", vo?.pm!!)}元"

            //使用的红包
            layoutMoney.tvYouhuiMoney.text =
                "${String.format("%.2f", vo?.hongbaoUseMoney!!)}元"

            //保证金
            if (vo!!.bzmoney > 0) {
                // The bond row shows only for a positive `bzmoney`. The same flag tells
                // `showPayAmount` to add the bond. For example, `bzmoney` 30.0 shows "30.00元".
                layoutMoney.yajinLine.visibility = View.VISIBLE
                layoutMoney.tvYajinMoney.text = "${String.format("%.2f", vo.bzmoney)}元"

                //实际支付后
                showPayAmount(true, vo)
            } else {
                layoutMoney.yajinLine.visibility = View.GONE

                // The row is hidden in this branch, so this text is only a placeholder.
                layoutMoney.tvYajinMoney.text = "0.00"

                //实际支付后
                showPayAmount(false, vo)

            }

            // These are plain text copies of the order's id and time strings, with no formatting.
            layoutInfo.tvOrderId.text = vo.id
            layoutInfo.tvOrderStartTime.text = vo.stimer
            layoutInfo.tvOrderEndTime.text = vo.etimer
            layoutInfo.tvOrderPayTime.text = vo.stimer

            //显示投诉详情
            if (vo.tsList != null && vo.tsList!!.size > 0) {
                // The complaint-history link appears only for a non-empty `tsList`. The click uses
                // the `order` field, which `loadOrderDetail` assigns before calling this method,
                // so it matches `vo`.
                layoutMoney.astRecallMore.visibility = View.VISIBLE

                layoutMoney.astRecallMore.setOnClickCallBack {
                    val intent = Intent(this@OrderDetailActivity, OrderComplaintMoreActivity::class.java)
                    intent.putExtra("orderId", order?.id)
                    startActivity(intent)
                }
            } else {
                layoutMoney.astRecallMore.visibility = View.GONE
            }
        }
    }

    /**
     * 投诉中状态
     */
    private fun showComplaintState(vo: OrderVO?) {
        // Complaint view: hides the title-bar action and the unlock-code row, the auto-login card
        // and the quick-start block. It shows the status texts, the customer-service link and the
        // account fields `zh`/`mm`.
        with(binding) {
            titleBar.run {
                rightView?.visibility = View.INVISIBLE;
            }
            orderStatusText.visibility = View.VISIBLE
            orderStatusDescText.visibility = View.VISIBLE
            orderStatusDescText.text = "投诉完成后，订单金额将退回乐享盒余额，如您有相关问题可联系乐享盒客服。"
            topCustomerServiceText.visibility = View.VISIBLE

            layoutMoney.rootContainer.visibility = View.VISIBLE
            layoutInfo.rootContainer.visibility = View.VISIBLE

            layoutInfo.llUnlockCode.visibility = View.GONE
            autoLoginCard.visibility = View.GONE
            layoutQuickStart.rootContainer.visibility = View.GONE

            layoutAccount.run {
                tvAccount.text = vo?.zh
                tvPassword.text = vo?.mm
            }
        }
    }

    /**
     * Needs a loaded `order`, because `order?.id!!` throws otherwise. A non-1 status shows the
     * message and reloads the order. Status 1 opens `RepairDialog` unless the activity is
     * finishing. Dismissing the dialog reloads the order and hides the repair button so the
     * request is not repeated.
     */
    private fun requestRepair() {
        loadingLiveData.value = true
        viewModel.requestPwdAutoInsert(App.current().userToken, 303, order?.id!!).observe(this) {
            loadingLiveData.value = false
            if (it?.status != 1) {
                showToast(it?.message)

                //重新加载订单信息
                loadOrderDetail()
            } else {
                if (!isFinishing) {
                    RepairDialog.newInstance(it).apply {
                        setListener(object : RepairDialog.OnRepairDismissListener {
                            override fun onDismiss() {
                                //重新加载订单信息
                                loadOrderDetail()
                                binding.layoutAccount.tvRepair.visibility = View.GONE
                            }
                        })
                    }.showDialog(supportFragmentManager)
                }
            }
        }
    }

    /**
     * 订单已退款状态
     */
    private fun showRefundedState(vo: OrderVO?) {
        // Refunded view, used for statuses 3 and 5: shows a tappable balance link, the refund
        // amount and the refund customer-service row, and hides the unlock code, auto-login card
        // and quick-start block.
        with(binding) {
            titleBar.run {
                rightView?.visibility = View.INVISIBLE;
            }
            topCustomerServiceText.visibility = View.GONE
            orderStatusDescText.visibility = View.VISIBLE
            try {
                val tip = "订单金额已退还至账户余额中，点击查看"
                val spannableString = SpannableString(tip)
                // The span covers only the "点击查看" substring. Its start comes from `indexOf` and
                // its end is start plus 4. In this tip, that gives 14 to 18, the end of the
                // string. Tapping it opens `MyWalletActivity`.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //账户余额
                        startActivity(Intent(this@OrderDetailActivity, MyWalletActivity::class.java))
                    }

                    // Styles the link with the app colour and an underline, while keeping the
                    // default paint settings from `super`.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColorRes(this@OrderDetailActivity, R.color.color_df_white)
                        ds.isUnderlineText = true //显示下划线
                    }
                }, tip.indexOf("点击查看"), tip.indexOf("点击查看") + "点击查看".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Without `LinkMovementMethod`, the `ClickableSpan` would draw but never receive
                // taps.
                orderStatusDescText.text = spannableString
                orderStatusDescText.movementMethod = LinkMovementMethod.getInstance()

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            layoutMoney.llReturnMoney.visibility = View.VISIBLE
            layoutMoney.llReturnService.visibility = View.VISIBLE
            // Reads `return_money` from the `order` field, not from `vo`. Both refer to the same
            // loaded order at this point.
            layoutMoney.tvReturnMoney.text = "${String.format("%.2f", order?.return_money)}元"


            orderStatusText.visibility = View.VISIBLE
            layoutMoney.rootContainer.visibility = View.VISIBLE
            layoutInfo.rootContainer.visibility = View.VISIBLE
            layoutInfo.llUnlockCode.visibility = View.GONE
            autoLoginCard.visibility = View.GONE
            layoutQuickStart.rootContainer.visibility = View.GONE

            layoutAccount.run {
                tvAccount.text = vo?.zh
                tvPassword.text = vo?.mm
            }

        }
    }

    /**
     * 订单已完成状态
     */
    private fun showCompletedState(vo: OrderVO?) {
        // Completed view, also used when `orderStatus` is 0 and `orderStart` is 0. It does not
        // touch the unlock-code row or the auto-login card, so they keep any visibility set
        // earlier.
        with(binding) {
            titleBar.run {
                rightView?.visibility = View.INVISIBLE;
            }
            topCustomerServiceText.visibility = View.GONE
            orderStatusText.visibility = View.VISIBLE
            orderStatusDescText.visibility = View.GONE

            layoutMoney.rootContainer.visibility = View.VISIBLE
            layoutInfo.rootContainer.visibility = View.VISIBLE
            layoutQuickStart.rootContainer.visibility = View.GONE

            layoutAccount.run {
                tvAccount.text = vo?.zh
                tvPassword.text = vo?.mm
            }

        }
    }

    /**
     * Amount paid is `pm`, plus `bzmoney` when `hasBond` is true, minus `hongbaoUseMoney` when
     * that is positive. For example, `pm` 10, `bzmoney` 50 and `hongbaoUseMoney` 2 give "58.00元".
     * A formatting exception is only logged.
     */
    private fun showPayAmount(hasBond: Boolean, vo: OrderVO) {
        try {
            var amount = vo.pm;
            if (hasBond) {
                amount = vo.pm + vo.bzmoney;
            }
            if (vo.hongbaoUseMoney > 0) {
                binding.run {
                    layoutMoney.tvPayMoney.text = "${String.format("%.2f", (amount - vo.hongbaoUseMoney))}元"
                }
            } else {
                binding.run {
                    layoutMoney.tvPayMoney.text = "${String.format("%.2f", amount)}元"
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loading flag is cleared on both outcomes. The dispatch is: status 0 goes to in-progress
     * when `orderStart` is 1 and to the completed view when it is 0; status 1 goes to complaint;
     * status 2 goes to completed; statuses 3 and 5 go to refunded. Any other status sets no state
     * view, but `bindOrderInfo` still runs.
     */
    private fun loadOrderDetail() {
        loadingLiveData.value = true
        viewModel.requestOrderDetail(App.current().userToken, orderId, 145).observe(this, {
            if (it.isSuccess) {
                loadingLiveData.value = false

                // Assigned before the state methods because the refunded view and the
                // complaint-history click read the field instead of their argument.
                order = it.data
                when (it.data?.orderStatus) {
                    0 -> {
                        if (it.data?.orderStart == 1) { //进行中
                            binding.orderStatusText.text = "订单进行中..."
                            showInProgressState(it.data)
                        } else if (it.data?.orderStart == 0) { //预约未开始，已完成状态
                            binding.orderStatusText.text = "订单已完成(预约未开始)..."
                            showCompletedState(it.data)
                        }
                    }
                    1 -> {
                        binding.orderStatusText.text = "订单投诉中..."
                        //订单投诉中
                        showComplaintState(it.data)
                    }
                    2 -> {
                        binding.orderStatusText.text = "订单已完成"
                        //订单已完成
                        showCompletedState(it.data)
                    }
                    3, 5 -> {
                        binding.orderStatusText.text = "订单已撤单"
                        //订单已退款
                        showRefundedState(it.data)
                    }
                }

                // Runs after the state view, so the money section is filled whatever the status.
                this.bindOrderInfo(it?.data)

            } else {
                loadingLiveData.value = false
                showToast(it.message)
            }
        })
    }

    /**
     * Called only for status 0 with `orderStart` 1. It shows the "投诉撤单" action, the time block and
     * the countdown, and then sets up either the unlock-code flow (`shfs` == 3) or the
     * account-and-password flow.
     */
    private fun showInProgressState(vo: OrderVO?) {
        with(binding) {
            titleBar.run {
                rightView.text = "投诉撤单"
                rightView?.visibility = View.VISIBLE;
            }
            topCustomerServiceText.visibility = View.GONE
            orderStatusText.visibility = View.VISIBLE
            orderStatusDescText.visibility = View.VISIBLE
            layoutTime.rootContainer.visibility = View.VISIBLE
            layoutMoney.rootContainer.visibility = View.VISIBLE
            layoutInfo.rootContainer.visibility = View.VISIBLE

            //订单是否开始
            val orderInProgress = vo?.orderStatus == 0 && vo?.orderStart == 1
            val orderNotStarted = vo?.orderStatus == 0 && vo?.orderStart == 0

            //计时状态
            if (vo?.remainTime!! > 0L) {
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(vo?.remainTime!! * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // This splits the remaining milliseconds into units. For example,
                        // millisUntilFinished = 90061000 gives 90061 seconds, which is 1 day, 1
                        // hour, 1 minute and 1 second. Only the two largest non-zero units are
                        // shown.
                        val totalTime = millisUntilFinished / 1000
                        val day = totalTime / (60 * 60 * 24)
                        val hour = totalTime % (60 * 60 * 24) / 3600
                        val minute = totalTime % 3600 / 60
                        val second = totalTime % 60
                        // At exactly zero seconds left, no branch matches, so the text keeps its
                        // last value until `onFinish`.
                        if (day > 0) {
                            if (orderInProgress) {
                                orderStatusDescText.text = "剩余${day}天${hour}小时${minute}分钟"
                            } else if (orderNotStarted) {
                                orderStatusDescText.text = "距离订单开始剩余${day}天${hour}小时${minute}分钟"
                            }
                        } else if (hour > 0) {
                            if (orderInProgress) {
                                orderStatusDescText.text = "剩余${hour}小时${minute}分钟"
                            } else if (orderNotStarted) {
                                orderStatusDescText.text = "距离订单开始剩余${hour}小时${minute}分钟"
                            }
                        } else if (minute > 0) {
                            if (orderInProgress) {
                                orderStatusDescText.text = "剩余${minute}分钟${second}秒"
                            } else if (orderNotStarted) {
                                orderStatusDescText.text = "距离订单开始剩余${minute}分钟${second}秒"
                            }
                        } else if (second > 0) {
                            if (orderInProgress) {
                                orderStatusDescText.text = "剩余${second}秒"
                            } else if (orderNotStarted) {
                                orderStatusDescText.text = "距离订单开始剩余${second}秒"
                            }
                        }
                    }

                    // Announces "order_state_change" to other listeners and reloads the order. The
                    // reload picks the new status and may start a fresh timer.
                    override fun onFinish() {
                        LiveEventBus.get<Boolean>("order_state_change").post(true)
                        loadOrderDetail()
                    }

                }.apply { start() }
            }
            // `stimer` and `etimer` must be non-null here. Each is shown twice, once as a date and
            // once as a clock time, using the `TimeUtils` patterns.
            layoutTime.tvStartDate.text = TimeUtils.formatTime(vo.stimer!!,
                TimeUtils.datePattern())
            layoutTime.tvStartTime.text = TimeUtils.formatTime(vo.stimer!!,
                TimeUtils.clockPattern())

            layoutTime.tvEndDate.text = TimeUtils.formatTime(vo.etimer!!, TimeUtils.datePattern())
            layoutTime.tvEndTime.text =
                TimeUtils.formatTime(vo.etimer!!, TimeUtils.clockPattern())
            layoutTime.tvAccountTimeLong.text = "··· ${vo?.orderTime?.div(3600)}小时 ···"  //租用时长

            //账号信息
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //默认显示快速开始布局
            layoutQuickStart.rootContainer.visibility = View.VISIBLE
            // For `shfs` == 3, the page starts the login check, shows the unlock code, reports the
            // tools log and requests help images. Any other value shows the account and password
            // with copy buttons instead.
            if (vo?.shfs == 3) {
                //登陆状态校验
                this@OrderDetailActivity.startLoginCheck(vo)

                layoutInfo.llUnlockCode.visibility = View.VISIBLE
                layoutInfo.tvUnlockCode.visibility = View.VISIBLE
                layoutInfo.tvUnlockCode.text = vo?.unlockCode

                // Orders whose `gid` equals "926" get their own three step labels. Every other
                // `gid` gets the default labels.
                if (vo?.gid == "926") {
                    layoutQuickStart.tvSh1.text = "打开游戏注销账号"
                    layoutQuickStart.tvSh2.text = "唤起QQ授权登录"
                    layoutQuickStart.tvSh3.text = "点击开始游戏"
                } else {
                    layoutQuickStart.tvSh1.text = "进入订单详情"
                    layoutQuickStart.tvSh2.text = "点击一键上号"
                    layoutQuickStart.tvSh3.text = "启动游戏自动登录"
                }

                val drawable: Drawable = getDrawableWithBounds(this@OrderDetailActivity, R.drawable.icon_auto_login2)
                // `setCompoundDrawables` draws nothing without bounds, so the drawable's minimum
                // size is applied before it is attached above the text.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                layoutQuickStart.tvSh2.setCompoundDrawables(null, drawable, null, null)

                // Copies the shown unlock code with the clip label "zhw", records the tracking
                // event and confirms with a toast.
                layoutInfo.tvUnlockCopy.setOnClickListener {
                    "zhwliteorderdesccopyacc".trackEvent()
                    // 将文本内容放到系统剪贴板里。
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("zhw", binding.layoutInfo.tvUnlockCode.text))
                    showToast("复制成功")
                }

                //上报工具日志
                viewModel.checkAndUploadToolsLog(this@OrderDetailActivity, getUserConfig(), vo?.gameid!!, vo?.autoLogin == 1, vo.id!!)

                //获取上号帮助图
                viewModel.requestShHelpImages(this@OrderDetailActivity, vo?.gid!!)
            } else {
                // The help link is forced visible here, and `onClick` opens `MwShHelpDialog` for
                // this type of order.
                layoutQuickStart.tvShHelp.visibility = View.VISIBLE
                layoutAccount.contentLayout.visibility = View.VISIBLE

                layoutQuickStart.tvSh1.text = "进入订单详情"
                layoutQuickStart.tvSh2.text = "获得账号密码"
                layoutQuickStart.tvSh3.text = "启动游戏自动登录"

                val drawable: Drawable = getDrawableWithBounds(this@OrderDetailActivity, R.drawable.icon_sh_pwd2)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                layoutQuickStart.tvSh2.setCompoundDrawables(null, drawable, null, null)

                layoutAccount.run {
                    tvAccount.text = vo.zh
                    tvPassword.text = vo.mm
                    tvAccountCopy.setOnClickListener {
                        "zhwliteorderdesccopyacc".trackEvent()

                        // 将文本内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("zhw", tvAccount.text))
                        showToast("复制成功")
                    }

                    tvPasswordCopy.setOnClickListener {
                        "zhwliteorderdesccopypwd".trackEvent()

                        // 将文本内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("zhw", tvPassword.text))
                        showToast("复制成功")
                    }

                    // The repair button appears only when `isGuard` is 1. It runs the same
                    // `requestRepair` path as the recall state 200 event.
                    if (vo?.isGuard == 1) {
                        tvRepair.visibility = View.VISIBLE
                        tvRepair.setOnClickListener {
                            requestRepair()
                        }
                    } else {
                        tvRepair.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 启动登录监测
     * @param vo OrderVO
     */
    private fun startLoginCheck(vo: OrderVO?) {
        // `QuickAutoLoginCheck` is passed as the coroutine body. Because it runs in
        // `lifecycleScope` on the main thread, it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = QuickAutoLoginCheck(vo, this@OrderDetailActivity))
    }

    /**
     * All observers and listeners are registered before `loadOrderDetail` runs, so the first
     * result already finds them in place.
     */
    override fun initEvent() {
        // Stores the path and starts installing the APK named by the event.
        LiveEventBus.get("index_install_apk", String::class.java).observe(this) {
            installApkPath = it
            installApk(this, it)
        }
        // Value 200 starts a repair. Value -100 hides the repair button, stops the countdown and
        // reloads the order. Other values are ignored.
        LiveEventBus.get("order_recall_detail_state", Int::class.java).observe(this) {
            if (it == 200) {
                //发起维修
                requestRepair()
            } else if (it == -100) {
                binding.layoutAccount.tvRepair.visibility = View.GONE
                countDownTimer?.cancel()
                loadOrderDetail()
            }
        }
        // Any value on this event closes the page.
        LiveEventBus.get("qq_auto_login_error", Boolean::class.java).observe(this) {
            finish()
        }
        with(binding) {
            titleBar.run {
                setListener(object : TitleBarListener {
                    override fun onLeftClick(v: View) {
                        onBackPressed()
                    }

                    override fun onCenterClick(v: View) {
                    }

                    // Shows a toast until `order` has loaded. Otherwise it checks the complaint
                    // limit. Status 1 opens `OrderRecallActivity` with the order. Status 0 shows
                    // the message and opens it only when the data is an `OrderLimitVO` with
                    // `is_tip` 1.
                    override fun onRightClick(v: View) {
                        "zhwliteorderdesccomplain".trackEvent()

                        order?.let { item ->
                            loadingLiveData.value = true
                            viewModel.verifyOrderLimit(App.current().userToken, item.id!!).observe(this@OrderDetailActivity) {
                                loadingLiveData.value = false
                                if (it?.status == 1) {
                                    startActivity(Intent(this@OrderDetailActivity, OrderRecallActivity::class.java).apply {
                                        putExtra("order", item)
                                    })
                                } else if (it?.status == 0) {
                                    showToast(it?.message)

                                    with(it?.data as OrderLimitVO?) {
                                        if (this != null && this.is_tip == 1) {
                                            startActivity(Intent(this@OrderDetailActivity, OrderRecallActivity::class.java).apply {
                                                putExtra("order", item)
                                            })
                                        }
                                    }
                                }
                            }
                        } ?: showToast("等待订单加载完成，暂无法投诉")

                    }
                })
            }
        }
        // These three views share this activity's `onClick`, which tells them apart by view id.
        binding.layoutQuickStart.tvShHelp.setOnClickListener(this)
        binding.topCustomerServiceText.setOnClickListener(this)
        binding.layoutMoney.llReturnService.setOnClickListener(this)
        // A non-null game info reveals the auto-login card and makes its text clickable. A null
        // value changes nothing.
        viewModel.gameInfoLiveData.observe(this) {
            if (it != null) {
                this.gameInfo = it

                //显示快速开始布局
                binding.autoLoginCard.visibility = View.VISIBLE

                //手动启动游戏跳转
                binding.autoLoginText.setOnClickListener(this)

                // `order?.shfs` is null before the first load, so the automatic click happens only
                // if the order arrived first. The 500 ms delay posts the click to the main looper,
                // where it reaches `onClick` as `tv_auto_login`.
                if(order?.shfs == 3 && autoQuickStart){
                    Handler().postDelayed({
                        binding.autoLoginText.performClick()
                    }, 500)
                }
            }
        }

        // An empty or null list hides the help link. A non-empty one is kept for the `shfs` == 3
        // dialog.
        viewModel.imageListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.layoutQuickStart.tvShHelp.visibility = View.GONE
            } else {
                this.helpList = it
                binding.layoutQuickStart.tvShHelp.visibility = View.VISIBLE
            }
        }

        // The first load runs last so the observers above see its effects.
        loadOrderDetail()
    }

    /**
     * Each branch acts only on the ids listed. Other views fall through without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sh_help -> {
                //上号帮助
                order?.let {
                    // `shfs` 3 needs `helpList`, and nothing opens while it is null. Other values
                    // open `MwShHelpDialog`, which needs no list.
                    if (it.shfs == 3) {
                        helpList?.let {
                            AutoLoginSHHelpDialog.newInstance(it).showDialog(supportFragmentManager)
                        }
                    } else {
                        MwShHelpDialog.newInstance().showDialog(supportFragmentManager)
                    }
                }
            }

            R.id.tv_auto_login -> {
                //快速开始游戏
                order?.let {
                    // `gameInfo` may still be null here; `startGameFlow` receives it as is.
                    viewModel.startGameFlow(supportFragmentManager, App.current().userToken, orderId, gameInfo, it)
                } ?: showToast("订单信息异常，暂时无法启动游戏，请重新打开页面")

            }

            //联系客服
            R.id.tv_top_customer_service, R.id.ll_return_service -> {
                // Both the top customer-service text and the refund service row open the same
                // screen.
                startActivity(Intent(this, CustomerServiceActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Stopping the timer here keeps `onFinish` from posting the event and reloading after the
        // activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
    /**
     * 请求维修
     */
    fun goToRepair() {
        // Runs `RepairRequest` on the IO dispatcher and then returns to the main thread for the
        // UI. A successful response needs both a non-empty `unlockCode` and loaded game info. It
        // then opens `QuickStartRepairDialog` with a `QQAutoLoginVO` built from them; otherwise it
        // shows a toast.
        lifecycleScope.launch(Dispatchers.Main) {
            loadingLiveData.value = true
            val response = withContext(Dispatchers.IO, RepairRequest(this@OrderDetailActivity))
            loadingLiveData.value = false
            if (response.isSuccess) {
                if (order?.unlockCode.isNullOrEmpty() || gameInfo == null) {
                    showToast("检测异常，请稍后再试")
                } else {
                    val vo = QQAutoLoginVO().apply {
                        unlockCode = order?.unlockCode
                        // Inside `apply`, the plain name `gameInfo` is the view object's property,
                        // so the activity's field must be qualified.
                        gameInfo = this@OrderDetailActivity.gameInfo
                        orderid = orderId
                    }
                    QuickStartRepairDialog.newInstance(vo).showDialog(supportFragmentManager)
                }
            } else {
                showToast(response.message)
            }
        }
    }
}
