/*
 * Tests the order detail page for seeded orders 30001 to 30004. Most tests reach it through
 * openOrder from the order list; one comes through the home's ongoing-order ball. Checks read the
 * detail's binding and the server's records (orders, tool_reports, quick_reports, wx_queues) after
 * a tap. Waiting takes two forms: AppStart.waitFor for results that arrive on their own, and
 * `later`, which advances the main looper's clock for dialogs that poll on a timer.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.StandInServer
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.ui.fastlogin.AutoLoginSHHelpDialog
import com.quamedex.zhw.lite.ui.fastlogin.QuickStartRepairDialog
import com.quamedex.zhw.lite.ui.fastlogin.WXQuickLoginDialog
import com.quamedex.zhw.lite.ui.fastlogin.WXQuickLoginTipDialog
import com.quamedex.zhw.lite.widget.dialog.RepairDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper's clock on in steps of [stepMs] (polling dialogs wait seconds) until [get] gives a value. */
internal fun <T : Any> later(what: String, stepMs: Long = 200, get: () -> T?): T {
    // At the default 200 ms step, 300 rounds advance the looper's clock by up to 60 simulated
    // seconds. The real sleep gives work off the main thread time to finish.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        get()?.let { return it }
        Thread.sleep(20)
    }
    // Reached only when get gave null in all 300 rounds.
    throw AssertionError("timed out waiting for $what")
}

/**
 * Looks up the order by its "id" field. first() throws NoSuchElementException when no order has
 * that id, so a wrong id fails at the lookup.
 */
internal fun StandInServer.order(id: String) = list("orders").first { it.get("id").asString == id }

