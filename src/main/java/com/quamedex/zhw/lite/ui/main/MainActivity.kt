/*
 * The app's main screen: each recommended game gets a tab page in a ViewPager, with a
 * MagicIndicator strip above it and a left drawer that shows the user's avatar, name and menu
 * links. initView starts the ViewModel requests and builds the tabs once the game list arrives,
 * and only then requests the current order. initEvent wires the pull-to-refresh, the app bar and
 * the LiveEventBus channels, which drive the dialogs and three floating overlays: the order
 * countdown, the ad float and the rp float. Each overlay has a controller plus a flag, and the
 * scroll listener that setupGameTabs installs on every page reads both.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.MainRedPacketPagerAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityMainBinding
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.event.OrderLimitEvent
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.AdPreloader
import com.quamedex.zhw.lite.extras.buildDecimalSizeSpan
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenPixelOffset
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.extras.spToPx
import com.quamedex.zhw.lite.extras.trackCustomEvent
import com.quamedex.zhw.lite.extras.trackEvent
import com.quamedex.zhw.lite.extras.translucentStatusBarTopOffsetMargin
import com.quamedex.zhw.lite.extras.translucentStatusBarTopOffsetPadding
import com.quamedex.zhw.lite.sdk.KuaiShouReporter
import com.quamedex.zhw.lite.ui.order.OrderDetailActivity
import com.quamedex.zhw.lite.ui.order.OrderFailDialog
import com.quamedex.zhw.lite.ui.order.OrderLimitHintDialog
import com.quamedex.zhw.lite.ui.order.OrderListActivity
import com.quamedex.zhw.lite.ui.personinfo.PersonInfoActivity
import com.quamedex.zhw.lite.ui.search.SearchActivity
import com.quamedex.zhw.lite.ui.wallet.MyWalletActivity
import com.quamedex.zhw.lite.ui.wallet.RechargePauseDialog
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.util.ActivityStack
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.util.PhoneValidator
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.AppGameVO
import com.quamedex.zhw.lite.vo.OrderIngVO
import com.quamedex.zhw.lite.vo.RPTimeLimitVO
import com.quamedex.zhw.lite.widget.AdFloatController
import com.quamedex.zhw.lite.widget.AdvTextSwitcher
import com.quamedex.zhw.lite.widget.AppBarOffsetListener
import com.quamedex.zhw.lite.widget.OrderFloatController
import com.quamedex.zhw.lite.widget.TabLineIndicator
import com.quamedex.zhw.lite.widget.TabTitleView
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taobao.sophix.SophixManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 主界面
 */
class MainActivity : BaseAppCompatActivity<ActivityMainBinding>(), OnLazyClickListener {

    /**
     * Shared ViewModel that holds the network requests and LiveData this screen observes; the
     * activity-scoped delegate keeps it across configuration changes.
     */
    val vm: MainVM by viewModels()
    /**
     * One IndexGameFragment per game. It is filled by setupGameTabs and indexed by the pager's
     * current item in onRefresh, so its order must match the tab titles.
     */
    val fragmentList = ArrayList<Fragment>()
    private var orderCountdownController: OrderFloatController? = null
    /**
     * True only while the order float shows a running countdown. The tab scroll listener toggles
     * that float only when this is set.
     */
    internal var orderCountdownActive = false
    private var adFloatController: AdFloatController? = null
    /**
     * Set while the ad float is on screen and cleared when it is closed, so scrolling does not
     * bring a dismissed float back.
     */
    private var adFloatShown = false
    private var rpFloatController: AdFloatController? = null
    /**
     * Same role as adFloatShown, but for the rp float. It is cleared on countdown finish, tap or
     * close.
     */
    private var rpFloatShown = false
    /**
     * Holds the path from the last index_install_apk event; it is assigned there before the
     * install is started.
     */
    private var pendingInstallApkPath: String? = null

