/*
 * Drives the settings screen and the screens it opens under Robolectric. Each test first restores
 * the saved session and profile, opens the home and taps a drawer row. It then checks the row
 * texts and which activity or dialog each tap starts. It also checks the `user` record after the
 * quick-pay and youth-mode password flows. `waitForToast` clears the collected toasts after each
 * match, so several waits for the same text in one test each need a new toast.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import cn.jpush.android.api.JPushInterface
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.AppStart.tap
import com.quamedex.zhw.lite.AppStart.texts
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.LazyClick
import com.quamedex.zhw.lite.ui.main.SettingActivity
import com.quamedex.zhw.lite.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The seeded user logged in (the session and profile as the login saves them), then the drawer's [row]. */
internal fun <A : Activity> fromDrawer(row: Int, cls: Class<A>): A {
    // Both are restored before the home is opened, so that the home and everything opened from it
    // start with the user already signed in.
    AppStart.restoreSession()
    AppStart.restoreProfile()
    // The home's drawer row is found by id on the freshly opened home, then tapped;
    // `AppStart.open` then hands back the screen of class `cls` that the tap started.
    tap(AppStart.toHome().findViewById(row))
    return AppStart.open(cls)
}

/**
 * The same path, fixed to the drawer's settings row.
 */
internal fun settings() = fromDrawer(R.id.tv_setting, SettingActivity::class.java)

/**
 * The cast throws ClassCastException for any view that is not an EditText, so only input fields
 * may be passed.
 */
internal fun type(view: View, text: String) = (view as EditText).setText(text)

/** Waits for a toast saying [text]; the toasts shown so far are then forgotten. */
internal fun waitForToast(text: String) {
    // The lambda yields null while the toast is missing, which `waitFor` treats as not yet; when
    // it gives up, its AssertionError is replaced by one listing the toasts that did appear.
    try {
        AppStart.waitFor("toast") { text.takeIf { it in AppStart.toasts() } }
    } catch (e: AssertionError) {
        throw AssertionError("no toast \"$text\"; shown: ${AppStart.toasts()}")
    }
    // Forgetting the toasts means a later wait for the same text needs a fresh toast rather than
    // matching this one again.
    ShadowToast.reset()
}

