/*
 * Runs the order screen for renting one listing and keeps its payable amount current as the user
 * edits the order. The detail is bound once and the duration starts at the minimum. The price then
 * moves through calcRentMoney (hourly rent minus channel discount), applyRedPacketHint (red packet
 * deduction plus deposit) and calcFactPayMoneyIncludeRP (adds the optional set-meal price). All
 * intermediate amounts live in viewModel.localControlRenter, which each step reads and overwrites,
 * so they must run in that order. Changing the hours, the set meal or the chosen red packet
 * recomputes the price and mostly asks for fresh red packet data. The face-verification result
 * resumes the order flow in the view model.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.OrderRentGiveTagAdapter
import com.quamedex.zhw.lite.base.BaseFragment
import com.quamedex.zhw.lite.databinding.FragmentPlaceOrderBinding
import com.quamedex.zhw.lite.extras.clickWithDebounce
import com.quamedex.zhw.lite.extras.formatMoney
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.extras.loadImage
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.userConfig
import com.quamedex.zhw.lite.ui.personinfo.LivenessActivity
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.RenterHongBaoVO
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.robinhood.ticker.TickerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Locale

/**
 * 下单Fragment
 */
class PlaceOrderFragment : BaseFragment<FragmentPlaceOrderBinding>() {
    /**
     * Exposes the base class's loadingLiveData so the coroutine below can show a loading state
     * while the account health step runs.
     */
    internal val loadingState get() = loadingLiveData
    /**
     * The store and factory come from the two providers built with this fragment, not from the
     * fragment's own defaults, so this instance is not necessarily private to the fragment.
     */
    val viewModel: PlaceOrderVM by createViewModelLazy(
        PlaceOrderVM::class,
        FragmentActivityViewModelStoreProvider(this),
        FragmentActivityViewModelFactoryProvider(this)
    )

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; it receives the LivenessActivity result launched from
     * the verifyIdLiveData observer.
     */
    private val accountHealthLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1001) {//刷脸成功
            // Runs on the main dispatcher so the LiveData can be set directly; loading is switched
            // on before the account health step and off once it returns.
            lifecycleScope.launch(Dispatchers.Main) {
                loadingState.value = true
                viewModel.placeOrderStep2CheckAccountHealth(requireActivity() as PlaceOrderDialogActivity)
                loadingState.value = false
            }
        }
    }
    /**
     * Receives the outcome of OrderRedPacketSelectActivity; only result code 1002 is acted on, and
     * the chosen RenterHongBaoVO arrives in the "data" extra.
     */
    private val redPacketLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1002) {
            val intent = result.data
            val data = intent?.getSerializableExtra("data") as RenterHongBaoVO
            // Replaces the red packet data held in localControlRenter and reprices the order with
            // it.
            calcFactPayMoneyIncludeRP(data)
        }
    }


    /**
     * The ticker gets a digit list so tvFactMoney can roll between amounts, and FLEX_END
     * right-aligns the gift tags. If renterDetail is null, nothing is bound and no red packet
     * request is made.
     */
    override fun onPreInit() {
        binding.tvFactMoney.setCharacterLists(TickerUtils.provideNumberList())
        val flexLayoutManager = FlexboxLayoutManager(hostContext)
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_END)
        binding.recyclerViewRentGive.layoutManager = flexLayoutManager
        viewModel.renterDetail?.run {
            if (!shfs.isNullOrEmpty()) {
                // The quick-login label is shown only when the shfs text contains that phrase; an
                // empty or null shfs hides it.
                if (shfs!!.contains("快速上号")) {
                    binding.tvQuickLoginAccount.visibility = View.VISIBLE
                } else {
                    binding.tvQuickLoginAccount.visibility = View.GONE
                }
            } else {
                binding.tvQuickLoginAccount.visibility = View.GONE
            }
            //绑定租金等数据
            bindRenterDetail(this)
            //更新租赁时长并计算租金
            updateRentHours(1)
            //监听红包数据并发起请求
            viewModel.hongBaoLiveData.observe(this@PlaceOrderFragment) {
                calcFactPayMoneyIncludeRP(it)
            }
            // Issued after the hours are set; its result comes back through the observer above.
            viewModel.requestRp()
        }
    }


    /**
     * 绑定租金等数据
     */
    private fun bindRenterDetail(detail: RenterDetailVO) {
        binding.tvGameTitle.text = detail.pn
        binding.tvGameServer.text =
            detail.gameServerName
        binding.tvShfs.text = detail.shfs

        // The enlarged 19dp span covers the characters before the first "." only; e.g. "12.5"
        // shows "12" large and ".5" at normal size.
        val payMoney = SpannableString(detail.pmoney.toString())
        payMoney.setSpan(
            AbsoluteSizeSpan(19, true),
            0,
            detail.pmoney.toString().indexOf("."),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvRentItemAmount.text = payMoney
        loadImage(
            binding.ivGame,
            hostContext,
            detail.imgurl2,
            10
        )

        // No deposit is charged when an order id came with the intent or bzmoney is not positive.
        // The stored value is what applyRedPacketHint adds to every total, so it must be set
        // before pricing runs.
        if (viewModel.hasIntentOrderId() || detail.bzmoney <= 0) {
            binding.layoutDeposit.rootContainer.visibility = View.GONE
            viewModel.localControlRenter.rentYaJinMoney = 0.0
        } else {
            binding.layoutDeposit.rootContainer.visibility = View.VISIBLE
            viewModel.localControlRenter.rentYaJinMoney = detail.bzmoney
            binding.layoutDeposit.tvYajinMoney.text = "${viewModel.localControlRenter.rentYaJinMoney}"
        }
        // Read from viewModel.renterDetail rather than the parameter. sortWith sorts this shared
        // list in place, so updateRentHours later iterates it in the sorted order.
        val haoRentGiveList = viewModel.renterDetail?.haoRentGiveList
        if (haoRentGiveList.isNullOrEmpty()) {
            binding.llRentGive.visibility = View.GONE
        } else {
            binding.llRentGive.visibility = View.VISIBLE
            haoRentGiveList.sortWith(RentGiveComparator())
            val adapter = OrderRentGiveTagAdapter(haoRentGiveList)
            binding.recyclerViewRentGive.adapter = adapter
        }
        // These sections start hidden; calcRentMoney and calcFactPayMoneyIncludeRP reveal them
        // once there is data. The red packet row uses INVISIBLE so it keeps its space.
        binding.layoutSetMeal.clSetMeal.visibility = View.GONE
        binding.layoutRp.rootContainer.visibility = View.INVISIBLE
        binding.layoutChannelDiscount.rootContainer.visibility = View.GONE
    }

    /**
     * 计算实际支付金额，包含红包抵扣和套餐价格
     */
    private fun calcFactPayMoneyIncludeRP(renterHongBaoVO: RenterHongBaoVO?) {
        // A null argument clears both the red packet data and the set-meal info, which hides the
        // set-meal section below.
        viewModel.localControlRenter.renterHongBaoVO = renterHongBaoVO
        viewModel.localControlRenter.envInfoVO = renterHongBaoVO?.envInfo

        val rentYaJinMoney = viewModel.localControlRenter.rentYaJinMoney

        // This value is only a starting point: every branch of applyRedPacketHint overwrites
        // rentFactMoney with the discounted total plus deposit.
        val renterGoodsRent = calcRentMoney()
        viewModel.localControlRenter.rentFactMoney = renterGoodsRent

        //更新ui
        val showRedPacketEntry = applyRedPacketHint(renterGoodsRent, rentYaJinMoney)
        binding.layoutRp.rootContainer.visibility = if (showRedPacketEntry) View.VISIBLE else View.INVISIBLE

        if (viewModel.localControlRenter.envInfoVO == null) {
            binding.layoutSetMeal.clSetMeal.visibility = View.GONE
        } else {
            //显示下方的套餐数据
            binding.layoutSetMeal.clSetMeal.visibility = View.VISIBLE
            if (viewModel.localControlRenter.envInfoVO!!.name == null) {
                binding.layoutSetMeal.tvSetMealName.visibility = View.GONE
            } else {
                binding.layoutSetMeal.tvSetMealName.visibility = View.VISIBLE
                binding.layoutSetMeal.tvSetMealName.text = viewModel.localControlRenter.envInfoVO!!.name
            }


            // rentHongBaoMoney was just set by applyRedPacketHint, so the description mentions a
            // deduction only when a red packet is actually applied.
            if (viewModel.localControlRenter.rentHongBaoMoney > 0) {
                binding.layoutSetMeal.tvSetMealDesc.text = Html.fromHtml(
                    "送价值<font color=\"#FF5050\">${
                        viewModel.localControlRenter.envInfoVO!!.total_money.formatMoney()
                    }</font>红包，本单立减<font color=\"#FF5050\">${viewModel.localControlRenter.rentHongBaoMoney}</font>元"
                )

            } else {
                binding.layoutSetMeal.tvSetMealDesc.text =
                    Html.fromHtml("送价值<font color=\"#FF5050\">${viewModel.localControlRenter.envInfoVO!!.total_money.formatMoney()}</font>红包，限时优惠")
            }

            binding.layoutSetMeal.tvSetMealCount.text =
                "内含${viewModel.localControlRenter.envInfoVO!!.total_num}张红包，点击查看详情"
            binding.layoutSetMeal.tvSetMealPrice.text = "${viewModel.localControlRenter.envInfoVO!!.price}元"
            binding.layoutSetMeal.tvSetMealOriginalPrice.text = "${viewModel.localControlRenter.envInfoVO!!.total_money}元"
            // Assigning flags outright makes the original price draw struck through and clears any
            // other paint flags set earlier.
            binding.layoutSetMeal.tvSetMealOriginalPrice.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)


            // The set-meal price is added after the deduction; e.g. rent 30, deduction 5, no
            // deposit, price 9.9 gives 34.9.
            if (viewModel.localControlRenter.isSelectSetMeal) {//使用RP3，在计算时已经使用红包抵扣金额，此处只需要加上套餐价格
                viewModel.localControlRenter.rentFactMoney += viewModel.localControlRenter.envInfoVO!!.price
            }
        }
        // Locale.US guarantees a "." decimal separator, which the BigDecimal parse in the rent
        // button handler depends on.
        binding.tvFactMoney.text = "%.2f".format(Locale.US, viewModel.localControlRenter.rentFactMoney)
    }

    /**
     * @param renterGoodsRent 租赁物品金额
     * @param rentYaJinMoney 租赁押金
     * @return 是否显示红包入口
     */
    private fun applyRedPacketHint(renterGoodsRent: Double, rentYaJinMoney: Double): Boolean {
        // A red packet applies only when count is positive, a packet is chosen and its rent_fee
        // threshold is at most the rent. The deduction is min(balance, rent); e.g. rent 30,
        // rent_fee 20, balance 5, deposit 10 gives deduction 5 and total 35, while balance 40
        // deducts 30 and leaves only the deposit, 10.
        if (viewModel.localControlRenter.renterHongBaoVO != null && viewModel.localControlRenter.renterHongBaoVO?.count!! > 0
        ) {//有红包
            if (viewModel.localControlRenter.renterHongBaoVO?.redPacket != null && viewModel.localControlRenter.renterHongBaoVO?.redPacket?.rent_fee!! <= renterGoodsRent
            ) {
                if (viewModel.localControlRenter.renterHongBaoVO?.redPacket?.balance!! <= renterGoodsRent) {
                    //可以抵扣租金
                    viewModel.localControlRenter.rentHongBaoMoney =
                        viewModel.localControlRenter.renterHongBaoVO?.redPacket?.balance!!
                    viewModel.localControlRenter.rentFactMoney =
                        renterGoodsRent - viewModel.localControlRenter.rentHongBaoMoney + rentYaJinMoney
                } else {
                    viewModel.localControlRenter.rentHongBaoMoney = renterGoodsRent
                    viewModel.localControlRenter.rentFactMoney = rentYaJinMoney
                }
                //更新提示框ui
                binding.layoutRp.tvRedPackage.text =
                    "-" + "%.2f".format(viewModel.localControlRenter.rentHongBaoMoney) + "元"
                return true
            }
            // Packets exist but none qualifies: nothing is deducted, and the entry stays visible
            // with either the next-threshold hint or the "不使用红包" label.
            viewModel.localControlRenter.rentHongBaoMoney = 0.0
            viewModel.localControlRenter.rentFactMoney = renterGoodsRent + rentYaJinMoney
            if (viewModel.localControlRenter.renterHongBaoVO?.nextUse != null) {
                return updateNextUseHint(renterGoodsRent)
            }
            binding.layoutRp.tvRedPackage.text = "不使用红包"
            return true
        } else if (viewModel.localControlRenter.renterHongBaoVO?.nextUse != null) {//没有红包，但是有限时优惠
            viewModel.localControlRenter.rentHongBaoMoney = 0.0
            viewModel.localControlRenter.rentFactMoney = renterGoodsRent + rentYaJinMoney
            return updateNextUseHint(renterGoodsRent)
        } else {//没有红包，没有限时优惠
            viewModel.localControlRenter.rentHongBaoMoney = 0.0
            viewModel.localControlRenter.rentFactMoney = renterGoodsRent + rentYaJinMoney
            return false
        }
    }

    /**
     * Shows how much more rent reaches the next offer; e.g. rentFee 50 and rent 30 give
     * "再买20.00元". It returns false, hiding the entry, when either value is not positive.
     */
    private fun updateNextUseHint(renterGoodsRent: Double): Boolean {
        val doubleFee = viewModel.localControlRenter.renterHongBaoVO?.nextUse?.rentFee!!
        val doubleBalance = viewModel.localControlRenter.renterHongBaoVO?.nextUse?.balance!!

        return if (doubleFee > 0 && doubleBalance > 0) {
            val format = "%.2f".format(doubleFee - renterGoodsRent)
            binding.layoutRp.tvRedPackage.text =
                "再买" + format + "元，立享满" + doubleFee + "减" + doubleBalance + "元"
            true
        } else {
            false
        }
    }

    /**
     * Computes pmoney times hours minus add_discount times hours; e.g. 6 × 3 − 0.5 × 3 = 16.5. It
     * also shows or hides the channel discount row, and the elvis branch runs only when
     * channelDiscount is null.
     */
    private fun calcRentMoney(): Double {//计算租金总额。不包含红包抵扣和套餐，但是包含让利
        var doubleLiRun = 0.0 //让利
        var renterGoodsRent =
            viewModel.renterDetail?.pmoney!! * viewModel.localControlRenter.renterHours

        viewModel.renterDetail?.channelDiscount?.run {
            if (this.add_discount > 0.0) {
                binding.layoutChannelDiscount.rootContainer.visibility = View.VISIBLE
                doubleLiRun = this.add_discount * viewModel.localControlRenter.renterHours
                binding.layoutChannelDiscount.tvChannelDiscount.text = "-" + "%.2f".format(doubleLiRun) + "元"
            } else {
                binding.layoutChannelDiscount.rootContainer.visibility = View.GONE
                false
            }
        } ?: run {
            binding.layoutChannelDiscount.rootContainer.visibility = View.GONE
        }

        renterGoodsRent -= doubleLiRun

        return renterGoodsRent
    }


    /**
     * Only the lower bound is enforced here; the upper bound hzq is enforced by the plus button.
     * With an order id in the intent, the minimum is 1 instead of szq.
     */
    private fun updateRentHours(hours: Int) {
        if (!viewModel.hasIntentOrderId()) {
            viewModel.localControlRenter.leastHours = viewModel.renterDetail?.szq!!.toInt()
        } else {
            viewModel.localControlRenter.leastHours = 1
        }
        viewModel.localControlRenter.mostHours = viewModel.renterDetail?.hzq!!.toInt()
        viewModel.localControlRenter.renterHours = hours

        //检查条件是否符合租赁时长
        if (viewModel.localControlRenter.renterHours <= viewModel.localControlRenter.leastHours) {
            viewModel.localControlRenter.renterHours = viewModel.localControlRenter.leastHours
        }
        val list = viewModel.renterDetail?.haoRentGiveList
        if (list.isNullOrEmpty()) {
            binding.tvGive.visibility = View.GONE
        } else {
            binding.tvGive.visibility = View.GONE
            var bestGive = 0
            // Keeps the largest give among tiers whose rent is at most the hours; ties go to the
            // later tier. E.g. tiers (5h, +1) and (10h, +3) at 12 hours show +3.
            for (rentGive in list) {
                if (viewModel.localControlRenter.renterHours >= rentGive.rent && rentGive.give >= bestGive) {
                    bestGive = rentGive.give
                    binding.tvGive.visibility = View.VISIBLE
                    binding.tvGive.text =
                        "符合优惠活动" + rentGive.remark + " ,送" + rentGive.give + "小时"
                }
            }
        }
        binding.tvTimeDuration.text = viewModel.localControlRenter.renterHours.toString()
        // This shows the discounted rent without deposit or red packet. The next red packet
        // response overwrites it through calcFactPayMoneyIncludeRP.
        binding.tvFactMoney.text = "%.2f".format(Locale.US, calcRentMoney())
    }

    override fun initView() {
        // Each step is followed by requestRp so the deduction and offers are recomputed for the
        // new duration.
        binding.ivOrderM.setOnClickListener {//减时长
            if (viewModel.localControlRenter.renterHours <= viewModel.localControlRenter.leastHours) {
                showToast("已经是最小租赁时长")
                return@setOnClickListener
            }
            updateRentHours(viewModel.localControlRenter.renterHours - 1)
            viewModel.requestRp()
        }
        binding.ivOrderA.setOnClickListener {//加时长
            // Stops at mostHours, the hzq value set in updateRentHours.
            if (viewModel.localControlRenter.renterHours >= viewModel.localControlRenter.mostHours) {
                showToast("已经是最大租赁时长")
                return@setOnClickListener
            }
            updateRentHours(viewModel.localControlRenter.renterHours + 1)
            viewModel.requestRp()
        }

        // Debounced to avoid duplicate orders. The amount passed is parsed back from the displayed
        // text, so it equals exactly what the user last saw.
        binding.btnRent.clickWithDebounce {
            App.instance().isBreakSendRandomRP = true
            viewModel.startPlaceOrderFlow(
                requireActivity() as PlaceOrderDialogActivity,
                BigDecimal(binding.tvFactMoney.text.toString()).toDouble()
            )
        }


        /**
         * 收到verifyId，先进行活体认证
         */
        viewModel.verifyIdLiveData.observe(this) {
            // The verify id starts face verification; its result comes back to
            // accountHealthLauncher, where code 1001 continues the order.
            val intent = Intent(hostContext, LivenessActivity::class.java)
            intent.putExtra("verify_id", it)
            intent.putExtra("token", viewModel.token)
            // Falls back to an empty name when none is stored.
            val realName = userConfig.get("user_real_name", "") as String
            intent.putExtra("userName", realName)
            accountHealthLauncher.launch(intent)
        }
        binding.tvAgreement.setOnClickListener {

            // Opens the platform protocol page named by the string resource.
            WebActivity.start(
                hostContext,
                hostContext.getStringRes(R.string.platform_server_protocol)
            )
        }
        //打开红包
        binding.layoutRp.rootContainer.setOnClickListener {
            // Uses the gross rent without the channel discount, truncated to two decimals for the
            // selector; e.g. 18.999 becomes 18.99.
            val grossRent = BigDecimal(
                viewModel.renterDetail?.pmoney!! * viewModel.localControlRenter.renterHours
            )
            val intent = Intent(hostContext, OrderRedPacketSelectActivity::class.java)
            // Null when no red packet is currently chosen.
            intent.putExtra(
                "redPacketId",
                viewModel.localControlRenter.renterHongBaoVO?.redPacket?.id
            )
            intent.putExtra("renterHaoId", viewModel.renterDetail?.id!!)
            intent.putExtra(
                "defaultMoney",
                grossRent.setScale(2, BigDecimal.ROUND_DOWN).toDouble()
            )
            intent.putExtra(
                "isEnv",
                viewModel.localControlRenter.isSelectSetMeal
            )
            intent.putExtra("envInfo", viewModel.localControlRenter.envInfoVO)

            // The selection comes back through redPacketLauncher.
            redPacketLauncher.launch(intent)
        }


        // Toggling the checkbox fires its change listener, so the row and the box share one path.
        binding.layoutSetMeal.llSelectSetMeal.setOnClickListener {
            binding.layoutSetMeal.cbSetMeal.isChecked = !binding.layoutSetMeal.cbSetMeal.isChecked
        }

        // Reprices at once with the current red packet data, then requests fresh data, which
        // reprices again through the observer.
        binding.layoutSetMeal.cbSetMeal.setOnCheckedChangeListener { _, isChecked ->
            viewModel.localControlRenter.isSelectSetMeal = isChecked
            //算钱
            calcFactPayMoneyIncludeRP(viewModel.localControlRenter.renterHongBaoVO)
            //重新请求红包数据
            viewModel.requestRp()
        }

        // The set-meal dialog opens only when the set meal has a non-empty child list; the chosen
        // meal is handed back through SelectSetMealAction.
        binding.layoutSetMeal.clSetMeal.setOnClickListener {
            viewModel.localControlRenter.renterHongBaoVO?.run {
                envInfo?.let { env ->
                    env.child?.run {
                        if (this.isEmpty()) {
                            return@run
                        }
                        val dialog = PlaceOrderRpSetMealDialog.newInstance(
                            env.name,
                            this
                        )
                        dialog.withCallback(SelectSetMealAction(this@PlaceOrderFragment))
                        dialog.showDialog(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Inflated without attaching to the container, as fragment views must be.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlaceOrderBinding =
        FragmentPlaceOrderBinding.inflate(inflater, container, false)


}