    /**
     * Shows the bottom ad float for the given ad. It loads the image with a cross-fade and falls
     * back to a bundled drawable on error. Tapping routes the ad's URL through DeepLinkRouter, and
     * both tapping and closing report a user log.
     */
    private fun showAdFloat(vo: AdsDataVO?) {
        adFloatShown = true
        // A new controller is made for each ad event, so the scroll listener always drives the
        // frame of the latest ad.
        adFloatController = AdFloatController(binding.layoutBottomAd.frame)
        binding.layoutBottomAd.frame.visibility = View.VISIBLE
        Glide.with(this)
            .load(vo?.img_path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.img_index_float_ad)
            .into(binding.layoutBottomAd.ivBottomFloatAd)
        binding.layoutBottomAd.ivBottomFloatAd.setOnClickListener {
            val uri = Uri.parse(vo?.url)
            DeepLinkRouter.route(this, uri, ShowDownloadDialogAction(this, vo))
            // The final argument marks the action type sent to upUserLog: a tap sends 3 and a
            // close sends 1.
            vm.upUserLog(App.getMemoryCacheVO().userToken, vo?.id!!, vo.position, 3)
        }
        binding.layoutBottomAd.ivBottomFloatAdClose.setOnClickListener {
            binding.layoutBottomAd.frame.visibility = View.GONE
            adFloatShown = false
            vm.upUserLog(App.getMemoryCacheVO().userToken, vo?.id!!, vo.position, 1)
        }
    }

