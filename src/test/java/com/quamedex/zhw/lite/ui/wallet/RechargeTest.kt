/*
 * Exercises the recharge page opened from the wallet's recharge row, for a signed-in user who has
 * a real name and id card unless a test clears them. Each test picks an amount and a way to pay,
 * then checks where the tap leads: a result page, a QR page paid by the server, a real-name
 * dialog, a refusal over a minor's limit, or a face check. `recharge()` waits for the page's pay
 * check and its six amounts before any tap. The server's `payments` list shows whether an order
 * was made.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.markPaid
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.ui.personinfo.LivenessActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Recharge from the wallet's recharge row (job 24): amounts, the checks, pay with the stand-ins unpaid. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest : StandInTest() {

    /**
     * A getter, so each read fetches the server's current list instead of one captured when the
     * test started.
     */
    private val payments get() = server.list("payments")

    @Before
    fun signedIn() {
        // The real name and id card let a recharge pass the real-name check; one test empties
        // `id_card` to hit that check instead.
        AppStart.restoreSession()
        user.addProperty("real_name", "林星海")
        user.addProperty("id_card", "11010519950618123X")
    }

    /** The recharge page once the pay check has arrived; [amount] picked from the server's amounts. */
    private fun recharge(amount: String? = null): NewRechargeActivity {
        val wallet = openWallet()
        val page = open<NewRechargeActivity>(wallet.findViewById(R.id.tv_recharge))
        // Any tap before the pay check has arrived would recharge without the minor limits in
        // place.
        AppStart.waitFor("the pay check") { page.getAntiIndulge() }
        val amounts = AppStart.waitFor("the server's amounts") {
            // The amounts must equal this exact list, so its index gives the row of an amount: 50
            // is index 2.
            shownRows(page, R.id.rv_recharge).map { it.first() }.takeIf { it == listOf("10", "30", "50", "100", "200", "500") }
        }
        // The child index is taken to match the data index; an amount not in the list gives index
        // -1, `getChildAt` returns null and the click throws.
        amount?.let { page.findViewById<RecyclerView>(R.id.rv_recharge).getChildAt(amounts.indexOf(it)).performClick() }
        return page
    }

    @Test
    fun anAlipayRechargeLeftUnpaidShowsNotPaidAndTheBalanceStays() {
        val page = recharge()

        // Alipay is the default way and 30 the preselected amount.
        val result = tap(page, page.findViewById(R.id.tv_recharge))

        // The intent the tap returned is used to build the result page here, as the system would
        // start it.
        val state = Robolectric.buildActivity(RechargeStateActivity::class.java, result).setup().get()
        assertEquals(View.VISIBLE, state.findViewById<View>(R.id.rv_cancel).visibility)
        // An unpaid order shows only the cancelled state.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.rv_success, R.id.rv_failed).map { state.findViewById<View>(it).visibility })
        assertEquals(30.0, payments.single()["money"].asDouble, 0.0)
        assertFalse(payments.single()["paid"].asBoolean)
        // The balance stays at its starting 120.5 because nothing was paid.
        assertEquals(120.5, user["money"].asDouble, 0.0)
    }

    @Test
    fun aWechatCodeStaysUnpaidUntilThePaymentIsMarkedPaidThenTheBalanceGrows() {
        val page = recharge("50")
        // Two offer rows show for a first recharge.
        assertEquals(2, shownRows(page, R.id.recycler_view_activity).size) // the first-recharge offer
        AppStart.tap(page.findViewById(R.id.rv_wx))

        val qr = open<PayQrcodeActivity>(page.findViewById(R.id.tv_recharge))
        // Each `idleFor` moves the looper clock past one poll interval; the short real sleep gives
        // that poll's request wall-clock time to finish.
        repeat(3) { // three polls, about 2.5 s apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
            Thread.sleep(300)
        }
        assertFalse(qr.isFinishing)
        assertEquals(120.5, user["money"].asDouble, 0.0)

        // The trade number the QR page was started with names the payment to mark paid.
        server.markPaid(qr.intent.getStringExtra("trade_no")!!)

        AppStart.waitFor("the paid code page to close") { qr.isFinishing.takeIf { it } }
        assertEquals("支付成功", AppStart.lastToast())
        // The 120.5 balance plus the 50 recharge gives 170.5.
        assertEquals(170.5, user["money"].asDouble, 0.0)
        assertEquals(listOf("recharge", "50.0"), server.list("money_records").last().let { listOf(it["kind"].asString, it["money"].asString) })
        assertEquals(5.0, server.list("red_packets").last()["money"].asDouble, 0.0) // the offer for 50
    }

    @Test
    fun withoutRealNameTheRechargeAsksForItAndPaysNothing() {
        // An empty id card counts as having no real name.
        user.addProperty("id_card", "")
        val page = recharge()

        AppStart.tap(page.findViewById(R.id.tv_recharge))

        AppStart.dialogOf<RealNameVerifyDialog>(page)
        assertTrue(payments.isEmpty())
    }

    @Test
    fun aMinorsRechargeOverTheSingleLimitIsRefused() {
        // Age 15 makes the user a minor, so the 50.0 single limit and 200.0 monthly quota apply.
        user.addProperty("age", 15)
        val page = recharge("100")
        assertEquals("单次充值不得超过50.0元，本月剩余充值额度200.0元", page.findViewById<TextView>(R.id.tv_recharge_money_limit).text.toString())

        AppStart.tap(page.findViewById(R.id.tv_recharge))

        // 100 is over the single limit of 50, so no payment is created.
        assertEquals("本单需充值100.0元，您的单次充值金额限制为50.0元，不可充值", AppStart.lastToast())
        assertTrue(payments.isEmpty())
    }

    @Test
    fun aMinorWithNoSingleLimitRechargesWithinTheMonthlyQuota() {
        user.addProperty("age", 15)
        // A single limit of 0.0 turns that limit off, so only the monthly quota of 200.0 applies
        // to the 100.
        server.state.getAsJsonObject("wallet").getAsJsonObject("minor_limit").addProperty("moneyDay", 0.0)
        val page = recharge("100")

        tap(page, page.findViewById(R.id.tv_recharge))

        assertTrue("您本月剩余可充值额度为200.0元，本次充值将消耗100.0元，请合理安排您的充值。" in AppStart.toasts())
        assertEquals(100.0, payments.single()["money"].asDouble, 0.0)
    }

    @Test
    fun aLargeRechargeGoesToTheFaceCheckFirst() {
        val page = recharge("500")

        val face = tap(page, page.findViewById(R.id.tv_recharge))

        assertEquals(LivenessActivity::class.java.name, face.component?.className)
        // The face screen carries the id of the one face-verify record the server made.
        assertEquals(server.list("face_verifies").single()["id"].asString, face.getStringExtra("verify_id"))
        assertTrue(payments.isEmpty())
    }
}
