/*
 * Drives logging in and out through the screens a user taps: the drawer rows, SMS code login,
 * one-tap login with a SIM, QQ and WeChat login, logging out from the settings and deleting the
 * account. The backend is served again before each test, and its users and sent codes are read
 * back through server.state and server.smsCode. Each result is checked in up to three places: the
 * latest toast, the session keys in CommonUtils.userConfig, and the drawer's user name on the
 * home. Asynchronous steps go through waitFor, whose block returns null until the awaited state
 * appears.
 */
package com.quamedex.zhw.lite.ui.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.StandInServer
import cn.jiguang.verifysdk.CtLoginActivity
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.AppStart.tap
import com.quamedex.zhw.lite.AppStart.waitFor
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.personinfo.AccountDeleteDialog
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneForThirdActivity
import com.quamedex.zhw.lite.ui.personinfo.LoginOutDialog
import com.quamedex.zhw.lite.ui.personinfo.PrivacyAgreeDialog
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tsy.sdk.social.weixin.WXCallbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Logging in and out (jobs 7, 8, 9, 33), each from where a user starts it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            AppStart.serve()
        }
    }

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // The instance is kept so each test can read the users the backend holds and the codes it
        // sent.
        server = AppStart.serve()
    }

    /** The intent [from] started for a result to [className]. */
    private fun askedFrom(from: Activity, className: String) = waitFor(className) {
        // generateSequence drains the activity's started-for-result queue, dropping other intents,
        // and stops on the first null; with no match yet the block gives null and waitFor tries
        // again.
        generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == className }
    }

    /**
     * Only the latest toast counts, so an earlier toast with the same text does not pass once
     * another has shown.
     */
    private fun toast(text: String) = waitFor("the toast $text") { AppStart.toasts().lastOrNull()?.takeIf { it == text } }

    private fun drawerName(main: MainActivity) = main.findViewById<TextView>(R.id.tv_user_name).text.toString()

    /**
     * Null when no user has that value, as for a new phone before its first login.
     */
    private fun user(key: String, value: String) = server.state.getAsJsonArray("users").map { it.asJsonObject }
        .firstOrNull { it.get(key)?.asString == value }

    /**
     * Empty when the key is not in the session.
     */
    private fun session(key: String) = CommonUtils.userConfig[key, ""]

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** With the QQ or WeChat app [pkg] on this device: the login screen's [button] tapped, the agreement ticked. */
    private fun loginWith(pkg: String, button: Int): Pair<MainActivity, LoginActivity> {
        val pm = shadowOf(app.packageManager)
        // Besides the package, a launcher activity with a MAIN and LAUNCHER filter is added, so
        // launcher queries on this device find the app.
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        val launcher = ComponentName(pkg, "$pkg.Launcher")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val main = AppStart.toHome()
        val login = AppStart.loginScreen(main)
        // With the agreement ticked first, the tap goes straight to the login and no agreement
        // dialog comes up.
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        tap(login.findViewById(button))
        return main to login
    }

    @Test
    fun everyDrawerRowAndTheHeadAskForLoginAndWithoutASimTheSmsScreenOpens() {
        val main = AppStart.toHome()
        assertEquals("未登录", drawerName(main))

        // While logged out, each of these rows and the head starts JVAuthActivity instead of its
        // own screen.
        for (row in listOf(R.id.tv_order, R.id.tv_mp, R.id.tv_hb, R.id.tv_cs, R.id.tv_setting, R.id.iv_left_menu_head)) {
            tap(main.findViewById(row))
            // nextStartedActivity removes the intent it returns, so each round checks only the
            // start its own tap made.
            assertEquals(JVAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        }
        val login = AppStart.loginScreen(main, R.id.tv_order)
        // Opened from the home, the login screen gets main_page as its pageSource extra.
        assertEquals("main_page", login.intent.getStringExtra("pageSource"))
    }

    @Test
    fun smsLoginFromTheDrawerShowsTheUserAndTheRunningOrder() {
        val main = AppStart.toHome()
        val login = AppStart.loginScreen(main, R.id.tv_order)
        val getCode = login.findViewById<TextView>(R.id.tv_get_code)

        type(login, R.id.et_phone, AppStart.USER_PHONE)
        tap(getCode)
        toast("短信验证码已发送")
        // Once the code is sent, the button counts down and stays disabled.
        assertTrue(getCode.text.endsWith("s后重新获取"))
        assertFalse(getCode.isEnabled)
        // The code is the one the backend recorded for this phone under the login purpose.
        type(login, R.id.et_code, server.smsCode(AppStart.USER_PHONE, "login")!!)
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        tap(login.findViewById(R.id.btn_login))

        toast("登录成功")
        assertTrue(login.isFinishing)
        val token = user("id", AppStart.USER_ID)!!.get("token").asString
        // Logging in gives the user a new token, different from the seeded one, and that token
        // becomes the session's.
        assertNotEquals(AppStart.USER_TOKEN, token)
        assertEquals(token, session("user_token"))
        assertEquals(true, CommonUtils.userConfig["user_login_state", false])
        assertEquals("星海玩家", drawerName(main))
        // The user id is set as the JPush alias, which the jpush preferences hold.
        assertEquals(AppStart.USER_ID, app.getSharedPreferences("jpush", 0).getString("alias", null))

        // a pull on the home: the ball of the order running for this user
        main.binding.pullRefreshLayout.setToRefreshDirectly(0)
        val ball = main.findViewById<View>(R.id.layout_ordering)
        waitFor("the ongoing-order ball") { ball.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(AppStart.texts(ball).containsAll(listOf("星海远征", "满级 舰队齐全")))
    }

    @Test
    fun theSmsScreenChecksPhoneAgreementAndCodeAndAFirstLoginMakesTheUser() {
        val main = AppStart.toHome()
        val login = AppStart.loginScreen(main)
        val getCode = login.findViewById<View>(R.id.tv_get_code)
        val phone = "13700002222"

        tap(getCode)
        // An empty phone and a seven-digit one are both refused before any code is sent.
        toast("请输入手机号")
        type(login, R.id.et_phone, "1370000")
        tap(getCode)
        toast("请输入正确的手机号")

        type(login, R.id.et_phone, phone)
        tap(getCode)
        toast("短信验证码已发送")
        val code = server.smsCode(phone, "login")!!
        // Any value other than the sent code: 111111 and 222222 cannot both be the code, so this
        // pick is always wrong.
        type(login, R.id.et_code, if (code == "111111") "222222" else "111111")
        tap(login.findViewById(R.id.btn_login))
        // the agreement is not ticked yet: its dialog asks first
        AppStart.dialogOf<PrivacyAgreeDialog>(login).requireView().findViewById<View>(R.id.tv_agree).performClick()
        // Agreeing in the dialog ticks the box and lets the pending login go on.
        assertTrue(login.findViewById<CheckBox>(R.id.cb_protocol).isChecked)
        toast("验证码错误或已失效")
        // The wrong code fails the login, resets the code button and creates no user.
        assertEquals("获取验证码", login.findViewById<TextView>(R.id.tv_get_code).text.toString())
        assertEquals(false, CommonUtils.userConfig["user_login_state", false])
        assertNull(user("phone", phone))

        type(login, R.id.et_code, code)
        tap(login.findViewById(R.id.btn_login))
        toast("登录成功")
        val made = user("phone", phone)!!
        // A first login with an unknown phone creates the user, and its id becomes the session's.
        assertEquals(made.get("id").asString, session("user_id"))
        // Without a nickname, the drawer shows the phone with its middle four digits masked:
        // 13700002222 gives 137****2222.
        assertEquals("137****2222", drawerName(main))
    }

    @Test
    fun oneTapLoginWithASimLogsInTheSimsNumber() {
        // A ready SIM with an operator and a number lets one-tap login be offered.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setSimOperator("46001")
            setLine1Number(AppStart.USER_PHONE)
        }
        val main = AppStart.toHome()
        // The switch is set only after a check during the start, so the test waits for it.
        waitFor("one-tap login offered") { (CommonUtils.userConfig["user_one_click_switch", false] as Boolean).takeIf { it } }

        // tv_hb needs a login; with one-tap offered, it goes through JVAuthActivity to the verify
        // SDK's page.
        tap(main.findViewById(R.id.tv_hb))
        val auth = AppStart.open(JVAuthActivity::class.java)
        val page = AppStart.open(CtLoginActivity::class.java)
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        // The page shows the seeded user's phone masked as 139****1111.
        assertTrue(AppStart.texts(content).toString(), AppStart.texts(content).containsAll(listOf("本机号码一键登录", "139****1111", "一键登录")))
        // Collects every CheckBox depth-first; the page has exactly one, the agreement.
        fun boxes(v: View): List<CheckBox> = if (v is CheckBox) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } }.orEmpty()
        boxes(content).single().isChecked = true
        page.findViewById<View>(1007).performClick()

        toast("登录成功")
        // A successful one-tap login closes JVAuthActivity and signs in the seeded user with its
        // backend token.
        assertTrue(auth.isFinishing)
        assertEquals(AppStart.USER_ID, session("user_id"))
        assertEquals(user("id", AppStart.USER_ID)!!.get("token").asString, session("user_token"))
        assertEquals("星海玩家", drawerName(main))
    }

    @Test
    fun withoutQqOrWeChatTheLoginScreenSaysSo() {
        val login = AppStart.loginScreen(AppStart.toHome())
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true

        tap(login.findViewById(R.id.tv_qq))
        // Without either app installed, each button only toasts and no login takes place.
        toast("未检测到QQ，请确认是否已安装")
        tap(login.findViewById(R.id.tv_wx))
        toast("未检测到微信，请确认是否已安装")
        assertEquals(false, CommonUtils.userConfig["user_login_state", false])
    }

    @Test
    fun aNewQqAccountMustBindAPhoneAndThenIsLoggedIn() {
        val (main, login) = loginWith("com.tencent.mobileqq", R.id.tv_qq)

        // the QQ app signs the user in and answers
        val asked = askedFrom(login, "com.tencent.open.agent.AgentActivity")
        // The login screen asked the QQ agent for a result; answering with ret 0, an openid and an
        // access token stands for a QQ sign-in.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("key_response", """{"ret":0,"openid":"QQ-OPENID-1","access_token":"qq-at-1"}"""))

        // An account QQ has not seen before is sent to the bind-phone screen, started for a
        // result.
        val bindAsked = askedFrom(login, BindPhoneForThirdActivity::class.java.name)
        val bind = Robolectric.buildActivity(BindPhoneForThirdActivity::class.java, bindAsked.intent).setup().get()
        // The must-bind hint shows and tv_bind_no is hidden for this account.
        assertEquals(View.VISIBLE, bind.findViewById<View>(R.id.tv_bind_must_hint).visibility)
        assertEquals(View.GONE, bind.findViewById<View>(R.id.tv_bind_no).visibility)
        val phone = "13700003333"
        type(bind, R.id.et_phone, phone)
        tap(bind.findViewById(R.id.tv_get_code))
        toast("验证码发送成功")
        // The bind code is kept under the bind purpose, apart from login codes.
        val code = server.smsCode(phone, "bind")!!
        type(bind, R.id.et_code, if (code == "111111") "222222" else "111111")
        tap(bind.findViewById(R.id.btn_bind_phone))
        toast("验证码错误或已失效")
        type(bind, R.id.et_code, code)
        tap(bind.findViewById(R.id.btn_bind_phone))
        toast("绑定成功")
        // On success the bind screen sets result code 2000, and the same code is handed back to
        // the login screen.
        assertEquals(2000, shadowOf(bind).resultCode)

        shadowOf(login).receiveResult(bindAsked.intent, 2000, null)
        toast("登录成功")
        // The new user carries the QQ access token as its qq_id and the phone just bound.
        val made = user("qq_id", "qq-at-1")!!
        assertEquals(phone, made.get("phone").asString)
        assertEquals(made.get("id").asString, session("user_id"))
        // A new user without a nickname shows as 用户 followed by its id.
        assertEquals("用户" + made.get("id").asString, drawerName(main))
    }

    @Test
    fun weChatLogsInTheAccountItIsBoundTo() {
        val (main, login) = loginWith("com.tencent.mm", R.id.tv_wx)

        // WeChat opens, signs the user in and answers through the app's wxapi activity
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
        // SendAuth.Resp writes its fields into the bundle in the form WeChat delivers them.
        val answer = Bundle().also { SendAuth.Resp().apply { code = "wx-9001" }.toBundle(it) }
        // WXCallbackActivity is built with an intent naming the app's WXEntryActivity and carrying
        // the sign-in answer.
        Robolectric.buildActivity(WXCallbackActivity::class.java,
            Intent().setClassName(app, "com.quamedex.zhw.lite.wxapi.WXEntryActivity").putExtras(answer)).setup()

        toast("登录成功")
        // Code wx-9001 leads to the seeded user, so that user is the one logged in.
        assertEquals(AppStart.USER_ID, session("user_id"))
        assertEquals("星海玩家", drawerName(main))
    }

    @Test
    fun logOutFromTheSettingsClearsTheSessionAndTheHomeShowsNoUser() {
        val main = AppStart.toHome()
        // logIn completes a login first, so the settings row opens settings instead of the login
        // screen.
        AppStart.logIn(AppStart.loginScreen(main))
        tap(main.findViewById(R.id.tv_setting))
        val settings = AppStart.open(SettingActivity::class.java)

        tap(settings.findViewById(R.id.tv_exit))
        AppStart.dialogOf<LoginOutDialog>(settings).requireView().findViewById<View>(R.id.btn_sure).performClick()

        // Confirming logout sends the user back to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // The default here is true, so reading false shows the flag was written and not just
        // missing.
        assertEquals(false, CommonUtils.userConfig["user_login_state", true])
        assertEquals("", session("user_token"))
        assertEquals("", App.memoryCacheVO.userToken)
        // The alias removal finishes later, so it is awaited.
        waitFor("the alias deleted") { app.getSharedPreferences("jpush", 0).takeIf { !it.contains("alias") } }
        waitFor("the logged-out drawer") { drawerName(main).takeIf { it == "未登录" } }
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_ordering).visibility)
    }

    @Test
    fun deletingTheAccountOpensItsCancelPageWhichDeletesItAndLogsOut() {
        // The session is restored before the start, so the settings row opens settings directly.
        AppStart.restoreSession()
        val main = AppStart.toHome()
        tap(main.findViewById(R.id.tv_setting))
        val settings = AppStart.open(SettingActivity::class.java)

        tap(settings.findViewById(R.id.rl_delete_account))
        AppStart.dialogOf<AccountDeleteDialog>(settings).requireView().findViewById<View>(R.id.btn_delete).performClick()
        val web = AppStart.open(WebActivity::class.java)
        val page = web.binding.webView.url
        // The cancel page's URL carries the token both in the path and in the query.
        assertEquals("${server.baseUrl}/Appv3/User/cancelIndex/token/${AppStart.USER_TOKEN}?token=${AppStart.USER_TOKEN}", page)
        // readText fetches the page over HTTP from the backend.
        assertTrue(URL(page).readText().contains("注销账号 139****1111"))

        // what the page's button does: the server deletes the account, then the page calls the app's bridge
        assertTrue(URL("$page&confirm=1").readText().contains("\"status\":1"))
        // logoutNative is called directly, as the page's bridge call would, and clears the login
        // as a logout does.
        web.logoutNative()

        // The backend no longer holds the user.
        assertNull(user("id", AppStart.USER_ID))
        assertEquals(false, CommonUtils.userConfig["user_login_state", true])
        waitFor("the logged-out drawer") { drawerName(main).takeIf { it == "未登录" } }
    }
}