/** Jobs 19 and 14: the order detail, its repairs and the quick start of the rented game. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest : StandInTest() {

    @Test
    fun theOngoingOrderBallOpensTheDetailCountingDownWithTheAccountAndPasswordToCopy() {
        AppStart.restoreSession()
        val main = AppStart.toHome()
        val ball = main.binding.layoutOrdering
        // Waits for both the order name and the ball being shown, since the ball is filled in
        // after the home appears.
        AppStart.waitFor("the ongoing order") { ball.tvOrderName.text.toString().takeIf { it == "满级 舰队齐全" && ball.contentLayout.isShown } }
        ball.contentLayout.performClick()
        val detail = AppStart.open(OrderDetailActivity::class.java)
        AppStart.waitFor("order 30001") { detail.binding.layoutInfo.tvOrderId.text.toString().takeIf { it == "30001" } }

        with(detail.binding) {
            assertTrue(orderStatusDescText.text.startsWith("剩余1小时"))
            assertEquals("··· 2小时 ···", layoutTime.tvAccountTimeLong.text.toString())
            assertEquals("2851000123", layoutAccount.tvAccount.text.toString())
            assertEquals("fleet#2024", layoutAccount.tvPassword.text.toString())
            assertEquals("投诉撤单", titleBar.rightView.text.toString())
            layoutAccount.tvPasswordCopy.performClick()
        }
        // Reads the system clipboard to prove the copy tap put the password there, not just that a
        // toast appeared.
        assertEquals("fleet#2024", detail.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", AppStart.lastToast())
    }

    @Test
    fun theGuardRepairGivesTheAccountANewPassword() {
        val detail = openOrder("30001")

        detail.binding.layoutAccount.tvRepair.performClick()
        AppStart.dialogOf<RepairDialog>(detail)

        // The repair result arrives through the dialog's polling, so the clock must be advanced
        // with later, not merely waited on.
        later("the repair") { AppStart.lastToast().takeIf { it == "修复成功，请使用新密码进行登录" } }
        // The new password is taken from the server's order, so the page is compared with what the
        // server actually stored.
        val password = server.order("30001").get("mm").asString
        assertNotEquals("fleet#2024", password)
        later("the new password") { detail.binding.layoutAccount.tvPassword.text.toString().takeIf { it == password } }
    }

    @Test
    fun anOrderRunOutShowsItAsCompletedWithNoComplaintOrQuickStart() {
        val detail = openOrder("30002")

        with(detail.binding) {
            assertEquals("订单已完成", orderStatusText.text.toString())
            assertEquals("3306000456", layoutAccount.tvAccount.text.toString())
            assertEquals(View.INVISIBLE, titleBar.rightView.visibility)
            assertEquals(View.GONE, layoutQuickStart.rootContainer.visibility)
        }
    }

    /** Quick-login order 30003 (QQ zone): unlock code, help pictures, quick start up to the missing game. */
    @Test
    fun quickStartRunsUntilItNeedsTheGameWhichThisHostLacks() {
        val detail = openOrder("30003")
        with(detail.binding) {
            assertEquals(server.order("30003").get("unlock_code").asString, layoutInfo.tvUnlockCode.text.toString())
            // Order 30003 has no account and password block, unlike 30001 and 30002.
            assertEquals(View.GONE, layoutAccount.contentLayout.visibility) // no account and password to show
            AppStart.waitFor("the quick start") { autoLoginCard.takeIf { it.visibility == View.VISIBLE } }
            AppStart.waitFor("the help entry") { layoutQuickStart.tvShHelp.takeIf { it.visibility == View.VISIBLE } }
            layoutQuickStart.tvShHelp.performClick()
        }
        val help = AppStart.dialogOf<AutoLoginSHHelpDialog>(detail)
        // The help dialog's pager holds exactly two pictures.
        assertEquals(2, help.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        help.dismiss()
        // the installed packages were reported for the order
        assertTrue(server.list("tool_reports").any { it.get("order_id").asString == "30003" })

        detail.binding.autoLoginText.performClick()

        AppStart.waitFor("the game check") { AppStart.lastToast().takeIf { it == "启动游戏失败，或未检测到游戏" } }
        // single() also proves exactly one quick report was sent, holding the same message as the
        // toast.
        assertEquals("启动游戏失败，或未检测到游戏", server.list("quick_reports").single().get("msg").asString)
        // A failed game check ends the detail page.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun weChatQuickLoginQueuesGetsTheTokenAndThenNeedsTheGame() {
        val detail = openOrder("30004") // a quick-login order of a WeChat-zone account
        // as on a device: an intent no installed app takes is refused
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        AppStart.waitFor("the quick start") { detail.binding.autoLoginCard.takeIf { it.visibility == View.VISIBLE } }

        detail.binding.autoLoginText.performClick()
        // Confirming the tip dialog is what opens the WeChat quick-login dialog.
        AppStart.dialogOf<WXQuickLoginTipDialog>(detail).requireView().findViewById<View>(R.id.btn_go).performClick()
        AppStart.dialogOf<WXQuickLoginDialog>(detail)

        later("the game start") { AppStart.lastToast().takeIf { it == "启动游戏失败，或未检测到游戏" } }
        // single() proves one queue entry was made; "token" is present only once the dialog has
        // fetched it.
        assertTrue(server.list("wx_queues").single().has("token"))
    }

    @Test
    fun quickStartRepairQueuesAResetAndPollsUntilItIsDone() {
        val detail = openOrder("30003")
        val repair = detail.binding.layoutTime.tvQuickLoginRepair
        // The repair entry is waited on together with the quick-start card, so the click happens
        // after the order's quick start has been set up.
        AppStart.waitFor("the repair entry") { repair.takeIf { it.visibility == View.VISIBLE && detail.binding.autoLoginCard.visibility == View.VISIBLE } }

        repair.performClick()

        val dialog = AppStart.dialogOf<QuickStartRepairDialog>(detail)
        later("the repair result") { dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString().takeIf { it == "修复成功" } }
        // reset_time on the order is the server-side mark that the queued reset ran.
        assertTrue(server.order("30003").has("reset_time"))
    }
}