    /**
     * Rebuilds the tab pages and indicator from the game list. The fragment list, the navigator
     * count and the title lookups must all use the same index order, because a tab's index selects
     * both its title and its pager page.
     */
    private fun setupGameTabs(gameVOs: ArrayList<AppGameVO>) {
        // Clearing first lets a second call replace the pages instead of appending duplicates.
        fragmentList.clear()
        for (gameVO in gameVOs) {
            val indexGameFragment = IndexGameFragment.newInstance(gameVO.id)
            // Every page reports scroll visibility to this one listener. It forwards the value
            // only to floats whose flag is set, so hidden or closed floats stay hidden.
            indexGameFragment.setScrollVisibilityListener { visible ->
                if (orderCountdownActive) {
                    orderCountdownController?.setVisible(visible)
                }
                if (adFloatShown) {
                    adFloatController?.setVisible(visible)
                }
                if (rpFloatShown) {
                    rpFloatController?.setVisible(visible)
                }
            }
            fragmentList.add(indexGameFragment)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TabTitleView(this@MainActivity)
                titleView.setText(gameVOs[index].title)
                titleView.setTextSize(spToPx(this@MainActivity, 16F))
                titleView.setTextColor(getColorRes(this@MainActivity, R.color.color_df_text))
                titleView.setTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
                // Tapping a title switches the pager; swipes reach the indicator through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = TabLineIndicator(context)
                indicator.lineWidth = getDimenRes(context, R.dimen.dp16)
                indicator.lineHeight = getDimenRes(context, R.dimen.dp4)
                indicator.roundRadius = getDimenRes(context, R.dimen.dp4)
                // The indicator is sized from dimension resources, and mode is passed through to
                // TabLineIndicator.
                indicator.mode = 2
                return indicator
            }
        })
        binding.magicIndicator.navigator = commonNavigator
        val adapter = MainRedPacketPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = adapter
        // The limit equals the page count, so every game page stays alive and switching tabs does
        // not recreate fragments. With 5 games, all 5 stay attached.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // The start page comes from the ViewModel's choice over the same list, so the index lines
        // up with fragmentList.
        binding.viewPager.currentItem = vm.findDefaultGameIndex(gameVOs)
    }

    /**
     * Fills the rp float with the money text and starts its countdown. The float hides when the
     * countdown ends, when it is tapped (which opens the dialog with this vo) or when it is
     * closed.
     */
    private fun showRpFloat(vo: RPTimeLimitVO) {
        binding.layoutRandomRp.tvRdRpMoney.setText(buildDecimalSizeSpan(vo.money, 10))
        // count_down is scaled by 1000 before it is passed, so a count_down of 30 starts a 30000
        // countdown.
        binding.layoutRandomRp.rpCountDownWidget.startCountdown(
            vo.count_down * 1000L,
            SetCountDownAction(vo)
        ) {
            // When the countdown finishes, the float hides. The time-limit dialog is requested
            // only if neither memory-cache flag is set yet.
            rpFloatShown = false
            binding.layoutRandomRp.frame.visibility = View.GONE
            if (!App.getMemoryCacheVO().isShownTimeLimitRP &&
                !App.getMemoryCacheVO().isBreakSendRandomRP
            ) {
                // The observer is attached before the request is sent, and it shows the dialog
                // unless the activity is finishing.
                vm.rpTimeLimitLiveData.observe(this) {
                    if (!this.isFinishing) {
                        val fragment = IndexTimeLimitRPDialog.newInstance(it)
                        fragment.showDialog(supportFragmentManager)
                    }
                }
                vm.requestSendTimeLimitRp()
            }
        }
        binding.layoutRandomRp.frame.setOnClickListener {
            rpFloatShown = false
            binding.layoutRandomRp.frame.visibility = View.GONE
            val fragment = IndexTimeLimitRPDialog.newInstance(vo)
            fragment.showDialog(supportFragmentManager)
        }
        binding.layoutRandomRp.ivRdRpClose.setOnClickListener {
            rpFloatShown = false
            binding.layoutRandomRp.frame.visibility = View.GONE
        }
    }

    /**
     * Syncs the header avatar and the drawer's avatar and name with the login state. When the user
     * is logged out it also hides the order and rp floats.
     */
    private fun updateUserInfo(isLogin: Boolean) {
        if (isLogin) {
            // Both values come from the user config with an empty-string default, so a missing
            // avatar falls back to the placeholder and a missing alias shows an empty name.
            val head = CommonUtils.getUserConfig().getString("user_photo_img", "") as String
            val name = CommonUtils.getUserConfig().getString("user_alias", "") as String
            // An alias that passes the phone check is shown masked, and any other alias is shown
            // as is.
            if (PhoneValidator.isPhoneNumber(name)) {
                binding.leftLayout.tvUserName.text = PhoneValidator.maskPhone(name)
            } else {
                binding.leftLayout.tvUserName.text = name
            }
            Glide.with(this)
                .load(head)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CircleCrop())
                .placeholder(R.drawable.icon_default_head)
                .into(binding.ivHead)
            // 左滑抽屉加载用户头像
            Glide.with(this)
                .load(head)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CircleCrop())
                .placeholder(R.drawable.icon_default_head)
                .into(binding.leftLayout.ivLeftMenuHead)
        } else { // 未登录时，重置为默认状态
            // The name, both avatars and the two floats are reset to defaults without touching the
            // flags above.
            binding.leftLayout.tvUserName.text = "未登录"
            binding.ivHead.setImageResource(R.drawable.icon_default_head)
            binding.leftLayout.ivLeftMenuHead.setImageResource(R.drawable.icon_default_head)
            binding.layoutOrdering.contentLayout.visibility = View.GONE // 隐藏悬浮订单倒计时小球
            binding.layoutRandomRp.frame.visibility = View.GONE // 隐藏悬浮随机红包小球
        }
    }

    /**
     * Attaches the forced-app and update dialogs, then hands off to mergePriorityApiRequest. Each
     * dialog is skipped if the activity is already finishing.
     */
    private fun observeViewModel() {
        // ZhwApp 强制对话框
        vm.forceZhwAppLiveData.observe(this) {
            // Showing a fragment dialog on a finishing activity would commit to a dying
            // FragmentManager, so that case is skipped.
            if (!this.isFinishing) {
                val fragment = ZhwAppForceDialog.newInstance(it)
                fragment.showDialog(supportFragmentManager)
            }
        }
        // 升级对话框
        vm.appVersionLiveData.observe(this) {
            if (!this.isFinishing) {
                AppUpdateDialog.newInstance(it).showDialog(supportFragmentManager)
            }
        }
        vm.mergePriorityApiRequest(this)
    }

    override fun applyStatusBar(lightTheme: Boolean, isFullScreen: Boolean, barColor: Int) {
        // The caller's lightTheme and isFullScreen are ignored: this screen always uses true for
        // both and only passes barColor through.
        super.applyStatusBar(true, true, barColor)
    }

    /**
     * Startup order: it offsets the title bar and refresh layout for the translucent status bar,
     * shows the user state, starts the config and game requests, then runs the remaining one-shot
     * startup tasks, including handling the launch intent's notification.
     */
    override fun initView() {
        "极速版_启动".trackCustomEvent()
        binding.titleBar.translucentStatusBarTopOffsetMargin(
            this,
            topOffset = getDimenPixelOffset(this, R.dimen.dp10)
        )
        // Padding the refresh layout by the status bar plus dp52 keeps its content below the title
        // bar.
        binding.pullRefreshLayout.translucentStatusBarTopOffsetPadding(
            this,
            true,
            getDimenPixelOffset(this, R.dimen.dp52)
        )
        updateUserInfo(isLoggedIn())
        vm.requestAppConfig(this)
        // Tabs are built before requestOrder, so the scroll listener exists by the time the order
        // float can be shown.
        vm.requestRecommendGame().observe(this) {
            // A response with null data leaves the current tabs and order float as they are.
            if (it.data != null) {
                setupGameTabs(it.data)
                requestOrder()
            }
        }
        observeViewModel()
        vm.requestPrivacyVersion()
        vm.showStartupDialogs(this, supportFragmentManager)
        vm.cacheSearchAssociateWords()
        vm.handleJpushNotificationOpen(this, intent)
        KuaiShouReporter.reportActive()
        vm.checkUserIsKilled()
        vm.registerSophixListener(this)
    }

    override fun initEvent() {
        binding.pullRefreshLayout.setOnPullRefreshListener(object :
            QMUIPullRefreshLayout.OnPullRefreshListener {
            // The title bar fades as the user pulls. With offset 30 and maxOffset 120 the alpha is
            // 1 - 0.25 = 0.75, and at full pull it reaches 0.
            override fun onPullDistanceChanged(offset: Int, maxOffset: Int, extra: Int) {
                binding.titleBar.alpha = 1 - offset * 1F / maxOffset
            }

            // Refreshes the order float. It then reloads the current game page and gives it
            // ResetBannerAction to run when loading ends.
            override fun onRefresh() {
                requestOrder()
                // A pager with no child views has no pages yet. In that case, after 1000 ms it
                // calls requestRecommendGame again, restores the title bar and ends the refresh
                // itself.
                if (binding.viewPager.childCount > 0) {
                    (fragmentList[binding.viewPager.currentItem] as IndexGameFragment).reloadIfVisible()
                    (fragmentList[binding.viewPager.currentItem] as IndexGameFragment).setOnLoadFinished(
                        ResetBannerAction(this@MainActivity)
                    )
                } else {
                    binding.pullRefreshLayout.postDelayed(
                        {
                            vm.requestRecommendGame()
                            binding.titleBar.alpha = 1F
                            binding.pullRefreshLayout.finishRefresh()
                        }, 1000L
                    )
                }
            }

            // Restores full opacity when the pull is released without a refresh.
            override fun onPullReset() {
                binding.titleBar.alpha = 1F
            }
        })
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarOffsetListener.AppBarState
            ) {
                // Pull-to-refresh is enabled only when the app bar is fully expanded. Collapsed
                // and any in-between state disable it, so a pull can only start from the top.
                when (state) {
                    AppBarOffsetListener.AppBarState.EXPANDED -> binding.pullRefreshLayout.isEnabled = true
                    AppBarOffsetListener.AppBarState.COLLAPSED -> binding.pullRefreshLayout.isEnabled = false
                    else -> binding.pullRefreshLayout.isEnabled = false
                }
            }
        })
        // Keeps the ViewModel's search history in step with the recent entries from the DAO.
        vm.searchHistoryDao.getRecent().observe(this) { searchHistories ->
            vm.setSearchHistory(searchHistories)
        }
        // Hot words are set only while the switcher has no texts, so later emissions do not
        // restart a rotation that is already playing.
        vm.searchAssociateLiveData.observe(this) { hotWords ->
            if (binding.advTextSwitcher.getLoopTexts().isEmpty()) {
                val textSwitcher: AdvTextSwitcher = binding.advTextSwitcher
                textSwitcher.setTexts(hotWords)
                textSwitcher.autoPlay()
            }
        }
        // Login changes arrive as a Boolean and go straight to updateUserInfo; an order state
        // change just re-queries the order.
        LiveEventBus.get("login_state", Boolean::class.java).observe(this) { updateUserInfo(it) }
        LiveEventBus.get("order_state_change", Boolean::class.java).observe(this) { requestOrder() }
        LiveEventBus.get("order_failed_in_main", OrderFailedEvent::class.java).observe(this) { error ->
            if (!this.isFinishing) {
                val dialog = OrderFailDialog.newInstance(error)
                dialog.showDialog(supportFragmentManager)
            }
        }
        LiveEventBus.get("order_recharge_pause_in_main", Boolean::class.java).observe(this) {
            if (!this.isFinishing) {
                val dialog = RechargePauseDialog.newInstance()
                dialog.showDialog(supportFragmentManager)
            }
        }
        LiveEventBus.get("order_failed_limit_in_main", OrderLimitEvent::class.java).observe(this) { o ->
            if (!this.isFinishing) {
                // The error code and message are both taken from the event and passed to the limit
                // hint dialog.
                val code = o?.errorCode!!
                val message = o.errorMsg!!
                val dialog = OrderLimitHintDialog.newInstance(code, message)
                dialog.showDialog(supportFragmentManager)
            }
        }
        // The event's value is ignored; this always refreshes as logged in and re-reads name and
        // avatar from the user config.
        LiveEventBus.get("update_main_person_info", Boolean::class.java).observe(this) {
            updateUserInfo(true)
        }
        LiveEventBus.get("ad_float_in_main", AdsDataVO::class.java).observe(this) { vo -> showAdFloat(vo) }
        LiveEventBus.get("index_install_apk", String::class.java).observe(this) { apkPath ->
            pendingInstallApkPath = apkPath
            CommonUtils.installApk(this, apkPath)
        }
        // A positive count_down shows the rp float with a new controller. Zero or less hides it
        // and clears its flag.
        LiveEventBus.get("index_random_rp_float_show", RPTimeLimitVO::class.java).observe(this) { vo ->
            if (vo.count_down > 0) {
                rpFloatShown = true
                binding.layoutRandomRp.frame.visibility = View.VISIBLE
                rpFloatController = AdFloatController(binding.layoutRandomRp.frame)
                showRpFloat(vo)
            } else {
                rpFloatShown = false
                binding.layoutRandomRp.frame.visibility = View.GONE
            }
        }
        // This channel calls showRpFloat directly, without setting rpFloatShown or the frame's
        // visibility as the channel above does.
        LiveEventBus.get("index_random_rp", RPTimeLimitVO::class.java).observe(this) { vo -> showRpFloat(vo) }
        AdPreloader.observeAdEvents(this, "main_page")
        // All clicks here go through onLazyClick via this activity's OnLazyClickListener.
        listOf(binding.llHotSearch, binding.ivHead, binding.leftLayout.ivLeftMenuHead).forEach { it.setOnClickListener(this) }
        // The drawer items are found by id under the left layout's root, and the non-null
        // assertion means each id must exist in that layout.
        listOf(R.id.tv_order, R.id.tv_mp, R.id.tv_hb, R.id.tv_cs, R.id.tv_setting).forEach {
            binding.leftLayout.root.findViewById<View>(it)!!.setOnClickListener(this)
        }
    }

    /**
     * Dispatches by view id. Each drawer entry except tv_hb records a tracking event, and each
     * drawer entry opens its screen when logged in or goLogin otherwise. Unknown ids do nothing.
     */
    override fun onLazyClick(v: View?) {
        when (v?.id) {
            R.id.tv_order -> {
                "zhwlitemineorder".trackEvent()
                if (isLoggedIn()) {
                    startActivity(Intent(this, OrderListActivity::class.java))
                } else {
                    goLogin()
                }
            }
            R.id.tv_mp -> {
                "zhwliteminewallet".trackEvent()
                if (isLoggedIn()) {
                    startActivity(Intent(this, MyWalletActivity::class.java))
                } else {
                    goLogin()
                }
            }
            R.id.tv_hb -> {
                if (isLoggedIn()) {
                    startActivity(Intent(this, RedPacketActivity::class.java))
                } else {
                    goLogin()
                }
            }
            R.id.tv_cs -> {
                "zhwliteminecs".trackEvent()
                if (isLoggedIn()) {
                    startActivity(Intent(this, CustomerServiceActivity::class.java))
                } else {
                    goLogin()
                }
            }
            R.id.tv_setting -> {
                "zhwlitemineset".trackEvent()
                if (isLoggedIn()) {
                    startActivity(Intent(this, SettingActivity::class.java))
                } else {
                    goLogin()
                }
            }
            R.id.ll_hot_search -> {
                "search_click".trackEvent(params = mapOf(
                        "source" to "首页"
                ))
                // The search screen receives the word currently shown in the switcher and the
                // ViewModel's recommended words.
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("keyword", binding.advTextSwitcher.getCurrentText())
                intent.putExtra("hotkeys", vm.recommendWords)
                // The search bar is shared by transition name, so the animation runs only if the
                // target screen gives a view the same name.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    Pair<View, String>(binding.llHotSearch, "search:share:ui:element")
                )
                ContextCompat.startActivity(this, intent, options.toBundle())
            }
            // The header avatar toggles the left drawer rather than opening a profile.
            R.id.iv_head -> {
                "zhwlitehomemine".trackEvent()
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT)
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT)
                }
            }
            R.id.iv_left_menu_head -> {
                if (isLoggedIn()) {
                    startActivity(Intent(this, PersonInfoActivity::class.java))
                } else {
                    goLogin()
                }
            }
            else -> {
            }
        }
    }

    override fun isSlideBackEnabled(): Boolean {
        // Returning false turns off the base class's slide-back gesture on this screen.
        return false
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds; 0 means none yet.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Back closes an open drawer first. Otherwise the user must press back twice within 2000 ms to
     * exit.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
            return
        }
        // Example: a press at t=0 shows the toast, and a press at t=1500 exits. A second press at
        // t=2500 would only show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            CommonUtils.showToast("再按一次退出应用")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // Clears the tracked activities and then ends the process through SophixManager.
            ActivityStack.getInstance().clear()
            SophixManager.getInstance().killProcessSafely()
        }
    }

    /**
     * Notification opens that reuse this activity arrive here instead of in initView, so they get
     * the same handling.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            vm.handleJpushNotificationOpen(this, intent)
        }
    }

    override fun onStop() {
        // Closing the drawer on stop means the screen comes back with the drawer shut.
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
        }
        super.onStop()
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Queries the current order and drives the order float from the result. A positive remain_time
     * shows the float with a countdown and click targets; otherwise the float is hidden. It is
     * public, and it runs on startup, on refresh and on order state events.
     */
    fun requestOrder() {
        vm.requestOrderIng(App.getMemoryCacheVO().userToken, "0").observe(this) {
            // Only a successful response is read; any failure hides the float and clears the flag.
            if (it.isSuccess) {
                binding.layoutOrdering.tvOrderGameName.text = (it.data as OrderIngVO?)?.gname
                binding.layoutOrdering.tvOrderName.text = (it.data as OrderIngVO?)?.pn
                // The data is cast to OrderIngVO, and remain_time is scaled by 1000 for the
                // countdown, so 90 becomes 90000. HideCountDownAction runs when it ends.
                if ((it.data as OrderIngVO?)?.remain_time!! > 0) {
                    orderCountdownActive = true
                    // A fresh controller is created on every positive result, so the scroll
                    // listener follows the latest one.
                    orderCountdownController = OrderFloatController(binding.layoutOrdering.contentLayout)
                    binding.layoutOrdering.contentLayout.visibility = View.VISIBLE
                    binding.layoutOrdering.accountTimerDown.startCountdown(
                        1000 * (it.data as OrderIngVO?)?.remain_time!!,
                        onFinish = HideCountDownAction(this)
                    )
                    // Tapping the float opens the order detail with this response's order id.
                    binding.layoutOrdering.contentLayout.setOnClickListener { v ->
                        val intent = Intent(this, OrderDetailActivity::class.java)
                        intent.putExtra("orderId", (it.data as OrderIngVO?)?.id)
                        startActivity(intent)
                    }
                    // When shfs is 3, the button opens the detail with isAutoQuickStart set. Any
                    // other value records a tracking event and opens the plain detail.
                    if ((it.data as OrderIngVO?)?.shfs == 3){
                        binding.layoutOrdering.tvIngDo.setOnClickListener { v ->
                            val intent = Intent(this, OrderDetailActivity::class.java)
                            intent.putExtra("orderId", (it.data as OrderIngVO?)?.id)
                            intent.putExtra("isAutoQuickStart", true)
                            startActivity(intent)
                        }
                    }else {
                        binding.layoutOrdering.tvIngDo.setOnClickListener { v ->
                            "zhwlitehomerenewal".trackEvent()
                            val intent = Intent(this, OrderDetailActivity::class.java)
                            intent.putExtra("orderId", (it.data as OrderIngVO?)?.id)
                            startActivity(intent)
                        }
                    }
                } else {
                    // Zero or negative remaining time stops the running countdown as well as
                    // hiding the float.
                    orderCountdownActive = false
                    binding.layoutOrdering.contentLayout.visibility = View.GONE
                    binding.layoutOrdering.accountTimerDown.stop()
                }
            } else {
                // On a failed response the float is hidden and its flag is cleared.
                orderCountdownActive = false
                binding.layoutOrdering.contentLayout.visibility = View.GONE
            }
        }
    }
}
