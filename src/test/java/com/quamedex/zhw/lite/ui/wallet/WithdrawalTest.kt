/*
 * Tests withdrawing money from the wallet's withdrawal row against the test server. Before each
 * test, the signed-in user gets a real name, an ID number, a pay password and an Alipay account.
 * withdrawal() restores the session and profile, opens the wallet and then the withdrawal page,
 * and waits until the account terms have loaded. submit enters an amount, taps withdraw and
 * confirms with the pay password in PayPasswordDialog. The assertions then read the user's money
 * and the money_records kept by the server.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.widget.EditText
import android.widget.TextView
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.ui.personinfo.BindAlipayActivity
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdrawal from the wallet's withdrawal row (job 25). */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest : StandInTest() {

    /**
     * This runs before every test, so withdrawal() sees these fields; a test may overwrite one
     * first, as the no-Alipay test does with alipay.
     */
    @Before
    fun signedIn() {
        user.addProperty("real_name", "林星海")
        user.addProperty("id_card", "11010519950618123X")
        user.addProperty("pay_password", "246810")
        user.addProperty("alipay", "star***@163.com")
    }

    /** The withdrawal page, signed in as the login saved the profile, once the account terms show. */
    private fun withdrawal(): WithdrawalActivity {
        // The session and profile are restored before the wallet opens, because the page reads the
        // signed-in user from them.
        AppStart.restoreSession()
        AppStart.restoreProfile()
        val wallet = openWallet()
        val page = open<WithdrawalActivity>(wallet.findViewById(R.id.tv_withdrawal))
        // ifEmpty returns null for empty text, which keeps waitFor polling until the available
        // amount has been filled in.
        AppStart.waitFor("the withdrawal terms") { page.findViewById<TextView>(R.id.tv_can_withdrawal).text.ifEmpty { null } }
        return page
    }

    private fun submit(page: WithdrawalActivity, money: String) {
        page.findViewById<EditText>(R.id.et_money_withdrawal).setText(money)
        AppStart.tap(page.findViewById(R.id.tv_withdrawal))
        val password = AppStart.dialogOf<PayPasswordDialog>(page).requireView()
        // This has to match the pay_password seeded in signedIn for the server to accept the
        // withdrawal.
        password.findViewById<EditText>(R.id.et_pay_password).setText("246810")
        password.findViewById<TextView>(R.id.btn_pay).performClick()
    }

    @Test
    fun aWithdrawalTakesTheAmountFromTheBalanceAndShowsTheApplication() {
        val page = withdrawal()
        assertEquals(listOf("可提现金额120.50元", "star***@163.com", "手续费1.0，72小时内到账"),
            listOf(R.id.tv_can_withdrawal, R.id.tv_zfb_account, R.id.tv_hint_help).map { page.findViewById<TextView>(it).text.toString() })

        // The balance starts at 120.50, and withdrawing 20 leaves 100.5.
        submit(page, "20")

        val done = AppStart.dialogOf<WithdrawalSuccessDialog>(page).requireView()
        assertEquals(listOf("star***@163.com", "20.00", "1.00"),
            listOf(R.id.tv_bind_account, R.id.tv_withdrawal_money, R.id.tv_withdrawal_charge).map { done.findViewById<TextView>(it).text.toString() })
        // The dialog shows a 1.00 fee, but the stored balance drops only by the 20 withdrawn:
        // 120.5 - 20 = 100.5.
        assertEquals(100.5, user["money"].asDouble, 0.0)
        // The newest money record must be a withdraw of -20.0.
        assertEquals(listOf("withdraw", "-20.0"), server.list("money_records").last().let { listOf(it["kind"].asString, it["money"].asString) })
    }

    @Test
    fun theApplicationShowsOnTheScreenTurnedWhileTheWithdrawalWasSent() {
        val page = withdrawal()

        // the backend answers once the screen has turned
        val turned = synchronized(server) {
            // Both the submit and the recreate happen inside the lock, and the block's result is
            // the new activity instance, which the success dialog must then reach.
            submit(page, "20")
            AppStart.recreate(page)
        }

        AppStart.dialogOf<WithdrawalSuccessDialog>(turned)
        // Even across the recreate, the withdrawal is applied once and the balance ends at 100.5.
        assertEquals(100.5, user["money"].asDouble, 0.0)
    }

    @Test
    fun moreThanTheBalanceGetsTheBackendsRefusal() {
        val page = withdrawal()

        // 500 is above the 120.50 available, so the server answers with a refusal toast.
        submit(page, "500")

        AppStart.waitFor("the refusal") { AppStart.lastToast().takeIf { it.startsWith("提现金额") } }
        assertEquals("提现金额不能大于可提现金额120.50元", AppStart.lastToast())
        // After the refusal, the balance is still 120.5.
        assertEquals(120.5, user["money"].asDouble, 0.0)
    }

    @Test
    fun withoutABoundAlipayItSaysSoAndOpensTheBinding() {
        // An empty alipay makes the page show the unbound label instead of an account.
        user.addProperty("alipay", "")
        val page = withdrawal()
        assertEquals("未绑定支付宝", page.findViewById<TextView>(R.id.tv_zfb_account).text.toString())

        // tap returns the intent it started. With no account bound, withdrawing shows a toast and
        // starts BindAlipayActivity, and no password dialog appears.
        val next = tap(page, page.findViewById(R.id.tv_withdrawal))

        assertEquals("为了您的资金安全，请绑定支付宝后提现。", AppStart.lastToast())
        assertEquals(BindAlipayActivity::class.java.name, next.component?.className)
    }
}
