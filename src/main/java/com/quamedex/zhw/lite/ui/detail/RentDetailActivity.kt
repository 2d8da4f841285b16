/*
 * Shows one rental account, using the RenterDetailVO passed in the intent. It first fills the
 * title, welfare and appraise widgets and the order button from that object, then asks
 * RentDetailVM for an AccountDescVO, which refreshes the banner, title and description. Tapping
 * the order button opens PlaceOrderDialogActivity, or the login flow when logged out. The outcome
 * comes back as LiveEventBus events under keys ending in _in_rent_detail: success closes the page,
 * and the other outcomes show dialogs. Scrolling the content changes the title bar between three
 * styles.
 */
package com.quamedex.zhw.lite.ui.detail

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityRentDetailBinding
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.event.OrderLimitEvent
import com.quamedex.zhw.lite.extras.AdPreloader
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.ImagePreviewLoader
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDrawableWithBounds
import com.quamedex.zhw.lite.extras.intExtra
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.translucentStatusBarTopPadding
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.detail.view.RentAccountTitleWidget
import com.quamedex.zhw.lite.ui.detail.view.RentAccountWelfareWidget
import com.quamedex.zhw.lite.ui.detail.view.RentAppraiseWidget
import com.quamedex.zhw.lite.ui.order.OrderFailDialog
import com.quamedex.zhw.lite.ui.order.OrderLimitHintDialog
import com.quamedex.zhw.lite.ui.order.PlaceOrderDialogActivity
import com.quamedex.zhw.lite.ui.wallet.RechargePauseDialog
import com.quamedex.zhw.lite.vo.AccountDescVO
import com.quamedex.zhw.lite.vo.EquipmentInfoVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.SearchRecordVO
import com.quamedex.zhw.lite.widget.banner.ImageTitleNumAdapter
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig

/**
 * 租号详情
 */
class RentDetailActivity : BaseAppCompatActivity<ActivityRentDetailBinding>() {

    val vm by viewModels<RentDetailVM>()

    /**
     * Read lazily on first use, so the intent is ready by then; null when the extra is missing, in
     * which case initView shows a toast and finishes.
     */
    val renterDetailVO: RenterDetailVO? by lazy { intent.getSerializableExtra("renterDetailVO") as RenterDetailVO? }
    /**
     * Not used on this page; it is only passed on unchanged to the order page.
     */
    val diamondId: Int by intExtra("diamondId")
    val searchRecord: SearchRecordVO? by lazy { intent.getSerializableExtra("searchRecord") as SearchRecordVO? }

    /**
     * Ignores the passed flags and always asks for light status and navigation bars;
     * updateTitleBarStyle calls super.applyStatusBar directly so that style 1 can still turn off
     * lightNav.
     */
    override fun applyStatusBar(lightStatus: Boolean, lightNav: Boolean, color: Int) {
        super.applyStatusBar(true, true, color)
    }

    override fun getViewBinding(): ActivityRentDetailBinding {
        return ActivityRentDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventTracker.trackPageEvent("极速版_查看详情")
        binding.titleBar.translucentStatusBarTopPadding(this)
        // Starts transparent because the content begins at the top of the screen before any
        // scrolling.
        updateTitleBarStyle(1, 0f)

        renterDetailVO?.let { data ->
            binding.rentAccountTitleWidget.setRentData(data)
            binding.rentAccountWelfareWidget.setRentData(data)
            binding.rentAppraiseWidget.setAppraiseData(false, data.appraiseList)
            binding.rentAppraiseWidget.setAppraiseTagData(data.markTagList)
            updateOrderButton(data)

            // Needs a non-null id; the loaded AccountDescVO later replaces the title widget data
            // set just above.
            loadRentDetail(data.id!!)
        } ?: run {
            showToast("数据异常，稍后再试！")
            // finish() does not end initView, so the event observers below are still registered.
            finish()
        }
        // 观察下单结果相关事件
        LiveEventBus.get("order_success_in_rent_detail", Boolean::class.java).observe(this, ::onOrderSuccess)
        // Each observer is bound to this activity's lifecycle, so LiveData delivers events only
        // while the page is active and removes the observers on destroy.
        LiveEventBus.get("order_failed_in_rent_detail", OrderFailedEvent::class.java).observe(this, ::onOrderFailed)
        LiveEventBus.get("order_recharge_pause_in_rent_detail", Boolean::class.java).observe(this, ::onRechargePauseRequested)
        LiveEventBus.get("order_failed_limit_in_rent_detail", OrderLimitEvent::class.java).observe(this, ::onOrderLimitHint)
        // Uses the same page key as the PageFrom extra and the login call below.
        AdPreloader.observeAdEvents(this, "rent_detail_page")
    }