/** Settings (job 10), anti-addiction and youth mode (job 31), privacy and permissions (job 32), from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StandInTest() {

    @Test
    fun everyRowHasItsWordAndReachesItsScreenOrDialog() {
        val settings = settings()
        // Gives the texts inside a row, in view order: for example the label and then the masked
        // phone.
        val row = { id: Int -> texts(settings.findViewById(id)) }
        assertEquals(listOf("手机号", "139****1111"), row(R.id.rl_phone))
        assertEquals(listOf("实名认证", "未认证"), row(R.id.rl_verify))
        assertEquals(listOf("检查更新", "v1.4.5"), row(R.id.rl_check_version))
        assertEquals("免密支付", settings.binding.switchQuickPay.text)
        // `mapOf` keeps insertion order, so the rows are tapped in the order listed and the
        // real-name row comes last.
        val opens = mapOf(
            R.id.rl_person_info to PersonInfoActivity::class.java,
            R.id.rl_phone to ModifyPhoneActivity::class.java,
            R.id.rl_pay_password to SetPayPasswordActivity::class.java,
            R.id.rl_quick_pay to SetPayPasswordActivity::class.java,
            R.id.rl_anti_indulge_young to AntiIndulgeYoungActivity::class.java,
            R.id.rl_policy to PrivacyActivity::class.java,
            // Alipay needs the real name first
            R.id.rl_ali_pay_bind to RealNameVerifyActivity::class.java,
        )
        // The quick-pay row may have no text of its own, since its label is the switch's text
        // checked above; every other row must show some text.
        opens.forEach { (id, screen) ->
            assertTrue(texts(settings.findViewById(id)).isNotEmpty() || id == R.id.rl_quick_pay)
            tap(settings.findViewById(id))
            // `nextStartedActivity` removes one started intent per call, so each tap is matched
            // against exactly the intent it started; `!!` fails on an intent without a component.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        // The real-name row was the last one tapped in the loop, and its toast is still among
        // those collected.
        waitForToast("请先实名认证")

        tap(settings.findViewById(R.id.rl_verify))
        // Each dialog is dismissed before the next tap, so the following row is tapped on the
        // settings screen itself.
        AppStart.dialogOf<RealNameNoticeDialog>(settings).dismiss()
        tap(settings.findViewById(R.id.rl_delete_account))
        AppStart.dialogOf<AccountDeleteDialog>(settings).dismiss()
        tap(settings.findViewById(R.id.rl_anti_indulge))
        // Takes the started detail screen, so the version-check toast is waited for with nothing
        // else pending.
        AppStart.open(AntiIndulgeDetailActivity::class.java)
        tap(settings.findViewById(R.id.rl_check_version))
        waitForToast("最新版本，无需更新")
    }

    @Test
    fun quickPayAsksForThePayPasswordAndTakesOnlyTheRightOne() {
        // The pay password is set on the user before the screen opens, so the dialog has a known
        // correct value, 135790.
        user.addProperty("pay_password", "135790")
        val settings = settings()
        assertFalse(settings.binding.switchQuickPay.isChecked)

        // a finger on the row: the switch over it leaves the tap to the row
        val row = settings.findViewById<View>(R.id.rl_quick_pay)
        // Moves the main looper's clock forward by LazyClick's interval, so the touch below comes
        // a full interval after any earlier click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LazyClick.LAZY_CLICK_INTERVAL))
        // A real down-and-up pair at the row's centre (downTime, eventTime and metaState all 0)
        // reaches the row the way a finger would, which `performClick` on the row would not test.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.width / 2f, row.height / 2f, 0))
        }
        val dialog = AppStart.dialogOf<PayPasswordDialog>(settings)
        // The switch stays off while the dialog is open; only a correct password may turn it on.
        assertFalse(settings.binding.switchQuickPay.isChecked)
        type(dialog.requireView().findViewById(R.id.et_pay_password), "000000")
        tap(dialog.requireView().findViewById(R.id.btn_pay))
        waitForToast("支付密码不正确")
        // A wrong password keeps the dialog open, and the user's `rent_verify` stays 1.
        assertTrue(dialog.isAdded)
        assertEquals(1, user.get("rent_verify").asInt)

        type(dialog.requireView().findViewById(R.id.et_pay_password), "135790")
        tap(dialog.requireView().findViewById(R.id.btn_pay))
        waitForToast("免密切换成功")
        assertTrue(settings.binding.switchQuickPay.isChecked)
        // After the right password, `rent_verify` drops from 1 to 0, matching the checked switch.
        assertEquals(0, user.get("rent_verify").asInt)
        // the switch hands out a new token, which the app keeps
        assertEquals(user.get("token").asString, CommonUtils.userConfig.get("user_token", ""))
    }

    @Test
    fun antiAddictionDetailShowsTheUserAndYouthModeTurnsOnAndOffWithItsPassword() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_anti_indulge))
        val adult = AppStart.open(AntiIndulgeDetailActivity::class.java)
        // The user has no real name, so the daily-hours limit row is hidden.
        assertEquals("未实名", adult.binding.tvIsFact.text.toString())
        assertEquals(View.GONE, adult.binding.llDayHourLimit.visibility)

        tap(settings.findViewById(R.id.rl_anti_indulge_young))
        val page = AppStart.open(AntiIndulgeYoungActivity::class.java)
        // The youth-mode text is empty until the page's data arrives, so the assertions wait for
        // it.
        AppStart.waitFor("youth mode info") { page.binding.tvAntiIndulgeYoung.text.takeIf { it.isNotEmpty() } }
        assertEquals("青少年模式未开启", page.binding.tvAntiIndulgeYoung.text.toString())
        assertEquals("工作日每日可租号1.0小时", page.binding.tvOrderHourDay.text.toString())

        // on: the agreement first, then a new password twice
        tap(page.binding.btnAntiIndulgeYoung)
        // Tapping the button first shows the agreement dialog; its agree view leads on to the
        // password screen.
        tap(AppStart.dialogOf<AntiIndulgeYoungAgreeDialog>(page).requireView().findViewById(R.id.tv_agree))
        var password = AppStart.open(AntiIndulgeYoungPasswordActivity::class.java)
        type(password.binding.etPwd, "2468")
        // Typing the matching second entry is enough to finish; no confirm button is tapped.
        type(password.binding.etPwd2, "2468")
        waitForToast("青少年模式已开启")
        assertEquals(1, user.get("young_open").asInt)
        // Returns to the youth-mode page, whose text is only checked once it has refreshed to the
        // on state.
        AppStart.comeBackTo(page)
        AppStart.waitFor("youth mode on") { page.binding.tvAntiIndulgeYoung.text.takeIf { it == "青少年模式已开启" } }

        // youth mode brings its limits into the anti-addiction detail
        tap(settings.findViewById(R.id.rl_anti_indulge))
        val limited = AppStart.open(AntiIndulgeDetailActivity::class.java)
        // With youth mode on, the detail now shows the 1.0-hour daily limit and the 200.0 monthly
        // recharge limit.
        assertEquals("1.0时", limited.binding.tvDayHourLimit.text.toString())
        assertEquals("200.0元", limited.binding.tvRechargeMonthLimit.text.toString())

        // 《修改或重置密码》: the SMS code the screen takes (four digits), then a new password twice
        val reset = page.binding.tvChangeOrResetPassword
        (reset.text as Spanned).getSpans(0, reset.text.length, ClickableSpan::class.java).single().onClick(reset)
        // The reset link is a ClickableSpan inside the text, so it is clicked directly; `single()`
        // fails if the text holds no span or more than one.
        password = AppStart.open(AntiIndulgeYoungPasswordActivity::class.java)
        tap(password.binding.btnGetCode)
        waitForToast("验证码发送成功")
        // Reads the code the server issued for the user's phone under the "young" purpose; `!!`
        // fails if no code was sent.
        type(password.binding.etPhonePwd, server.smsCode(AppStart.USER_PHONE, "young")!!)
        // The new-password fields only show once the code is accepted.
        AppStart.waitFor("the new password's page") { password.binding.etPwd.isShown.takeIf { it } }
        type(password.binding.etPwd, "8642")
        type(password.binding.etPwd2, "8642")
        waitForToast("密码设置成功")

        // off: the old password is refused, the new one turns it off
        tap(page.binding.btnAntiIndulgeYoung)
        password = AppStart.open(AntiIndulgeYoungPasswordActivity::class.java)
        type(password.binding.etPwd, "2468")
        // The old password 2468 is refused, and `young_open` stays 1 until the new one, 8642, is
        // typed.
        waitForToast("密码错误")
        assertEquals(1, user.get("young_open").asInt)
        type(password.binding.etPwd, "8642")
        waitForToast("青少年模式已关闭")
        assertEquals(0, user.get("young_open").asInt)
    }

    @Test
    fun privacySwitchStopsAndResumesPushAndItsRowsOpenThePolicyAndThePermissions() {
        val app = RuntimeEnvironment.getApplication()
        val settings = settings()
        tap(settings.findViewById(R.id.rl_policy))
        val privacy = AppStart.open(PrivacyActivity::class.java)
        assertEquals(listOf("隐私政策"), texts(privacy.findViewById(R.id.rl_privacy)))
        // Push starts switched on; each click below toggles both the switch and the push SDK's
        // stopped state.
        assertTrue(privacy.binding.switchJpush.isChecked)

        privacy.binding.switchJpush.performClick()
        assertTrue(JPushInterface.isPushStopped(app))
        assertFalse(privacy.binding.switchJpush.isChecked)
        privacy.binding.switchJpush.performClick()
        assertFalse(JPushInterface.isPushStopped(app))

        privacy.findViewById<View>(R.id.rl_privacy).performClick()
        val web = shadowOf(privacy).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The privacy row opens WebActivity with the policy address from the string resource as
        // its "link" extra.
        assertEquals(app.getString(R.string.user_privacy_protocol), web.getStringExtra("link"))

        privacy.findViewById<View>(R.id.rl_permission).performClick()
        val permissions = AppStart.open(PermissionActivity::class.java)
        // the phone state was allowed at the start; the camera and storage were never asked for
        val state = { id: Int -> texts(permissions.findViewById(id)) }
        assertEquals(listOf("相机", "权限设置"), state(R.id.rl_camera))
        assertEquals(listOf("电话", "已允许"), state(R.id.rl_phone))
        assertEquals(listOf("存储", "权限设置"), state(R.id.rl_read))
    }
}
