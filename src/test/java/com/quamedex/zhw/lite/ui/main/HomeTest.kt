/*
 * Drives the whole app on Robolectric against the test backend, with AppStart going from the
 * splash to MainActivity as a user would. Each test first shapes the backend's JSON state or the
 * saved user config, then opens the home. Replies arrive on other threads, so the tests wait for
 * them by running the main looper until a view, dialog, toast or started intent appears. Screens
 * that the app starts are read from its queue of started intents by class name. The server helpers
 * list, str, num and add read and change the backend state, so a test can also check what the app
 * wrote there.
 */
package com.quamedex.zhw.lite.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import backend.homeFile
import com.google.gson.JsonNull
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.order.AccountDetailDialog
import com.quamedex.zhw.lite.ui.order.OrderDetailActivity
import com.quamedex.zhw.lite.ui.order.OrderListActivity
import com.quamedex.zhw.lite.ui.personinfo.PersonInfoActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import com.quamedex.zhw.lite.ui.search.SearchActivity
import com.quamedex.zhw.lite.ui.wallet.MyWalletActivity
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.util.ExternalFilesDir
import com.quamedex.zhw.lite.widget.AdvTextSwitcher
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.io.File

/** The home's own parts, its start-up dialogs, search and app update, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : StandInTest() {

    /** The seeded user's session, with the name the login stored from the profile. */
    private fun signedIn() {
        AppStart.restoreSession()
        // The drawer reads the user's name from user_alias, so this value is what the first test
        // expects to see in tv_user_name.
        CommonUtils.userConfig.put("user_alias", "星海玩家")
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The dialogs on show once the start-up replies have had time to arrive. */
    private fun dialogsAfterStart(main: MainActivity): List<String> {
        // Waits for the first page of accounts, then runs the looper 100 times at 10 ms each,
        // about one second of clock. The short sleeps let replies from other threads land before
        // the dialog list is read.
        AppStart.currentGame(main)
        repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(5) }
        // Only DialogFragments are named here. The home's other fragments are left out of the
        // list.
        return main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass.simpleName }
    }

    @Test
    fun theDrawerShowsTheUserAndEachRowOpensItsScreen() {
        signedIn()
        val main = AppStart.toHome()
        // Called before the taps, so that the starts read afterwards come from the drawer rows and
        // not from the start-up.
        forgetStarted()

        assertEquals("星海玩家", text(main.window.decorView, R.id.tv_user_name))
        val rows = listOf(R.id.tv_order to OrderListActivity::class.java, R.id.tv_mp to MyWalletActivity::class.java,
            R.id.tv_hb to RedPacketActivity::class.java, R.id.tv_cs to CustomerServiceActivity::class.java,
            R.id.tv_setting to SettingActivity::class.java, R.id.iv_left_menu_head to PersonInfoActivity::class.java)
        // Rows are tapped in list order and each start is read at once, so the expected and opened
        // lists line up pair by pair.
        val opened = rows.map { (id, _) ->
            AppStart.tap(main.findViewById(id))
            started()
        }
        assertEquals(rows.map { it.second.name }, opened)
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInFromEveryDrawerRow() {
        val main = AppStart.toHome()

        assertEquals("未登录", text(main.window.decorView, R.id.tv_user_name))
        val opened = listOf(R.id.tv_order, R.id.tv_mp, R.id.tv_hb, R.id.tv_cs, R.id.tv_setting, R.id.iv_left_menu_head).map {
            AppStart.tap(main.findViewById(it))
            started()
        }
        // Six rows give six starts of JVAuthActivity: when logged out, every row leads to login,
        // whatever screen it would open.
        assertEquals(List(6) { JVAuthActivity::class.java.name }, opened)
    }

    @Test
    fun customerServiceLoadsItsPageWithTheImTokenAndItsBridgeOpensScreens() {
        signedIn()
        val main = AppStart.toHome()
        AppStart.tap(main.findViewById(R.id.tv_cs))
        val page = AppStart.open(CustomerServiceActivity::class.java)

        // The page's WebView wraps a platform WebView. That inner view's shadow records the loaded
        // URL and any JavaScript interfaces added to it.
        val web = page.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view).view as android.webkit.WebView
        val url = AppStart.waitFor("the page loaded") { shadowOf(web).lastLoadedUrl }
        val token = user.get("im_token").asString
        // 9001 is the seeded user's id. startsWith lets further query parameters follow the token.
        assertTrue(url, url.startsWith(server.baseUrl + "/kf/index.html?uid=9001&im_token=$token"))
        val bridge = (shadowOf(web) as ShadowWebView).getJavascriptInterface("android") as CustomerServiceActivity
        // The bridge is called directly. Code 0 opens the order list, code 1 opens the wallet, and
        // code 7 opens nothing and only toasts.
        bridge.invokeNative(0)
        assertEquals(OrderListActivity::class.java.name, started())
        bridge.invokeNative(1)
        assertEquals(MyWalletActivity::class.java.name, started())
        bridge.invokeNative(7)
        assertEquals("暂不支持此页面跳转", AppStart.toasts().lastOrNull())
    }

    @Test
    fun theOngoingOrderBallOpensThatOrder() {
        signedIn()
        val main = AppStart.toHome()

        val ball = AppStart.waitFor("the order ball") {
            // The ball counts as ready only once its order name has text, because the view can
            // exist before the order reply fills it.
            main.findViewById<View>(R.id.layout_ordering).takeIf { text(it, R.id.tv_order_name).isNotEmpty() }
        }
        assertEquals(View.VISIBLE, ball.visibility)
        assertEquals(listOf("星海远征", "满级 舰队齐全"), listOf(text(ball, R.id.tv_order_game_name), text(ball, R.id.tv_order_name)))
        forgetStarted()
        ball.performClick()
        // Read straight from the app's start queue. The click starts the order detail and passes
        // the order id as an extra.
        val detail = app.nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals("30001", detail.getStringExtra("orderId"))
    }

    @Test
    fun pullingTheListDownReloadsThePage() {
        val main = AppStart.toHome()
        val game = AppStart.currentGame(main)
        // The backend changes after the first load, so the new name can appear only if the pull
        // really fetched the page again.
        with(server) { list("accounts").first { it.str("id") == "5001" }.addProperty("pn", "满级战舰 今日特价") }

        val refresh = main.findViewById<QMUIPullRefreshLayout>(R.id.pull_refresh_layout)
        // A down event, two moves to 300 and 600 px and an up event at 600 drag the layout down
        // and release it, starting the refresh.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 600f,
            MotionEvent.ACTION_UP to 600f).forEach { (action, y) ->
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }

        AppStart.waitFor("the reloaded page") { game.accountList.firstOrNull()?.pn?.takeIf { it == "满级战舰 今日特价" } }
        AppStart.waitFor("the refresh to end") { true.takeIf { !refresh.isRefreshing } }
        // The reload replaces the list rather than adding to it, so it still holds the five seeded
        // accounts in order.
        assertEquals(listOf("5001", "5002", "5003", "5004", "5005"), game.accountList.map { it.id })
    }

    @Test
    fun theSearchHintRotatesAndASearchResultReachesTheAccountEntryDialog() {
        // every game page loads at the start and the first to answer gives the hint its words: the same here
        with(server) { list("games").forEach { it.add("hot_words", gson.toJsonTree(listOf("满级", "皮肤多"))) } }
        val main = AppStart.toHome()
        AppStart.currentGame(main)
        val hint = main.findViewById<AdvTextSwitcher>(R.id.adv_text_switcher)
        AppStart.waitFor("the hot words") { hint.getLoopTexts().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("满级", "皮肤多"), hint.getLoopTexts())
        assertEquals("满级", hint.getCurrentText())

        AppStart.tap(main.findViewById(R.id.ll_hot_search))
        val search = AppStart.open(SearchActivity::class.java)
        // Three seconds of clock move the home's switcher from 满级 on to 皮肤多 while the search
        // screen is on top.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals("皮肤多", hint.getCurrentText())

        // The search screen takes the hot word that was showing when it opened as its input hint.
        assertEquals("满级", search.findViewById<TextView>(R.id.et_search).hint)
        val shown = mutableListOf<Fragment>()
        // Records every fragment whose view gets created, so the entry dialog is caught as soon as
        // it shows.
        search.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: android.os.Bundle?) {
                shown.add(f)
            }
        }, false)
        // The search runs with the field left empty. The rows then checked are the ones whose
        // texts start with 满级.
        search.findViewById<View>(R.id.tv_right_action).performClick()
        val results = search.findViewById<RecyclerView>(R.id.recyclerView_game)
        val rows = AppStart.waitFor("the results") { AppStart.rows(results).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("满级战舰 全皮肤", "满级 舰队齐全"), rows.mapNotNull { it.firstOrNull { t -> t.startsWith("满级") } })

        results.getChildAt(0).performClick()
        val dialog = AppStart.waitFor("the account entry dialog") { shown.filterIsInstance<AccountDetailDialog>().firstOrNull() }
        // The first row's account id, 5001, reaches the dialog as its id argument.
        assertEquals("5001", dialog.requireArguments().getString("id"))
    }

    @Test
    fun aStartWithNothingCalledForShowsNoStartUpDialog() {
        signedIn()
        val main = AppStart.toHome()

        // With the seeded state nothing extra appears: no dialog, no anti-addiction banner, no
        // float, no ad and no toast. The backend also records no time-limited red packet.
        assertEquals(emptyList<String>(), dialogsAfterStart(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.fragment_anti_young).visibility)
        // no red-packet float and no bottom ad unless their events come
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.layout_random_rp, R.id.layout_bottom_ad).map { main.findViewById<View>(it).visibility })
        assertEquals(emptyList<String>(), AppStart.toasts())
        assertTrue(with(server) { list("red_packets").none { it.str("memo") == "限时红包" } })
    }

    @Test
    fun aConfigAnswerWithoutDataIsSkippedWithoutACrash() {
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is replaced so that a crash on another thread is collected here
        // instead of lost. The old handler is put back in finally for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Setting config to JSON null makes the config reply carry no data.
            server.state.add("config", JsonNull.INSTANCE)
            val vm = MainVM()
            vm.requestAppConfig(RuntimeEnvironment.getApplication())
            // The wait ends once the view model's scope has no child jobs left, which means the
            // config request has finished.
            AppStart.waitFor("the config answer") { vm.viewModelScope.coroutineContext[Job]!!.children.none().takeIf { it } }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun theStartUpDialogsAppearWhenTheStateCallsForThem() {
        signedIn()
        CommonUtils.userConfig.put("user_verify_status", 2) // as the login stores anti_indulge.status 2 of a user without real name
        with(server) {
            // Turns the random red packet on with a 2 second wait. Later the test runs 3 seconds
            // of clock, so that wait has passed.
            state.getAsJsonObject("config").getAsJsonObject("rand_hb").apply { addProperty("is_open", 1); addProperty("wait_time", 2) }
            state.getAsJsonObject("ads").add("index_mid", gson.toJsonTree(mapOf("id" to "ad-7", "position" to 2, "img_type" to 1,
                "img_path" to "$baseUrl/ads/mid.png", "url" to "native://red_packet_list")))
            state.getAsJsonObject("ads").add("index_bot", gson.toJsonTree(mapOf("id" to "ad-8", "img_path" to "$baseUrl/ads/top.png")))
            // Age 16 brings the anti-addiction banner, and killed brings the blocked toast checked
            // below.
            user.apply { addProperty("age", 16); addProperty("killed", true) }
        }
        val main = AppStart.toHome()

        AppStart.dialogOf<RealNameVerifyDialog>(main)
        assertEquals("账号因违规已被封禁，请联系客服", AppStart.waitFor("the blocked alert") { AppStart.toasts().lastOrNull() })
        val banner = AppStart.waitFor("the anti-addiction banner") {
            main.findViewById<TextView>(R.id.tv_anti_young).takeIf { it.text.isNotEmpty() }
        }
        assertEquals("受未成年防沉迷限制，已为您隐藏不可租账号", banner.text.toString())
        AppStart.waitFor("the top ad") { main.findViewById<View>(R.id.fragment_top_ad).takeIf { it.visibility == View.VISIBLE } }
        val ad = AppStart.dialogOf<IndexAdDialog>(main)
        ad.requireView().findViewById<View>(R.id.iv_close).performClick()
        val log = AppStart.waitFor("the ad log") { with(server) { list("user_logs").firstOrNull() } }
        // Closing the ad logs user 9001, ad-7, its position 2, and its img_type 1 as the type.
        assertEquals(listOf("9001", "ad-7", "2", "1"), with(server) { listOf("user_id", "aid", "position", "type").map { log.str(it) } })

        // the time-limited red packet comes when the hidden float's wait has run out
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val packet = AppStart.dialogOf<IndexTimeLimitRPDialog>(main).requireView()
        assertEquals(listOf("3.00", "无门槛红包"), listOf(text(packet, R.id.tv_limit_red_price), text(packet, R.id.tv_limit_red_dec)))
        // The 3.00 shown in the dialog matches the 3.0 balance the backend stored for the packet.
        assertEquals(3.0, with(server) { list("red_packets").single { it.str("memo") == "限时红包" }.num("balance") }, 0.0)
    }

    @Test
    fun notificationsTurnedOffBringTheHintThatOpensTheirSettings() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications off at the system level, the home shows its hint dialog, and the
        // dialog's button opens the app's notification settings.
        shadowOf(manager).setNotificationsEnabled(false)
        val main = AppStart.toHome()

        val hint = AppStart.dialogOf<NotificationHintDialog>(main)
        hint.requireView().findViewById<View>(R.id.btn_setting).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.nextStartedActivity.action)
    }

    /**
     * Adds a version record to the backend. Code 146 is newer than the running app, as the
     * settings test shows, and a must value of 1 makes the update forced.
     */
    private fun newerVersion(code: Int, must: Int) = with(server) {
        add("versions", gson.toJsonTree(mapOf("id" to 2, "device" to "android_lite", "version_code" to code,
            "version_name" to "1.4.6", "ismust" to must, "url" to "/download/zhw-lite-1.4.6.apk", "desc" to "修复已知问题")).asJsonObject)
    }

    @Test
    fun aNewerVersionAtTheStartDownloadsWithProgressAndStartsTheInstall() {
        newerVersion(146, 0)
        // Storage permission is granted up front, so the download starts without a prompt.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppStart.toHome()

        val dialog = AppStart.dialogOf<AppUpdateDialog>(main).requireView()
        assertEquals(listOf("1.4.6", "修复已知问题"), listOf(text(dialog, R.id.tv_version), text(dialog, R.id.tv_desc)))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_close).visibility)
        val progress = dialog.findViewById<TextView>(R.id.tv_progress)
        val seen = mutableListOf<String>()
        // Collects every progress text, because the dialog passes through several of them before
        // the install starts.
        progress.doAfterTextChanged { seen.add(it.toString()) }
        AppStart.tap(progress)

        val install = AppStart.waitFor("the install") { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        // containsAll is used rather than equality, because percentages between the start and 100%
        // may or may not be seen.
        assertTrue(seen.toString(), seen.containsAll(listOf("准备下载", "正在升级", "正在升级(100%)")))
        val file = File(ExternalFilesDir.getExternalFilesPath(), "zhw-lite-1.4.6.apk")
        // The saved file must hold exactly the bytes the backend serves for that path.
        assertEquals(String(server.homeFile("/download/zhw-lite-1.4.6.apk")!!.second), file.readText())
    }

    @Test
    fun checkVersionInSettingsSaysNewestUntilANewerForcedVersionBlocks() {
        signedIn()
        val main = AppStart.toHome()
        AppStart.tap(main.findViewById(R.id.tv_setting))
        val settings = AppStart.open(SettingActivity::class.java)

        AppStart.tap(settings.findViewById(R.id.rl_check_version))
        // With no newer version record, the check only toasts.
        assertEquals("最新版本，无需更新", AppStart.waitFor("the answer") { AppStart.toasts().lastOrNull() })

        newerVersion(146, 1)
        AppStart.tap(settings.findViewById(R.id.rl_check_version))
        val dialog = AppStart.dialogOf<AppUpdateDialog>(settings)
        // A forced update hides the close button and cannot be cancelled.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.tv_close).visibility)
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun theForcedMoveToTheMainAppGivesItsRedPacketAndDownloadsAtOnce() {
        signedIn()
        // Versions below 146 are forced to move to the main app. The running app is below that, so
        // the force dialog shows at start.
        with(server) { state.getAsJsonObject("force_update").addProperty("below_version", 146) }
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppStart.toHome()

        val dialog = AppStart.dialogOf<ZhwAppForceDialog>(main)
        assertFalse(dialog.isCancelable)
        assertEquals("5.0元红包", text(dialog.requireView(), R.id.tv_rp))
        assertEquals("5.0元红包已发放到您的账户", AppStart.waitFor("the red packet message") { AppStart.toasts().lastOrNull() })
        // The red packet is both named in the dialog and stored by the backend under its memo,
        // with a balance of 5.0.
        assertEquals(5.0, with(server) { list("red_packets").single { it.str("memo") == "迁移强更红包" }.num("balance") }, 0.0)
        val install = AppStart.waitFor("the install") { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The download starts with no tap. Once the install intent goes out, the dialog's progress
        // text shows that the download is done.
        assertEquals("下载完成，点击安装", text(dialog.requireView(), R.id.tv_progress))
    }
}
