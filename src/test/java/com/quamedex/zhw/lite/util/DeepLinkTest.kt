/*
 * Exercises DeepLinkRouter and the ways links reach it. These are the home screen's floating ad,
 * push notification payloads, extras handed to MainActivity by a vendor push channel, and news
 * rows that open WebActivity. The file also tests the push switch on the privacy screen. Ads and
 * news are seeded into the server's state before the screen that loads them opens, so seeding has
 * to come before AppStart.toHome or AppStart.launch. The checks read the started activity either
 * through started() after a forgetStarted() call or through app.nextStartedActivity.
 * Login-dependent routes are switched through CommonUtils.userConfig's user_login_state.
 */
package com.quamedex.zhw.lite.util

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.jpush.android.api.JPushInterface
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.dfhy.DfhyInformationActivity
import com.quamedex.zhw.lite.ui.main.JVAuthActivity
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.main.RedPacketActivity
import com.quamedex.zhw.lite.ui.main.SettingActivity
import com.quamedex.zhw.lite.ui.main.ZhwAppDownLoadDialog
import com.quamedex.zhw.lite.ui.order.OrderDetailActivity
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneActivity
import com.quamedex.zhw.lite.ui.personinfo.PrivacyActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.wallet.NewRechargeActivity
import com.quamedex.zhw.lite.ui.web.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** Links inside the app (deep links, push notifications, news and web pages) and the push switch. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : StandInTest() {

    @Test
    fun theHomesFloatingAdOpensTheScreenItsLinkNames() {
        AppStart.restoreSession()
        with(server) {
            // The ad is placed under ads.index_bottom_float in the server state before the home
            // loads, so the home's ad request returns it.
            state.getAsJsonObject("ads").add("index_bottom_float", gson.toJsonTree(mapOf("id" to "ad-9", "position" to 4,
                "img_path" to "$baseUrl/ads/float.png", "url" to "native://red_packet_list")))
        }
        val main = AppStart.toHome()

        // The ad view gets a click listener only once the ad data is bound, so the test waits for
        // that before clicking.
        val ad = AppStart.waitFor("the floating ad") {
            main.findViewById<View>(R.id.iv_bottom_float_ad).takeIf { it.hasOnClickListeners() }
        }
        forgetStarted()
        ad.performClick()

        assertEquals(RedPacketActivity::class.java.name, started())
        val log = AppStart.waitFor("the ad log") { with(server) { list("user_logs").firstOrNull() } }
        // The click also writes a user_logs entry, with the ad's id as aid and "3" as type.
        assertEquals(listOf("ad-9", "3"), with(server) { listOf(log.str("aid"), log.str("type")) })
    }

    @Test
    fun theFloatingAdsMainAppLinkDownloadsItWithItsRedPacketAndStartsTheInstall() {
        AppStart.restoreSession()
        with(server) {
            state.getAsJsonObject("ads").add("index_bottom_float", gson.toJsonTree(mapOf("id" to "ad-10",
                "url" to "native://go_to_zhwapp?download_url=$baseUrl/download/app.apk")))
        }
        // WRITE_EXTERNAL_STORAGE is granted before the home opens, so the download path runs with
        // that permission.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppStart.toHome()

        AppStart.waitFor("the floating ad") { main.findViewById<View>(R.id.iv_bottom_float_ad).takeIf { it.hasOnClickListeners() } }.performClick()

        AppStart.dialogOf<ZhwAppDownLoadDialog>(main)
        // The test waits for an ACTION_VIEW intent, which the download starts once the file is
        // ready; its APK MIME type marks it as the install.
        val install = AppStart.waitFor("the install") { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("5.0元红包已发放到您的账户", AppStart.waitFor("the red packet message") { AppStart.toasts().lastOrNull() })
        // Exactly one red packet with that memo must exist, and its balance must be 5.0.
        assertEquals(listOf(5.0), with(server) { list("red_packets").filter { it.str("memo") == "迁移下载红包" }.map { it.num("balance") } })
    }

    @Test
    fun eachKnownLinkReachesItsScreenAskingForLoginWhereTheCodeDoes() {
        val main = AppStart.toHome()
        forgetStarted()
        // route sends one link through DeepLinkRouter and returns the class name of the activity
        // it started, or null.
        fun route(link: String): String? {
            DeepLinkRouter.route(main, Uri.parse(link))
            return started()
        }

        // With the login flag not set, real_name_auth leads to JVAuthActivity. Once
        // user_login_state is true, the same link reaches RealNameVerifyActivity.
        assertEquals(JVAuthActivity::class.java.name, route("native://real_name_auth"))
        CommonUtils.userConfig.put("user_login_state", true)
        val links = listOf("native://real_name_auth" to RealNameVerifyActivity::class.java, "native://login" to JVAuthActivity::class.java,
            "native://red_packet_list" to RedPacketActivity::class.java, "native://recharge" to NewRechargeActivity::class.java,
            "native://bind_phone" to BindPhoneActivity::class.java)
        // The links are compared in list order, each one against the class it should start.
        assertEquals(links.map { it.second.name }, links.map { route(it.first) })

        // An https link opens WebActivity with the whole URL, query included, in the "link" extra.
        DeepLinkRouter.route(main, Uri.parse("https://www.rental.example/help?id=3"))
        val web = app.nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://www.rental.example/help?id=3", web.getStringExtra("link"))

        var download: Pair<Int, String>? = null
        // The trailing lambda receives a page number and a URL. For an installer on the server's
        // own host, it is called with 2 and that URL.
        DeepLinkRouter.route(main, Uri.parse("native://go_to_zhwapp?download_url=${server.baseUrl}/download/app.apk")) { page, url ->
            download = page to url
        }
        assertEquals(2 to "${server.baseUrl}/download/app.apk", download)
        // an installer from a host that is not the app's own is not taken
        download = null
        // The router still gets a callback here, and assertNull checks that it is never called.
        DeepLinkRouter.route(main, Uri.parse("native://go_to_zhwapp?download_url=https://files.elsewhere.example/app.apk")) { page, url ->
            download = page to url
        }
        assertNull(download)
    }

    @Test
    fun aLinkTheAppDoesNotKnowOpensNothingAndSaysSo() {
        val main = AppStart.toHome()
        forgetStarted()

        // An unknown native path and a non-native scheme each show their own toast, and neither
        // one starts an activity.
        DeepLinkRouter.route(main, Uri.parse("native://lucky_draw"))
        assertEquals("暂不支持此页面跳转", AppStart.toasts().lastOrNull())
        DeepLinkRouter.route(main, Uri.parse("mailto:help@rental.example"))
        assertEquals("数据异常，请稍后再试", AppStart.toasts().lastOrNull())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun anOpenedNotificationOpensItsTargetThroughTheDeclaredReceiver() {
        // A type 1010 payload with a native order link starts OrderDetailActivity with orderId
        // set. It also sets FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a context that is not an activity.
        openNotification(JSONObject(mapOf("type" to 1010, "targetUrl" to "native://order_detail?orderId=30001")).toString())
        val order = app.nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, order.component?.className)
        assertEquals("30001", order.getStringExtra("orderId"))
        assertTrue(order.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // A web targetUrl ends up unchanged in WebActivity's "link" extra.
        openNotification(JSONObject(mapOf("type" to 1010, "targetUrl" to "https://www.rental.example/notice/5")).toString())
        assertEquals("https://www.rental.example/notice/5", app.nextStartedActivity.getStringExtra("link"))

        // an unknown type, a bad payload and a vendor-channel tap all land on the home
        openNotification(JSONObject(mapOf("type" to 2001)).toString())
        assertEquals(MainActivity::class.java.name, started())
        openNotification("not json")
        assertEquals(MainActivity::class.java.name, started())
        // The JMessageExtra JSON carries n_extras as a nested JSON string. Type 1004 in it should
        // open RedPacketActivity, with the content value passed on as the sendno extra.
        val vendor = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("JMessageExtra",
            JSONObject(mapOf("msg_id" to "m1", "rom_type" to 2, "n_extras" to JSONObject(mapOf("type" to 1004, "txt" to "1", "content" to "hb-push-01")).toString())).toString())
        AppStart.launch(MainActivity::class.java, vendor)
        // The redirect may come after launch returns, so the test polls for a RedPacketActivity
        // intent.
        assertEquals("hb-push-01", AppStart.waitFor("the vendor push") {
            app.nextStartedActivity?.takeIf { it.component?.className == RedPacketActivity::class.java.name }
        }.getStringExtra("sendno"))
    }

    @Test
    fun thePushSwitchInThePrivacySettingsStopsAndResumesPush() {
        AppStart.restoreSession()
        val main = AppStart.toHome()
        // The switch is reached as a user would reach it: home, then settings, then the privacy
        // row.
        AppStart.tap(main.findViewById(R.id.tv_setting))
        val settings = AppStart.open(SettingActivity::class.java)
        AppStart.tap(settings.findViewById(R.id.rl_policy))
        val privacy = AppStart.open(PrivacyActivity::class.java)
        val switch = privacy.findViewById<Switch>(R.id.switch_jpush)
        val context = RuntimeEnvironment.getApplication()
        // Push starts out enabled, so the switch begins checked.
        assertTrue(switch.isChecked)

        // Each click toggles JPush's stopped state and the switch's checked state together.
        switch.performClick()
        assertTrue(JPushInterface.isPushStopped(context))
        assertFalse(switch.isChecked)
        switch.performClick()
        assertFalse(JPushInterface.isPushStopped(context))
        assertTrue(switch.isChecked)
    }

    @Test
    fun theNewsFeedPagesEachCategoryAndARowOpensItsPageWithTheToken() {
        // Nine extra news items, n4 through n12, are added under pid 1, so together with the
        // seeded ones the list needs a second page.
        with(server) {
            (4..12).forEach { add("news", gson.toJsonTree(mapOf("id" to "n$it", "pid" to 1, "title" to "赛季周报$it",
                "content" to "", "time" to "2024-01-$it", "img" to "", "views" to it)).asJsonObject) }
        }
        AppStart.restoreSession()
        val news = AppStart.launch(DfhyInformationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DfhyInformationActivity::class.java))

        val categories = news.findViewById<RecyclerView>(R.id.recyclerView_filter)
        // The category list is ready once its adapter holds exactly two entries.
        AppStart.waitFor("the categories") { (categories.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.size == 2 } }
        assertEquals(listOf(listOf("游戏资讯"), listOf("攻略")), AppStart.rows(categories))
        val list = news.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as com.quamedex.zhw.lite.adapter.DfhyInformationAdapter
        // The first page holds 10 items. Rendering the rows with AppStart.rows is followed by a
        // wait for 11 items, so showing the list's end is expected to load the next page.
        AppStart.waitFor("the first page") { adapter.data.takeIf { it.size == 10 } }
        AppStart.rows(list)
        AppStart.waitFor("the second page") { adapter.data.takeIf { it.size == 11 } }
        // The first row is an item already in the seed, not one of the nine added above.
        assertEquals(listOf("星海远征新赛季开启", "2024-03-01", "1200"), AppStart.rows(list).first())

        // Clicking the second category reloads the list with that category's single item.
        categories.getChildAt(1).performClick()
        AppStart.waitFor("the other category") { adapter.data.takeIf { it.map { n -> n.information_title } == listOf("疾风赛车漂移技巧") } }
        // Clicking the first row starts WebActivity, with the row's title passed as an extra.
        AppStart.rows(list)[0].let { list.getChildAt(0).performClick() }
        val intent = app.nextStartedActivity
        assertEquals("疾风赛车漂移技巧", intent.getStringExtra("title"))
        val page = AppStart.launch(WebActivity::class.java, intent)
        val web = page.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView
        // For a page on the app's own server, WebActivity adds the user token as a query parameter
        // to the URL it loads.
        assertEquals("${server.baseUrl}/news/n3.html?token=${AppStart.USER_TOKEN}", shadowOf(web).lastLoadedUrl)
        // a page on another site gets no token
        val elsewhere = AppStart.launch(WebActivity::class.java, Intent(intent).putExtra("link", "https://news.elsewhere.example/n3.html"))
        assertEquals("https://news.elsewhere.example/n3.html",
            shadowOf(elsewhere.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView).lastLoadedUrl)

        // The JavaScript interface registered as "android" is the WebActivity itself, so its
        // methods can be called directly, the way page scripts would call them.
        val bridge = (shadowOf(web) as ShadowWebView).getJavascriptInterface("android") as WebActivity
        bridge.gotoLogin()
        assertEquals(JVAuthActivity::class.java.name, started())
        // logoutNative clears the login flag and returns to MainActivity, and toMine finishes the
        // web page.
        bridge.logoutNative()
        assertEquals(false, CommonUtils.userConfig.get("user_login_state", true))
        assertEquals(MainActivity::class.java.name, started())
        bridge.toMine()
        assertTrue(page.isFinishing)
    }
}
