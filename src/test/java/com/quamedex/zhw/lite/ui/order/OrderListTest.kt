package com.quamedex.zhw.lite.ui.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.adapter.OrderListAdapter
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order list opened from the drawer's orders row of the seeded user 9001 (stubs/backend/seed.json). */
internal fun openOrders(): OrderListActivity {
    // Orders belong to the seeded user, so the session is restored first.
    AppStart.restoreSession()
    val main = AppStart.toHome()
    AppStart.tap(main.findViewById(R.id.tv_order))
    return AppStart.open(OrderListActivity::class.java)
}

/**
 * At least [count] rows, since the list may show more; it returns the texts of each row.
 */
internal fun OrderListActivity.shownRows(count: Int) = AppStart.waitFor("$count orders") {
    AppStart.rows(findViewById<RecyclerView>(R.id.recyclerViewOrder)).takeIf { it.size >= count }
}

/** The detail of order [id], opened from its row of the list. */
internal fun openOrder(id: String) = openOrders().open(id)

/** The list's row of order [id], once the orders have arrived. */
internal fun OrderListActivity.row(id: String): View {
    val recycler = findViewById<RecyclerView>(R.id.recyclerViewOrder)
    // Only laid-out children are searched, so a row off screen is not found and first() throws.
    shownRows(4)
    val adapter = recycler.adapter as OrderListAdapter
    // getOrNull because a child being removed has position -1.
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .first { adapter.data.getOrNull(recycler.getChildAdapterPosition(it))?.id == id }
}

internal fun OrderListActivity.open(id: String): OrderDetailActivity {
    row(id).performClick()
    val detail = AppStart.open(OrderDetailActivity::class.java)
    // The detail loads its order asynchronously, so the id on screen marks it ready.
    AppStart.waitFor("order $id shown") { detail.binding.layoutInfo.tvOrderId.text.toString().takeIf { it == id } }
    return detail
}

/** Job 18 and the relet of job 19: the order list, on the stand-in backend's seed. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest : StandInTest() {

    @Before
    fun realNamePassed() {
        // the user has passed the real-name check an order asks for
        user.addProperty("id_card", "110101199506180011")
    }

    /** The relet button of the row of order [id]: the entry dialog opens the order sheet for that order. */
    private fun reletSheet(list: OrderListActivity, id: String): PlaceOrderDialogActivity {
        list.row(id).findViewById<View>(R.id.tv_order_pay).performClick()
        val sheet = AppStart.open(PlaceOrderDialogActivity::class.java)
        // 2.20 is one hour's price, and seeing it means the sheet has loaded this order.
        AppStart.waitFor("the price of an hour") { sheet.findViewById<TickerView>(R.id.tv_fact_money).text.takeIf { it == "2.20" } }
        return sheet
    }

    private fun pay(sheet: PlaceOrderDialogActivity) = AppStart.tap(sheet.findViewById(R.id.btn_rent))

    @Test
    fun theOrdersRowListsTheUsersOrdersNewestFirstAndARowOpensItsDetail() {
        val list = openOrders()

        val rows = list.shownRows(4)
        // Newest first: the first field of each row is the account's title.
        assertEquals(listOf("巅峰赛常客", "战士 公会会长", "满级 舰队齐全", "神装法师 全图鉴"), rows.take(4).map { it.first() })
        assertTrue(rows[0].contains("星海远征/安卓QQ区/快速上号登录"))
        assertTrue(rows[2].containsAll(listOf("星海远征/安卓QQ区/明文密码登录", "4.4")))
        assertTrue(rows[3].containsAll(listOf("幻域传说/安卓QQ区/明文密码登录", "已完成", "2.6")))

        val detail = list.open("30001")
        assertEquals("订单进行中...", detail.binding.orderStatusText.text.toString())
        assertEquals("满级 舰队齐全", detail.binding.layoutMoney.tvAccountTitle.text.toString())
    }

    @Test
    fun aReletFromTheListAddsTimeAndTakesTheBalance() {
        val list = openOrders()
        // etime counts seconds, as the one-hour relet adding 3600 shows.
        val end = server.order("30001").get("etime").asLong

        pay(reletSheet(list, "30001"))

        val detail = AppStart.open(OrderDetailActivity::class.java)
        AppStart.waitFor("three hours") { detail.binding.layoutTime.tvAccountTimeLong.text.toString().takeIf { it == "··· 3小时 ···" } }
        // The relet adds exactly one hour to the order's end.
        assertEquals(end + 3600, server.order("30001").get("etime").asLong)
        // 120.5 - 2.2 = 118.3.
        assertEquals(118.3, user.get("money").asDouble, 0.001)
        assertEquals(-2.2, server.list("money_records").last { it.get("kind").asString == "relet" }.get("money").asDouble, 0.001)
    }

    @Test
    fun aReletNeedsEnoughBalanceAndTheOrderRunning() {
        val list = openOrders()
        val end = server.order("30001").get("etime").asLong

        // too little balance: the sheet asks to pay the rest
        user.addProperty("money", 1.0)
        // 1.0 against 2.20 leaves 1.20 to pay.
        val sheet = reletSheet(list, "30001")
        pay(sheet)
        AppStart.waitFor("the rest to pay") { AppStart.texts(sheet.findViewById(R.id.tv_recharge_money)).takeIf { it == listOf("余额不足，还需支付1.20元") } }
        // An unpaid relet leaves the end unchanged.
        assertEquals(end, server.order("30001").get("etime").asLong)

        // the order has run out meanwhile: the list says the relet failed
        user.addProperty("money", 120.5)
        // The balance is back at 120.5 so that only the ended order can fail this relet. It ended
        // a minute before the server's now.
        val ranOut = server.now() - 60
        server.order("30001").addProperty("etime", ranOut)
        pay(reletSheet(list, "30001"))
        val failed = AppStart.dialogOf<OrderFailDialog>(list)
        assertTrue("订单已结束，无法续租" in AppStart.texts(failed.requireView()))

        // A refused relet changes neither the end, the money records nor the balance.
        assertEquals(ranOut, server.order("30001").get("etime").asLong)
        assertTrue(server.list("money_records").none { it.get("kind").asString == "relet" })
        assertEquals(120.5, user.get("money").asDouble, 0.001)
    }
}
