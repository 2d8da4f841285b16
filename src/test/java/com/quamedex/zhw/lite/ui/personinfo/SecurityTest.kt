/*
 * Robolectric tests for the security settings: changing or binding the phone, setting, changing
 * and resetting the pay password, and binding and unbinding Alipay. Each flow starts from a
 * settings row and asks for codes through the screen. It reads the code the server recorded for a
 * phone and purpose through server.smsCode, then types it back. Failure cases come first and must
 * leave the user record unchanged. Success is then checked on the record and, where shown, on the
 * settings row after AppStart.comeBackTo.
 */
package com.quamedex.zhw.lite.ui.personinfo

import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.AppStart.tap
import com.quamedex.zhw.lite.AppStart.texts
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.personinfo.ProfileTest.Companion.ID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Modify the phone (job 28), the pay password (job 29) and Alipay (job 30), from the settings. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest : StandInTest() {

    companion object {
        /**
         * This is the phone already bound to the user record, shown masked as 139****1111. Codes
         * for the old phone, for the pay password reset and for Alipay are all sent to it.
         */
        const val PHONE = "13900001111"
    }

    @Test
    fun modifyingThePhoneTakesACodeToTheOldPhoneThenOneToTheNewAndRefusesAWrongCode() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_phone))
        val modify = AppStart.open(ModifyPhoneActivity::class.java)
        assertEquals("当前绑定手机号：139****1111", modify.binding.tvBinderPhone.text.toString())

        tap(modify.binding.tvGetCode)
        waitForToast("验证码发送成功")
        val oldCode = server.smsCode(PHONE, "modify_phone_old")!!
        // Picks a six-digit code that surely differs from the real one: 111111 unless the real
        // code is 111111, in which case 222222.
        type(modify.binding.etCode, if (oldCode == "111111") "222222" else "111111")
        tap(modify.binding.btnNext)
        waitForToast("验证码错误")
        // After a wrong code the screen stays on the old-phone step, so the new-phone field
        // remains hidden.
        assertEquals(android.view.View.GONE, modify.binding.etBindedPhone.visibility)

        type(modify.binding.etCode, oldCode)
        tap(modify.binding.btnNext)
        AppStart.waitFor("the new phone step") { modify.binding.tvBinderPhone.text.takeIf { it == "请输入新手机号" } }
        type(modify.binding.etBindedPhone, "13700002222")
        tap(modify.binding.tvGetCode)
        // The code for the new phone is sent under the purpose modify_phone_new, apart from the
        // old phone's code. Waiting until the server holds it avoids typing before the request
        // lands.
        AppStart.waitFor("a code to the new phone") { server.smsCode("13700002222", "modify_phone_new") }
        type(modify.binding.etCode, server.smsCode("13700002222", "modify_phone_new")!!)
        tap(modify.binding.btnNext)
        waitForToast("绑定成功")
        assertEquals("13700002222", user.get("phone").asString)

        AppStart.comeBackTo(settings)
        assertEquals(listOf("手机号", "137****2222"), texts(settings.findViewById(R.id.rl_phone)))
    }

    @Test
    fun aUserWithoutAPhoneBindsOneFromTheSettings() {
        // With an empty phone the row shows only its label, and tapping it opens BindPhoneActivity
        // rather than ModifyPhoneActivity.
        user.addProperty("phone", "")
        val settings = settings()
        assertEquals(listOf("手机号"), texts(settings.findViewById(R.id.rl_phone)))
        tap(settings.findViewById(R.id.rl_phone))
        val bind = AppStart.open(BindPhoneActivity::class.java)
        type(bind.binding.etPhone, "13700002222")
        tap(bind.binding.tvGetCode)
        waitForToast("验证码发送成功")
        type(bind.binding.etCode, server.smsCode("13700002222", "bind")!!)
        tap(bind.binding.btnBindPhone)
        waitForToast("绑定成功")
        assertEquals("13700002222", user.get("phone").asString)
        AppStart.comeBackTo(settings)
        assertEquals(listOf("手机号", "137****2222"), texts(settings.findViewById(R.id.rl_phone)))
    }

    @Test
    fun aPayPasswordIsSetTwiceAlikeAndKeptAsSent() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_pay_password))
        val set = AppStart.open(SetPayPasswordActivity::class.java)
        type(set.binding.etPayPassword, "123456")
        // A second entry differing by one digit is refused with 密码前后不一致, before the matching pair
        // is sent.
        type(set.binding.etPayPasswordAgain, "123457")
        tap(set.binding.tvSetPwd)
        waitForToast("密码前后不一致")

        type(set.binding.etPayPasswordAgain, "123456")
        tap(set.binding.tvSetPwd)
        waitForToast("设置支付密码成功")
        // The password is stored exactly as typed. The memory cache's token must match the
        // record's token, so setting a password keeps the session.
        assertEquals("123456", user.get("pay_password").asString)
        assertEquals(user.get("token").asString, App.memoryCacheVO.userToken)

        // the row now changes it
        tap(settings.findViewById(R.id.rl_pay_password))
        // Once a pay password exists, the same row leads to the change screen instead of the setup
        // screen.
        AppStart.open(ModifyPayPasswordActivity::class.java)
    }

    @Test
    fun changingThePayPasswordChecksTheOldOneAndEndsTheSession() {
        user.addProperty("pay_password", "135790")
        val settings = settings()
        tap(settings.findViewById(R.id.rl_pay_password))
        val modify = AppStart.open(ModifyPayPasswordActivity::class.java)
        type(modify.binding.etOldPassword, "135799")
        type(modify.binding.etNewPassword, "246802")
        tap(modify.binding.btnSubmit)
        // A wrong old password is refused, and the stored password stays "135790".
        waitForToast("原支付密码错误")
        assertEquals("135790", user.get("pay_password").asString)

        type(modify.binding.etOldPassword, "135790")
        tap(modify.binding.btnSubmit)
        waitForToast("修改支付密码成功，需要重新登录")
        assertEquals("246802", user.get("pay_password").asString)
        // A successful change logs the user out. Opening MainActivity shows the login state
        // cleared, and the record's token no longer equals the token the session started with.
        AppStart.open(MainActivity::class.java)
        assertEquals(false, CommonUtils.userConfig.get("user_login_state", true))
        assertNotEquals(AppStart.USER_TOKEN, user.get("token").asString)
    }

    @Test
    fun aForgottenPayPasswordIsResetWithTheCodeSentToTheBoundPhone() {
        user.addProperty("pay_password", "135790")
        val settings = settings()
        tap(settings.findViewById(R.id.rl_pay_password))
        val modify = AppStart.open(ModifyPayPasswordActivity::class.java)
        tap(modify.binding.tvForgetPassword)
        val forget = AppStart.open(ForgetPayPasswordActivity::class.java)

        type(forget.binding.etPhone, "13700002222")
        tap(forget.binding.tvGetCode)
        // The reset sends a code only to the bound phone. Any other number is refused before a
        // code is requested.
        waitForToast("手机号与绑定的手机号不一致")
        type(forget.binding.etPhone, PHONE)
        tap(forget.binding.tvGetCode)
        val code = AppStart.waitFor("the code") { server.smsCode(PHONE, "pay_password") }
        // The same trick as in the phone test gives a code that never matches. The wrong code must
        // leave the old password in place.
        type(forget.binding.etCode, if (code == "111111") "222222" else "111111")
        type(forget.binding.etPassword, "864200")
        tap(forget.binding.tvConfirm)
        waitForToast("验证码错误")
        assertEquals("135790", user.get("pay_password").asString)

        type(forget.binding.etCode, code)
        tap(forget.binding.tvConfirm)
        waitForToast("重置支付密码成功")
        assertEquals("864200", user.get("pay_password").asString)
    }

    @Test
    fun alipayBindsWithTheCodeAndThePayPasswordAndUnbindsAfterTheQuestion() {
        // Binding Alipay needs a pay password and a verified identity. The bind screen shows the
        // record's real name.
        user.apply {
            addProperty("pay_password", "135790")
            addProperty("real_name", "张三")
            addProperty("id_card", ID)
        }
        val settings = settings()
        tap(settings.findViewById(R.id.rl_ali_pay_bind))
        val bind = AppStart.open(BindAlipayActivity::class.java)
        assertEquals("张三", bind.binding.tvAliFactName.text.toString())
        tap(bind.binding.tvGetCode)
        waitForToast("验证码发送成功")
        type(bind.binding.etAliAccount, "zhangsan@example.com")
        // The code comes from the bound PHONE under the purpose bind_alipay, since no phone is
        // typed on this screen.
        type(bind.binding.etCode, server.smsCode(PHONE, "bind_alipay")!!)
        type(bind.binding.etPayPwd, "135790")
        tap(bind.binding.tvBind)
        waitForToast("绑定成功")
        assertEquals("zhangsan@example.com", user.get("alipay").asString)

        // With an account bound, the same row opens the unbind screen instead. Unbinding takes
        // effect only after the question dialog's button, and it clears alipay to "".
        tap(settings.findViewById(R.id.rl_ali_pay_bind))
        val unbind = AppStart.open(UnBindAlipayActivity::class.java)
        assertEquals("zhangsan@example.com", unbind.binding.tvAlipayAccount.text.toString())
        tap(unbind.binding.tvUnbind)
        val question = AppStart.dialogOf<UnbindAlipayQsDialog>(unbind)
        tap(question.requireView().findViewById(R.id.btn_unbind))
        waitForToast("解绑成功")
        assertTrue(unbind.isFinishing)
        assertEquals("", user.get("alipay").asString)
    }
}