    override fun initEvent() {
        binding.tvRent.setOnClickListener { v: View -> onPlaceOrderClick(v) }
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        // The method reference matches the five-argument scroll callback; it fires on every scroll
        // step.
        binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener(::onPageScrolled))
        binding.rentAccountTitleWidget.setOnEquipmentDetailClickListener(object : RentAccountTitleWidget.EquipmentDetailClickListener {
            override fun onEquipmentDetailClick(view: View, equipmentId: String) {
                // The widget supplies which equipment type was tapped, but the request is made by
                // rent id, and the type is used later to filter the result.
                loadEquipmentDetail(renterDetailVO?.id!!, equipmentId)
            }
        })
        binding.rentAccountWelfareWidget.setOnAccountWelfareListener(object : RentAccountWelfareWidget.WelfareListener {
            override fun onWelfareClick() {
                // Passes the gift list from the intent's VO as is, even if it is null.
                RentGiveDialog.newInstance(renterDetailVO?.haoRentGiveList).showDialog(supportFragmentManager)
            }

            override fun onWelfareDismiss() {
            }
        })
        binding.rentAppraiseWidget.setOnAppraiseListener(object : RentAppraiseWidget.AppraiseListener {
            override fun onLoadAppraises(isRefresh: Boolean) {

            }

            override fun onAppraiseClick() {
                // Sends both the id and the whole VO so the appraise page does not need to reload
                // the summary.
                startActivity(Intent(this@RentDetailActivity, AppraiseDetailActivity::class.java).apply {
                    putExtra("rentId", renterDetailVO?.id!!)
                    putExtra("renterDetailVO", renterDetailVO)
                })
            }

            override fun onSortChanged(isNew: Boolean) {

            }
        })
    }

    /**
     * 用账号详情刷新 banner 及标题、描述组件
     */
    private fun applyAccountDetail(detailVO: AccountDescVO) {
        // Runs first because the banner merges the intent's game banner with the newly loaded
        // account pictures.
        setupBanner(detailVO)
        binding.rentAccountTitleWidget.setRentData(detailVO)
        binding.rentAccountDescWidget.setRentData(detailVO)
    }

    /**
     * Checks run in a fixed order and the first match returns: gameXdzt 0 (maintenance), then the
     * rent threshold, then zt. Only the zt branches 0 and 1 can enable the button.
     */
    private fun updateOrderButton(vo: RenterDetailVO?) {
        if (vo?.gameXdzt == 0) {
            binding.tvRent.apply {
                isEnabled = false
                alpha = 0.5F
                text = "维护中"
            }
            return
        }
        // 租号门槛大于 0 且 buyerRentC 小于门槛时不能下单，置灰
        if (vo?.rentBaseline!! > 0 && vo?.buyerRentC!! < vo?.rentBaseline!!) {
            // Needs vo, rentBaseline and buyerRentC to be non-null here. Example: baseline 5 with
            // buyerRentC 3 disables the button; baseline 0 skips the check whatever buyerRentC is.
            binding.tvRent.apply {
                isEnabled = false
                alpha = 0.5F
                text = "不满足租号限制"
            }
            return
        }

        when (vo?.zt) {
            0 -> {
                // Alpha is not reset here, so the button keeps its XML alpha.
                binding.tvRent.apply {
                    isEnabled = true
                    text = "立即租用"
                }
            }

            1 -> {
                // All three must hold: with bespeakAllow 1, bespeak_allow 1 and categoryid 2 it
                // allows a reservation, while categoryid 1 disables it.
                val canOrder = vo?.bespeakAllow == 1 && vo?.bespeak_allow == 1 && vo?.categoryid != 1
                binding.tvRent.apply {
                    isEnabled = canOrder
                    text = if (canOrder) "立即预约" else "出租中"
                    if (!canOrder) {
                        alpha = 0.5F
                    }
                }
            }

            else -> {
                binding.tvRent.apply {
                    isEnabled = false
                    // Any other zt shows haoZtMap text directly as the disabled label.
                    text = vo?.haoZtMap
                    alpha = 0.5F
                }
            }
        }
    }

    /**
     * 加载详情
     */
    private fun loadRentDetail(id: String): Unit {
        // Each call observes a fresh LiveData from the view model, and every emission goes to
        // onRentDetailLoaded.
        vm.fetchRentDetail(App.instance.userToken, id).observe(this) {
            onRentDetailLoaded(it)
        }

    }

    private fun onRentDetailLoaded(response: ApiResponse<AccountDescVO>) {
        // Status 1 is treated as success and then data must be non-null; otherwise the server
        // message is shown as a toast.
        if (response.status == 1) {
            applyAccountDetail(response.data!!)
        } else showToast(response.message)
    }


    /**
     * 加载装备详情
     */
    private fun loadEquipmentDetail(rentId: String, equipmentTypeId: String) {
        // Shows the shared loading state, which onEquipmentDetailLoaded clears whatever the
        // response status is.
        loadingLiveData.value = true
        vm.loadEquipmentInfo(App.instance.userToken, rentId).observe(this) {
            onEquipmentDetailLoaded(equipmentTypeId, it)
        }
    }

    private fun onEquipmentDetailLoaded(equipmentTypeId: String, response: ApiResponse<EquipmentInfoVO>) {
        loadingLiveData.value = false
        if (response.status == 1) {
            // Opens a dialog for each group whose type id matches, so duplicate matches give
            // several dialogs and no match gives none.
            response.data?.equipmentList?.forEach { equip ->
                if (equip.equipmentTypeId == equipmentTypeId) {
                    equip.equipmentList?.let { equipmentList ->
                        EquipmentInfoDialog.newInstance(equipmentList).showDialog(supportFragmentManager)
                    }
                }
            }
        } else {
            showToast(response.message)
        }
    }

    /**
     * 设置Banner
     */
    private fun setupBanner(detailVO: AccountDescVO?) {
        // Ordered with the intent's game banner first and then account pictures; null entries are
        // skipped, so indexes match the banner pages.
        val imageBannerList: ArrayList<String?> = arrayListOf()
        val rentData = renterDetailVO
        if (rentData?.app_game_banner != null) {
            imageBannerList.add(rentData.app_game_banner)
        }
        // The let runs even when detailVO is null, and the safe call on list then skips the loop.
        detailVO?.accountPicList.let { list ->
            list?.forEach {
                if (it.jkx_pic != null) {
                    imageBannerList.add(it.jkx_pic)
                }
            }
        }
        val adapter = ImageTitleNumAdapter(imageBannerList)
        binding.banner.setAdapter(adapter)
        // Drops the banner's own indicator, since the adapter is built from ImageTitleNumAdapter.
        binding.banner.removeIndicator()

        // The same list is captured, so a tapped position opens the same image in the preview.
        binding.banner.setOnBannerListener { data, position ->
            showImagePreview(imageBannerList, data, position)
        }

    }

    /**
     * Only the list and position choose the first image shown; the data argument is not read.
     */
    private fun showImagePreview(bannerDataList: ArrayList<String?>, data: Any?, position: Int) {
        MNImageBrowser.with(this).apply {
            setImageEngine(ImagePreviewLoader())
            setImageList(bannerDataList)
            setCurrentPosition(position)
            setFullScreenMode(true)
            setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
            setIndicatorHide(true)
            setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
            // Uses the banner view as the anchor the browser opens from.
            show(binding.banner)
        }
    }

    /*
     *************************************** ClickListener **************************************
     */

    /**
     * 立即下单
     */
    private fun onPlaceOrderClick(view: View?) {
        // Tracked before the login check, so clicks by logged-out users are counted too.
        EventTracker.trackEvent("zhwlitehomerent")
        if (isLoggedIn()) {
            val intent = Intent(this, PlaceOrderDialogActivity::class.java)
            // These extra keys use their own casing, such as RenterDetailVO and OrderId, which
            // differs from the keys this activity reads.
            intent.putExtra("RenterDetailVO", renterDetailVO)
            intent.putExtra("OrderId", "")
            intent.putExtra("PageFrom", "rent_detail_page")
            intent.putExtra("diamondId", diamondId)
            intent.putExtra("searchRecord", searchRecord)
            startActivity(intent)
            // Uses a popup animation so the order page appears as a dialog over this one.
            overridePendingTransition(R.anim.anim_popup_in, R.anim.anim_popup_out)
        } else {
            goLogin("rent_detail_page")
        }
    }

    /**
     * 1：透明；2：随滚动渐变的白色背景；3：白色背景
     */
    private fun updateTitleBarStyle(titleStyle: Int, alpha: Float) {
        // Styles 1 and 3 call super.applyStatusBar to bypass this class's override; style 2 leaves
        // the status bar as it is. Style 1 does not reset the left icon, so after scrolling back
        // the icon set by style 2 remains.
        when (titleStyle) {
            1 -> {
                binding.titleBar.setBackgroundColor(Color.argb(0, 0, 0, 0))
                binding.titleBar.titleView?.isVisible = false
                super.applyStatusBar(true, false, getColorRes(this, R.color.color_df_white))
            }

            2 -> {
                // Alpha 0.5 gives (0.5*255).toInt() = 127, a half-opaque white.
                binding.titleBar.setBackgroundColor(Color.argb((alpha * 255).toInt(), 255, 255, 255))
                binding.titleBar.titleView?.isVisible = false
                binding.titleBar.setLeftIcon(getDrawableWithBounds(this, R.drawable.icon_rent_detail_back))
            }

            3 -> {
                binding.titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                binding.titleBar.titleView?.isVisible = true
                binding.titleBar.setLeftIcon(getDrawableWithBounds(this, R.drawable.bar_icon_back_black))
                super.applyStatusBar(true, true, getColorRes(this, R.color.color_df_white))
            }
        }
    }


    /**
     * 刷新标题栏
     */
    private fun onPageScrolled(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Index 1 of the location array is the content's top edge in screen pixels, status bar
        // included.
        val contentTop = IntArray(2).apply { binding.llContent.getLocationOnScreen(this) }[1]
        // Example: contentTop 200 gives alpha 0, 100 gives 0.5, and 0 gives 1. Negative values
        // switch to solid white and values above 200 go back to transparent.
        if (contentTop in 0..200) {
            updateTitleBarStyle(2, 1 - (contentTop * 1.0f / 200))
        } else if (contentTop < 0) {
            updateTitleBarStyle(3, 1.0f)
        } else {
            updateTitleBarStyle(1, 0f)
        }
    }


    /*
     *************************************** ObserverListener **************************************
     */

    /**
     * 下单成功
     */
    private fun onOrderSuccess(success: Boolean?) {
        // Closes the page whatever Boolean value the event carries.
        finish()
    }

    /**
     * 下单失败
     */
    private fun onOrderFailed(event: OrderFailedEvent) {
        // Skips the dialog while the activity is finishing, for example right after onOrderSuccess
        // has called finish().
        if (!isFinishing) {
            OrderFailDialog.newInstance(event).showDialog(supportFragmentManager)
        }
    }

    private fun onRechargePauseRequested(request: Boolean?) {
        if (!isFinishing) {
            RechargePauseDialog.newInstance().showDialog(supportFragmentManager)
        }
    }

    private fun onOrderLimitHint(event: OrderLimitEvent?) {
        if (!isFinishing) {
            // Needs an event with both errorCode and errorMsg set.
            OrderLimitHintDialog.newInstance(event?.errorCode!!, event?.errorMsg!!).showDialog(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy while the binding is still in use.
        binding.banner.destroy()
        super.onDestroy()
    }


}
