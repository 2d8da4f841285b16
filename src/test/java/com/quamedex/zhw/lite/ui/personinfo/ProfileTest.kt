package com.quamedex.zhw.lite.ui.personinfo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import backend.StandInServer
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.AppStart.tap
import com.quamedex.zhw.lite.AppStart.texts
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.main.PermissionDialog
import com.quamedex.zhw.lite.AppStart.seededUser
import com.quamedex.zhw.lite.ui.personinfo.SettingsTest.Companion.settings
import com.quamedex.zhw.lite.ui.personinfo.SettingsTest.Companion.type
import com.quamedex.zhw.lite.widget.wheel.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile (job 26) from the drawer's head; real name and liveness (job 27) from the settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun backend() {
            server = AppStart.serve()
        }

        /** A well-formed ID number (check character X) of someone born 1949-12-31. */
        const val ID = "11010519491231002X"
    }

    @Before
    fun seed() {
        AppStart.serve()
    }

    private fun profile(): PersonInfoActivity {
        AppStart.restoreSession()
        return AppStart.fromDrawer(R.id.iv_left_menu_head, PersonInfoActivity::class.java)
    }

    @Test
    fun theHeadOpensTheProfileWithTheUsersData() {
        val profile = profile()
        val row = { id: Int -> texts(profile.findViewById(id)) }
        assertEquals(listOf("昵称", "星海玩家"), row(R.id.rl_alias))
        assertEquals(listOf("性别", "男"), row(R.id.rl_sex))
        assertEquals(listOf("生日", "1995-06-18"), row(R.id.rl_birthday))
        assertEquals(listOf("手机号", "139****1111"), row(R.id.rl_phone))
        assertEquals(listOf("真实姓名"), row(R.id.rl_name))
    }

    @Test
    fun nicknameChangesAndAnEmptyOneIsRefused() {
        val profile = profile()
        tap(profile.findViewById(R.id.rl_alias))
        val dialog = AppStart.dialogOf<AliasDialog>(profile)
        type(dialog.requireView().findViewById(R.id.et_alias), "   ")
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        AppStart.waitForToast("请输入昵称")
        assertTrue(dialog.isAdded)

        type(dialog.requireView().findViewById(R.id.et_alias), " 远征舰长 ")
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        AppStart.waitForToast("昵称修改成功")
        assertEquals("远征舰长", seededUser().get("nickname").asString)
        AppStart.waitFor("the new nickname") { profile.binding.tvAlias.text.takeIf { it == "远征舰长" } }
    }

    @Test
    fun sexChangesOnTheWheel() {
        val profile = profile()
        tap(profile.findViewById(R.id.rl_sex))
        val dialog = AppStart.dialogOf<SexSelectDialog>(profile)
        dialog.requireView().findViewById<WheelView>(R.id.wv_sex).currentItem = 1
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        AppStart.waitForToast("性别修改成功")
        assertEquals("2", seededUser().get("sex").asString)
        AppStart.waitFor("the new sex") { profile.binding.tvSex.text.takeIf { it == "女" } }
    }

    @Test
    fun birthdayFollowsTheRealNameOnceVerified() {
        val profile = profile()
        tap(profile.findViewById(R.id.rl_birthday))
        var dialog = AppStart.dialogOf<BirthDayVerifyDialog>(profile)
        assertEquals("去实名", dialog.requireView().findViewById<TextView>(R.id.btn_ok).text.toString())
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        assertEquals(RealNameVerifyActivity::class.java.name, shadowOf(profile).nextStartedActivityForResult.intent.component!!.className)

        seededUser().addProperty("id_card", ID)
        seededUser().addProperty("real_name", "张三")
        tap(profile.findViewById(R.id.rl_birthday))
        dialog = AppStart.waitFor("the sync dialog") {
            profile.supportFragmentManager.fragments.filterIsInstance<BirthDayVerifyDialog>().firstOrNull { it.view != null && it.requireView().findViewById<TextView>(R.id.btn_ok).text == "好的" }
        }
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        AppStart.waitForToast("生日更新成功")
        assertEquals("1949-12-31", profile.binding.tvBirthday.text.toString())
        assertEquals("1949-12-31", seededUser().get("birthday").asString)
    }

    @Test
    fun aWellFormedNameAndIdVerifyAndTheSettingRowSaysSo() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_verify))
        tap(AppStart.dialogOf<RealNameNoticeDialog>(settings).requireView().findViewById(R.id.btn_go))
        val verify = AppStart.opened(settings, RealNameVerifyActivity::class.java)
        AppStart.waitFor("the guide") { verify.binding.tvVerifyGuide.text.takeIf { it == "为什么要实名认证？" } }

        type(verify.binding.editName, "张三")
        type(verify.binding.editCardId, ID.lowercase())
        tap(verify.binding.btnSubmit)
        AppStart.waitForToast("实名认证成功")
        assertTrue(verify.isFinishing)
        assertEquals(1000, shadowOf(verify).resultCode)
        assertEquals(ID, seededUser().get("id_card").asString)

        AppStart.comeBackTo(settings)
        assertEquals(listOf("实名认证", "已认证"), texts(settings.findViewById(R.id.rl_verify)))
    }

    @Test
    fun malformedOrUnderageIdNumbersAreRefused() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_verify))
        tap(AppStart.dialogOf<RealNameNoticeDialog>(settings).requireView().findViewById(R.id.btn_go))
        val verify = AppStart.opened(settings, RealNameVerifyActivity::class.java)
        type(verify.binding.editName, "张三")
        mapOf(
            "110105194912310021" to "身份证号码格式不正确", // wrong check character
            "11010519491331002X" to "身份证号码格式不正确", // no 13th month
            "1101051949123100" to "身份证号码格式不正确",
            "110105201801010015" to "身份证未满18岁，认证失败",
        ).forEach { (id, refusal) ->
            type(verify.binding.editCardId, id)
            tap(verify.binding.btnSubmit)
            AppStart.waitForToast(refusal)
        }
        assertEquals("", seededUser().get("id_card").asString)
        assertEquals(false, CommonUtils.userConfig.get("user_verify", false))
    }

    @Test
    fun livenessFailsOnThisHostAsTheCodeHandlesIt() {
        seededUser().addProperty("id_card", ID)
        AppStart.restoreSession()
        // as the order and recharge screens start it
        val intent = Intent(RuntimeEnvironment.getApplication(), LivenessActivity::class.java)
            .putExtra("verify_id", "77").putExtra("token", AppStart.USER_TOKEN).putExtra("userName", "张三")
        val liveness = Robolectric.buildActivity(LivenessActivity::class.java, intent).setup().get()
        assertTrue(texts(liveness.window.decorView).contains("已认证用户：张三"))

        liveness.onLivenessAuth()
        tap(AppStart.dialogOf<PermissionDialog>(liveness).requireView().findViewById(R.id.btn_agree))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        liveness.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

        AppStart.waitForToast("验证失败，请稍后再试！")
        assertTrue(liveness.isFinishing)
        assertEquals(null, seededUser().get("face_verified"))
    }
}
