/*
 * Robolectric tests that drive the profile and real-name screens through their own views. Each
 * test opens a screen by tapping: the drawer head for the profile, or a settings row for
 * verification. It then types into fields, taps buttons and waits for the toast the screen shows.
 * Results are checked in two places: the user record in `user`, and the local settings in
 * CommonUtils.userConfig. Checks on views that change after a reply go through AppStart.waitFor,
 * with a block that stays null (via takeIf) until the expected value appears.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.entity.LocalMedia
import java.net.URL
import com.quamedex.zhw.lite.Album
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.AppStart.tap
import com.quamedex.zhw.lite.AppStart.texts
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.luck.picture.lib.R as PictureR
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.LazyClick
import com.quamedex.zhw.lite.ui.main.PermissionDialog
import com.quamedex.zhw.lite.widget.wheel.view.WheelView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile (job 26) from the drawer's head; real name and liveness (job 27) from the settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : StandInTest() {

    /**
     * ID is also imported by SecurityTest. Its digits 7 to 14, "19491231", are the birth date that
     * the birthday sync turns into "1949-12-31".
     */
    companion object {
        /** A well-formed ID number (check character X) of someone born 1949-12-31. */
        const val ID = "11010519491231002X"
    }

    /**
     * Opens PersonInfoActivity by tapping the head image in the drawer, so every profile test
     * starts from the same route a user takes.
     */
    private fun profile() = fromDrawer(R.id.iv_left_menu_head, PersonInfoActivity::class.java)

    @Test
    fun theHeadOpensTheProfileWithTheUsersData() {
        val profile = profile()
        // Collects the texts of one row of the profile: its label followed by its value. A row
        // with no value yields only the label, as the unverified real-name row does.
        val row = { id: Int -> texts(profile.findViewById(id)) }
        assertEquals(listOf("昵称", "星海玩家"), row(R.id.rl_alias))
        assertEquals(listOf("性别", "男"), row(R.id.rl_sex))
        assertEquals(listOf("生日", "1995-06-18"), row(R.id.rl_birthday))
        assertEquals(listOf("手机号", "139****1111"), row(R.id.rl_phone))
        assertEquals(listOf("真实姓名"), row(R.id.rl_name))
    }

    @Test
    fun anAvatarFromTheAlbumIsUploadedKeptAndShown() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "head.png")
        // The fixed seed draws the same noise image on every run. The test later compares the
        // downloaded avatar with this file byte for byte.
        val random = java.util.Random(7)
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until 200) for (y in 0 until 200) setRGB(x, y, random.nextInt())
        }, "png", picture)
        Album.put(picture)
        // The album reads external storage, so both permissions are granted before the photo row
        // is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = profile()
        tap(profile.findViewById(R.id.rl_photo))
        tap(AppStart.dialogOf<ModifyHeadDialog>(profile).requireView().findViewById(R.id.tv_album))

        // the album (PictureSelector): the test's picture is there; pick it, then Complete
        val album = AppStart.open(PictureSelectorWeChatStyleActivity::class.java)
        val grid = album.findViewById<RecyclerView>(PictureR.id.picture_recycler)
        AppStart.waitFor("the album's picture") { grid.adapter?.itemCount?.takeIf { it == 2 } } // the camera tile and it
        AppStart.rows(grid)
        grid.getChildAt(1).findViewById<View>(PictureR.id.btnCheck).performClick()
        Thread.sleep(800) // the album takes a tap only 800 ms (of the wall clock) after its opening tap
        album.findViewById<View>(PictureR.id.picture_right).performClick()
        // The crop screen cannot cut on this host's bitmaps (Robolectric's legacy graphics; its
        // native graphics have no linux-arm64 runtime), so it answers as it does after a cut.
        val crop = shadowOf(album).nextStartedActivityForResult
        // The crop request carries the picked media list. The test marks the single item as cut
        // and points cutPath at a byte copy of the picture, so the uploaded bytes must equal
        // picture's bytes.
        val picked = crop.intent.getParcelableArrayListExtra<LocalMedia>("com.yalantis.ucrop.cuts")!!
        picked.single().apply { isCut = true; cutPath = File(app.cacheDir, "head_cut.png").also { picture.copyTo(it) }.path }
        // Returning RESULT_OK with the list under uCrop's output key makes the album finish as if
        // the crop had succeeded. This starts the upload that ends in the 修改成功 toast.
        shadowOf(album).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("com.yalantis.ucrop.OutputUriList", picked))

        waitForToast("修改成功")
        // The server's head_img URL must also be stored locally under user_photo_img, and
        // downloading it must give back the original bytes.
        val url = user.get("head_img").asString
        assertEquals(url, CommonUtils.userConfig.get("user_photo_img", ""))
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
        // shown from the server, in place of the default head
        AppStart.waitFor("the avatar shown") {
            (profile.binding.ivPhoto.drawable as? BitmapDrawable)?.takeIf { shadowOf(it.bitmap).createdFromResId != R.drawable.icon_default_head }
        }
    }

    @Test
    fun nicknameChangesAndAnEmptyOneIsRefused() {
        val profile = profile()
        tap(profile.findViewById(R.id.rl_alias))
        val dialog = AppStart.dialogOf<AliasDialog>(profile)
        // A nickname of only spaces is refused with 请输入昵称, and the dialog stays added so the user
        // can retry.
        type(dialog.requireView().findViewById(R.id.et_alias), "   ")
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        waitForToast("请输入昵称")
        assertTrue(dialog.isAdded)

        // Surrounding spaces are trimmed: " 远征舰长 " is stored and shown as "远征舰长".
        type(dialog.requireView().findViewById(R.id.et_alias), " 远征舰长 ")
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        waitForToast("昵称修改成功")
        assertEquals("远征舰长", user.get("nickname").asString)
        AppStart.waitFor("the new nickname") { profile.binding.tvAlias.text.takeIf { it == "远征舰长" } }
    }

    @Test
    fun sexChangesOnTheWheel() {
        val profile = profile()
        tap(profile.findViewById(R.id.rl_sex))
        val dialog = AppStart.dialogOf<SexSelectDialog>(profile)
        // Wheel item 1 is sent as sex "2" and shown as 女. The profile started at 男.
        dialog.requireView().findViewById<WheelView>(R.id.wv_sex).currentItem = 1
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        waitForToast("性别修改成功")
        assertEquals("2", user.get("sex").asString)
        AppStart.waitFor("the new sex") { profile.binding.tvSex.text.takeIf { it == "女" } }
    }

    @Test
    fun birthdayFollowsTheRealNameOnceVerified() {
        val profile = profile()
        tap(profile.findViewById(R.id.rl_birthday))
        var dialog = AppStart.dialogOf<BirthDayVerifyDialog>(profile)
        // While the user has no ID number, the birthday dialog offers 去实名. Its button starts
        // RealNameVerifyActivity for a result rather than changing the date.
        assertEquals("去实名", dialog.requireView().findViewById<TextView>(R.id.btn_ok).text.toString())
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        assertEquals(RealNameVerifyActivity::class.java.name, shadowOf(profile).nextStartedActivityForResult.intent.component!!.className)

        // Once id_card and real_name are on the record, the same row shows a dialog whose button
        // reads 好的 instead.
        user.addProperty("id_card", ID)
        user.addProperty("real_name", "张三")
        tap(profile.findViewById(R.id.rl_birthday))
        dialog = AppStart.waitFor("the sync dialog") {
            // The first dialog may still be among the fragments. Filtering on a created view whose
            // button reads 好的 picks the new one.
            profile.supportFragmentManager.fragments.filterIsInstance<BirthDayVerifyDialog>().firstOrNull { it.view != null && it.requireView().findViewById<TextView>(R.id.btn_ok).text == "好的" }
        }
        tap(dialog.requireView().findViewById(R.id.btn_ok))
        waitForToast("生日更新成功")
        assertEquals("1949-12-31", profile.binding.tvBirthday.text.toString())
        assertEquals("1949-12-31", user.get("birthday").asString)
    }

    @Test
    fun aWellFormedNameAndIdVerifyAndTheSettingRowSaysSo() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_verify))
        tap(AppStart.dialogOf<RealNameNoticeDialog>(settings).requireView().findViewById(R.id.btn_go))
        val verify = AppStart.open(RealNameVerifyActivity::class.java)
        AppStart.waitFor("the guide") { verify.binding.tvVerifyGuide.text.takeIf { it == "为什么要实名认证？" } }

        type(verify.binding.editName, "张三")
        // The ID is typed in lower case, yet the stored id_card equals the upper-case ID. The
        // trailing x is accepted and saved upper-cased.
        type(verify.binding.editCardId, ID.lowercase())
        tap(verify.binding.btnSubmit)
        waitForToast("实名认证成功")
        assertTrue(verify.isFinishing)
        // This screen reports success to its caller with result code 1000.
        assertEquals(1000, shadowOf(verify).resultCode)
        assertEquals(ID, user.get("id_card").asString)

        AppStart.comeBackTo(settings)
        assertEquals(listOf("实名认证", "已认证"), texts(settings.findViewById(R.id.rl_verify)))
    }

    @Test
    fun malformedOrUnderageIdNumbersAreRefused() {
        val settings = settings()
        tap(settings.findViewById(R.id.rl_verify))
        tap(AppStart.dialogOf<RealNameNoticeDialog>(settings).requireView().findViewById(R.id.btn_go))
        val verify = AppStart.open(RealNameVerifyActivity::class.java)
        type(verify.binding.editName, "张三")
        // Every ID is tried in the same field and must produce its own toast. The first two fail
        // the check character and the month test. The third is 16 characters long. The last is
        // well-formed, but its date digits "20180101" make the holder under 18.
        mapOf(
            "110105194912310021" to "身份证号码格式不正确", // wrong check character
            "11010519491331002X" to "身份证号码格式不正确", // no 13th month
            "1101051949123100" to "身份证号码格式不正确",
            "110105201801010019" to "身份证未满18岁，认证失败",
        ).forEach { (id, refusal) ->
            type(verify.binding.editCardId, id)
            tap(verify.binding.btnSubmit)
            waitForToast(refusal)
        }
        // After all four refusals, neither the server's id_card nor the local user_verify flag has
        // changed.
        assertEquals("", user.get("id_card").asString)
        assertEquals(false, CommonUtils.userConfig.get("user_verify", false))
    }

    @Test
    fun theOrderScreensVerifyPageRefusesAMinorAndVerifiesAnAdult() {
        // Launching VerifyActivity directly skips the login flow, so the session is restored
        // first.
        AppStart.restoreSession()
        LazyClick.lastClickTime = -LazyClick.LAZY_CLICK_INTERVAL // a new process: no click taken yet
        // as VerifyDialog's 去认证 opens it
        val verify = AppStart.launch(VerifyActivity::class.java)
        type(verify.binding.etName, "张三")
        // The same under-18 ID as above is refused here too, before an adult ID succeeds with
        // RESULT_OK and sets user_is_big_people.
        type(verify.binding.etCardId, "110105201801010019")
        tap(verify.binding.btnSubmit)
        waitForToast("身份证未满18岁，认证失败")

        type(verify.binding.etCardId, ID)
        tap(verify.binding.btnSubmit)
        waitForToast("实名认证成功")
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertEquals(true, CommonUtils.userConfig.get("user_is_big_people", false))
        assertEquals("张三", user.get("real_name").asString)
    }

    @Test
    fun livenessFailsOnThisHostAsTheCodeHandlesIt() {
        // The record needs an ID number before the liveness screen shows the user as verified,
        // with the userName extra as the name.
        user.addProperty("id_card", ID)
        AppStart.restoreSession()
        // as the order and recharge screens start it
        val intent = Intent(RuntimeEnvironment.getApplication(), LivenessActivity::class.java)
            .putExtra("verify_id", "77").putExtra("token", AppStart.USER_TOKEN).putExtra("userName", "张三")
        val liveness = AppStart.launch(LivenessActivity::class.java, intent)
        assertTrue(texts(liveness.window.decorView).contains("已认证用户：张三"))

        // Starting the check asks first through PermissionDialog. After agreeing, the camera grant
        // is granted and then answered with request code 1, as the system would.
        liveness.onLivenessAuth()
        tap(AppStart.dialogOf<PermissionDialog>(liveness).requireView().findViewById(R.id.btn_agree))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        liveness.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // The check cannot pass on this host. The screen shows its failure toast and finishes with
        // RESULT_CANCELED.
        waitForToast("验证失败，请稍后再试！")
        assertTrue(liveness.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(liveness).resultCode) // not 1001, the passed check
    }
}
