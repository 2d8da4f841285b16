/*
 * Tests the order sheet (PlaceOrderDialogActivity) opened from a home row's rent button, against
 * the server's seeded user, accounts and red packets. The sheet is built with
 * Robolectric.buildActivity from the intent the row started, and kept in sheetController so a test
 * can pause and resume it and the @After hook can end it. Each test taps the sheet's controls,
 * reads the TickerView total and texts, and pays through PayPasswordDialog. It then checks the
 * server's orders, red_packets, money_records, payments and refunds, and the user's money. The
 * @Before hook gives the user a real name and a pay password, so each check that should stop an
 * order is switched on one at a time.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.markPaid
import com.google.gson.JsonObject
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.detail.RentDetailActivity
import com.quamedex.zhw.lite.ui.detail.RentDetailTest
import com.quamedex.zhw.lite.ui.main.JVAuthActivity
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.personinfo.LivenessActivity
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import com.quamedex.zhw.lite.ui.personinfo.SetPayPasswordActivity
import com.quamedex.zhw.lite.ui.wallet.PayQrcodeActivity
import com.quamedex.zhw.lite.widget.dialog.RenterAccountHealthDialog
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Jobs 17 and 21: placing an order from a home row, on the stand-in backend's seed. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest : StandInTest() {

    /**
     * Finds the record with [id] in list [key]. first() throws if there is none, so a missing
     * record fails the test at this point.
     */
    private fun record(key: String, id: String): JsonObject = server.list(key).first { it.get("id").asString == id }


    /**
     * Orders for account 5001, the account behind home row 0. An empty result proves no order went
     * in.
     */
    private fun ordersOf5001() = server.list("orders").filter { it.get("hid").asString == "5001" }

    @Before
    fun signedIn() {
        AppStart.restoreSession()
        // The user has passed the real-name check and set a pay password, the profile saved as the login saves it.
        user.addProperty("id_card", "110101199506180011")
        user.addProperty("pay_password", "123456")
        // Must come after the edits above, because the app checks the profile it saved rather than
        // the server's record. That is why a later test calls it again after clearing the pay
        // password.
        AppStart.restoreProfile()
    }

    /**
     * Set by sheetFromHome and holds only the last sheet built; it stays null in tests that never
     * open a sheet.
     */
    private var sheetController: ActivityController<PlaceOrderDialogActivity>? = null

    /** The order sheets are built here to be paused and resumed; each is ended with its test. */
    @After
    fun endSheet() {
        // Ending can throw if the sheet already finished, for example after a payment. runCatching
        // keeps that from replacing the test's own result.
        sheetController?.run { runCatching { pause().stop().destroy() } }
    }

    /** The home's row at [position], its rent button tapped: the entry dialog opens the order sheet. */
    private fun sheetFromHome(main: MainActivity, position: Int): PlaceOrderDialogActivity {
        RentDetailTest.tapHomeRow(main, position, R.id.tv_do_rent)
        // The sheet is built from the intent the entry dialog started rather than left to the app,
        // so the test owns its lifecycle.
        return Robolectric.buildActivity(PlaceOrderDialogActivity::class.java, AppStart.started(PlaceOrderDialogActivity::class.java)).setup()
            .also { sheetController = it }.get()
    }

    /**
     * The total to pay as shown, two decimals, for example "2.00".
     */
    private fun total(sheet: PlaceOrderDialogActivity) = sheet.findViewById<TickerView>(R.id.tv_fact_money).text

    private fun tap(sheet: PlaceOrderDialogActivity, id: Int) = AppStart.tap(sheet.findViewById(id))

    /** Pays with [password] in the dialog the pay button asks it in. */
    private fun pay(sheet: PlaceOrderDialogActivity, password: String) {
        tap(sheet, R.id.btn_rent)
        val dialog = AppStart.dialogOf<PayPasswordDialog>(sheet)
        dialog.requireView().findViewById<EditText>(R.id.et_pay_password).setText(password)
        // The password is typed into the field before the pay button is clicked, so the dialog
        // submits what was typed.
        dialog.requireView().findViewById<View>(R.id.btn_pay).performClick()
    }

    @Test
    fun aHomeRowsAccountIsRentedFromTheWalletForTheChosenHoursLessTheBestRedPacket() {
        val main = AppStart.toHome()
        val sheet = sheetFromHome(main, 0)

        // the least hours (2) at 3.50, the 5 yuan packet taken off
        AppStart.waitFor("the red packet applied") { AppStart.texts(sheet.findViewById(R.id.tv_red_package)).takeIf { it == listOf("-5.00元") } }
        assertEquals(listOf("2"), AppStart.texts(sheet.findViewById(R.id.tv_time_duration)))
        // Two hours at 3.50 are 7.00; less the 5.00 packet, the total is 2.00.
        assertEquals("2.00", total(sheet))
        tap(sheet, R.id.iv_order_a)
        // Three hours are 10.50; less 5.00, the total is 5.50. The promotion then adds a free
        // hour, which is why the order holds 4 hours.
        assertEquals("5.50", AppStart.waitFor("three hours") { total(sheet).takeIf { it == "5.50" } })
        assertEquals(listOf("符合优惠活动租3送1 ,送1小时"), AppStart.texts(sheet.findViewById(R.id.tv_give)))

        pay(sheet, "123456")

        val success = AppStart.open(OrderSuccessActivity::class.java)
        val page = AppStart.waitFor("the rented account") { AppStart.texts(success.window.decorView).takeIf { "2851000777" in it } }
        assertTrue(page.containsAll(listOf("下单成功", "满级战舰 全皮肤", "star#5001", "··· 4小时 ···")))
        val order = record("orders", success.intent.getStringExtra("orderId")!!)
        assertEquals("5001", order.get("hid").asString)
        assertEquals(4, order.get("hours").asInt) // three and the one given
        // The wallet held 120.5 before; less the 5.50 paid, 115.0 remains.
        assertEquals(115.0, user.get("money").asDouble, 0.001)
        // Packet 801, the 5.00 one the sheet applied, is marked status 1 once the order is paid.
        assertEquals(1, record("red_packets", "801").get("status").asInt)
        assertEquals(-5.5, server.list("money_records").last().get("money").asDouble, 0.001)
        assertTrue(sheet.isFinishing)

        // the order's detail: the rent before the red packet, the packet, and what was paid
        AppStart.tap(success.binding.orderDetailButton)
        val detail = AppStart.open(OrderDetailActivity::class.java).binding.layoutMoney
        AppStart.waitFor("the order's amounts") { detail.tvPayMoney.text.toString().takeIf { it.isNotEmpty() } }
        // The amounts are the rent of 10.50 before the packet, 5.00 off, and 5.50 paid.
        assertEquals(listOf("10.50元", "5.00元", "5.50元"), listOf(detail.tvOrderMoney, detail.tvYouhuiMoney, detail.tvPayMoney).map { it.text.toString() })

        // the home row says the account is rented
        main.findViewById<QMUIPullRefreshLayout>(R.id.pull_refresh_layout).setToRefreshDirectly(0L)
        // The list is read only after the refresh above, so the row reflects the new order rather
        // than the list loaded before it.
        val list = AppStart.currentGame(main).requireView().findViewById<RecyclerView>(R.id.recyclerView_game)
        AppStart.waitFor("the row rented") { AppStart.rows(list).first().takeIf { "出租中" in it } }
    }

    @Test
    fun signedOutTheRentButtonAsksForALoginFirst() {
        // Only the app's saved login flag is cleared; the home still opens, but the rent tap goes
        // to login instead of the sheet.
        CommonUtils.userConfig.put("user_login_state", false)
        val main = AppStart.toHome()
        RentDetailTest.tapHomeRow(main, 0, R.id.tv_do_rent)

        assertEquals("main_page", AppStart.started(JVAuthActivity::class.java).getStringExtra("pageSource"))
    }

    @Test
    fun eachCheckBeforePayingStopsTheOrder() {
        // The server's config object is edited in place. With pay_large_switch at 1.0, the 2.00
        // order is sent to the face check below; at 500.0 it no longer is. The checks run in order
        // (real name, large amount, account health, pay password), and each step clears the
        // previous cause before tapping again.
        val config = server.state.getAsJsonObject("config")
        config.addProperty("pay_large_switch", 1.0)
        val sheet = sheetFromHome(AppStart.toHome(), 0)
        AppStart.waitFor("the total") { total(sheet).takeIf { it == "2.00" } }

        // no real name, which the account requires
        user.addProperty("id_card", "")
        tap(sheet, R.id.btn_rent)
        // Dismissing the dialog leaves the sheet ready for the next tap.
        AppStart.dialogOf<RealNameVerifyDialog>(sheet).dismiss()

        // a large amount: the face is checked first (and this host has no camera)
        user.addProperty("id_card", "110101199506180011")
        tap(sheet, R.id.btn_rent)
        AppStart.started(LivenessActivity::class.java)
        config.addProperty("pay_large_switch", 500.0)

        // the account is healthy for less than the hours
        record("accounts", "5001").addProperty("health_hours", 1)
        // A health_hours of 1 is below the 2 hours ordered, so the health dialog warns instead of
        // paying.
        tap(sheet, R.id.btn_rent)
        val health = AppStart.dialogOf<RenterAccountHealthDialog>(sheet)
        assertTrue(AppStart.texts(health.requireView()).any { "仅剩1小时" in it })
        health.requireView().findViewById<View>(R.id.btn_cancel).performClick()

        // a wrong pay password is asked for again
        record("accounts", "5001").remove("health_hours")
        pay(sheet, "000000")
        AppStart.waitFor("the password asked again") {
            // lastOrNull is used because the dialog asked again is the newest PayPasswordDialog in
            // the sheet.
            sheet.supportFragmentManager.fragments.filterIsInstance<PayPasswordDialog>().lastOrNull()?.view
                ?.findViewById<EditText>(R.id.et_pay_password)?.hint?.takeIf { it == "密码错误，请输入支付密码" }
        }

        // no pay password yet: it is set first
        user.addProperty("pay_password", "")
        // Reloads the profile so the app sees the cleared pay password; without it, the saved
        // profile would still hold one.
        AppStart.restoreProfile()
        tap(sheet, R.id.btn_rent)
        AppStart.started(SetPayPasswordActivity::class.java)

        // None of the five taps above placed an order or took any money.
        assertTrue(ordersOf5001().isEmpty())
        assertEquals(120.5, user.get("money").asDouble, 0.001)
    }

    @Test
    fun aUsedRedPacketIsNotOfferedAgain() {
        val main = AppStart.toHome()
        val first = sheetFromHome(main, 0)
        AppStart.waitFor("the total") { total(first).takeIf { it == "2.00" } }
        // This first order spends a packet, so it is no longer usable for the second sheet.
        pay(first, "123456")
        AppStart.started(OrderSuccessActivity::class.java)

        val second = sheetFromHome(main, 1)
        // 1.20 an hour: the 10 yuan packet needs 30
        AppStart.waitFor("the next packet's hint") { AppStart.texts(second.findViewById(R.id.tv_red_package)).singleOrNull()?.takeIf { it.startsWith("再买") } }
        // No packet applies to the second row's total, so the total is the bare rent.
        assertEquals("1.20", total(second))
        tap(second, R.id.layout_rp)
        // The picker the sheet asked for is launched by hand from the intent it started for a
        // result.
        val picker = AppStart.launch(OrderRedPacketSelectActivity::class.java, shadowOf(second).nextStartedActivityForResult.intent)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerViewRedPacket)
        val rows = AppStart.waitFor("the usable packets") { AppStart.rows(list).takeIf { it.isNotEmpty() } }
        assertTrue("满30元可用" in rows.first())
        assertTrue(rows.none { "新人红包" in it })
    }

    @Test
    fun theSetMealAndThePickedRedPacketChangeThePrice() {
        val sheet = sheetFromHome(AppStart.toHome(), 0)
        AppStart.waitFor("the total") { total(sheet).takeIf { it == "2.00" } }

        // the set meal costs 3.00 and brings its own packets (the packets asked for again arrive)
        val packets = sheet.vm.localControlRenter.renterHongBaoVO
        tap(sheet, R.id.ll_select_set_meal)
        // !== compares identity: any new list object ends the wait, even one with equal contents.
        AppStart.waitFor("the set meal's packets") { sheet.vm.localControlRenter.renterHongBaoVO.takeIf { it !== packets } }
        // The 2.00 total plus the 3.00 set meal gives 5.00.
        assertEquals("5.00", AppStart.waitFor("the set meal's price") { total(sheet).takeIf { it == "5.00" } })
        assertTrue(AppStart.texts(sheet.findViewById(R.id.cl_set_meal)).containsAll(listOf("超值红包套餐", "内含2张红包，点击查看详情", "3.0元")))

        // the picker offers them too: the 2 yuan one is taken instead of the 5 yuan one
        tap(sheet, R.id.layout_rp)
        val request = shadowOf(sheet).nextStartedActivityForResult.intent
        val picker = AppStart.launch(OrderRedPacketSelectActivity::class.java, request)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerViewRedPacket)
        val rows = AppStart.waitFor("the packets") { AppStart.rows(list).takeIf { it.size > 2 } }
        // The index into rows is used as a child index, which holds because every row is shown.
        list.getChildAt(rows.indexOfFirst { "超值红包套餐" in it }).performClick()
        // Robolectric does not deliver the picker's result on its own, so the test hands the
        // picker's result code and intent back to the sheet.
        shadowOf(sheet).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // 7.00 rent, less the 2.00 set-meal packet, plus the 3.00 set meal gives 8.00.
        assertEquals("8.00", total(sheet))

        pay(sheet, "123456")
        AppStart.started(OrderSuccessActivity::class.java)
        // 120.5 less 8.00 leaves 112.5.
        assertEquals(112.5, user.get("money").asDouble, 0.001)
        // the set meal's packets are the user's now, the one used in this order spent
        val bought = server.list("red_packets").filter { it.get("memo").asString == "超值红包套餐" }
        // Of the two set-meal packets, the one used in this order is spent and the other stays
        // usable; 801 is left untouched.
        assertEquals(listOf(1, 0), bought.map { it.get("status").asInt })
        assertEquals(0, record("red_packets", "801").get("status").asInt)
    }

    @Test
    fun anOrderTheBackendRefusesShowsItsDialogOnTheHome() {
        val main = AppStart.toHome()

        // the day's order hours are used up
        user.addProperty("order_hours_left", 1)
        val limited = sheetFromHome(main, 0)
        AppStart.waitFor("the total") { total(limited).takeIf { it == "2.00" } }
        pay(limited, "123456")
        // The refusal is shown on the home, not on the sheet.
        val limit = AppStart.dialogOf<OrderLimitHintDialog>(main)
        assertEquals(listOf("下单提示", "您今日可租时长剩余1小时，本单超出可租时长"), AppStart.texts(limit.requireView()).take(2))
        limit.dismiss()

        // the account is rented by someone else before the order goes in
        user.remove("order_hours_left")
        val sheet = sheetFromHome(main, 0)
        AppStart.waitFor("the total") { total(sheet).takeIf { it == "2.00" } }
        // The account is taken only after the sheet showed its total, so only the order request
        // sees it rented.
        record("accounts", "5001").addProperty("zt", 1)
        pay(sheet, "123456")
        val failed = AppStart.dialogOf<OrderFailDialog>(main)
        val shown = AppStart.waitFor("the recommended account") { AppStart.texts(failed.requireView()).takeIf { "限定涂装 收藏号" in it } }
        assertTrue(shown.containsAll(listOf("该账号已被租用，请选择其他账号", "2.0元", "¥ 4.00/小时", "联系客服", "继续选号")))
        failed.requireView().findViewById<View>(R.id.ll_recommend).performClick()
        // The recommended row opens the detail of account 5004.
        assertEquals("5004", AppStart.open(RentDetailActivity::class.java).renterDetailVO!!.id)
        assertTrue(ordersOf5001().isEmpty())
    }

    /** Pays an order with 1.00 in the wallet: the rest is asked for, then paid by WeChat's code; returns its trade number. */
    private fun payTheRestByWeChat(sheet: PlaceOrderDialogActivity): String {
        tap(sheet, R.id.rv_wx)
        tap(sheet, R.id.tv_recharge)
        // The trade number is read from the code page's intent, so markPaid can later settle that
        // exact payment.
        return AppStart.started(PayQrcodeActivity::class.java).getStringExtra("trade_no")!!
    }

    private fun rechargePanel(sheet: PlaceOrderDialogActivity): PlaceOrderDialogActivity {
        user.addProperty("money", 1.0)
        // With 1.0 in the wallet and a 2.00 total, paying leads to the recharge panel asking for
        // the missing 1.00.
        AppStart.waitFor("the total") { total(sheet).takeIf { it == "2.00" } }
        pay(sheet, "123456")
        AppStart.waitFor("the recharge panel") { sheet.findViewById<View>(R.id.fragment_place_order_recharge).takeIf { it.isShown } }
        AppStart.waitFor("what is missing") { AppStart.texts(sheet.findViewById(R.id.tv_recharge_money)).takeIf { it == listOf("余额不足，还需支付1.00元") } }
        return sheet
    }

    @Test
    fun tooLittleBalanceAsksForTheRestWhichTheStandInsLeaveUnpaid() {
        val sheet = rechargePanel(sheetFromHome(AppStart.toHome(), 0))
        assertEquals(listOf("微信扫码充值"), AppStart.texts(sheet.findViewById(R.id.tv_wx_active)))

        // Alipay: its stand-in answers "cancelled"
        tap(sheet, R.id.tv_recharge)
        AppStart.waitFor("Alipay's answer") { AppStart.lastToast().takeIf { it == "支付取消" } }
        // an adult's recharge has no limit to tell of
        assertEquals(emptyList<String>(), AppStart.texts(sheet.findViewById(R.id.tv_recharge_layer_less_tip)))

        // WeChat's code: the wallet, polled, finds no money
        val tradeNo = payTheRestByWeChat(sheet)
        // Forty 100 ms steps give 4 simulated seconds of wallet polling while nothing is paid.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
        assertTrue(ordersOf5001().isEmpty())
        assertEquals(1.0, user.get("money").asDouble, 0.001)
        assertTrue(server.list("payments").all { !it.get("paid").asBoolean })

        // once paid (the test's own call), the next poll places the order
        server.markPaid(tradeNo)
        AppStart.waitFor("the order") { ordersOf5001().singleOrNull() }
        // The success page is checked only after the kept controller pauses and resumes the sheet.
        sheetController!!.pause().resume()
        AppStart.started(OrderSuccessActivity::class.java)
        // The 1.00 recharged plus the 1.00 in the wallet cover the 2.00 total, leaving 0.
        assertEquals(0.0, user.get("money").asDouble, 0.001)
    }

    @Test
    fun aMinorsRechargeLimitStopsPayingTheRest() {
        user.addProperty("age", 16)
        // A daily limit of 0.5 for a user aged 16 is below the 1.00 this order needs.
        server.state.getAsJsonObject("wallet").getAsJsonObject("minor_limit").addProperty("moneyDay", 0.5)
        val sheet = rechargePanel(sheetFromHome(AppStart.toHome(), 0))
        assertEquals(listOf("单次充值不得超过0.5元，本月剩余充值额度200.0元"), AppStart.texts(sheet.findViewById(R.id.tv_recharge_layer_less_tip)))

        tap(sheet, R.id.tv_recharge)
        // The limit stops the recharge before any payment record is made.
        AppStart.waitFor("the limit") { AppStart.lastToast().takeIf { it == "本单需充值1.0元，您的单次充值金额限制为0.5元，不可充值" } }
        assertTrue(server.list("payments").isEmpty())
    }

    @Test
    fun aRechargeForAnOrderThatFailsIsRefunded() {
        val main = AppStart.toHome()
        val sheet = rechargePanel(sheetFromHome(main, 0))
        val tradeNo = payTheRestByWeChat(sheet)
        // The account is taken after the recharge starts but before it is paid, so the order
        // attempt that markPaid sets off fails.
        record("accounts", "5001").addProperty("zt", 1)
        server.markPaid(tradeNo)

        val failed = AppStart.dialogOf<OrderFailDialog>(main)
        // The dialog shows the 1.00 recharged for this order and offers a refund.
        assertTrue(AppStart.texts(failed.requireView()).containsAll(listOf("该账号已被租用，请选择其他账号", "1.00元", "我要退款", "继续选号")))
        failed.requireView().findViewById<View>(R.id.btn_left).performClick()
        AppStart.waitFor("the refund") { AppStart.lastToast().takeIf { it == "申请退款成功，请到钱包查看余额" } }
        assertEquals(1.0, user.get("money").asDouble, 0.001)
        // The refund is recorded against the trade number of this order's recharge, and the wallet
        // still holds its 1.00 from before.
        assertEquals(tradeNo, server.list("refunds").last().get("trade_no").asString)
        assertTrue(ordersOf5001().isEmpty())
    }
}
