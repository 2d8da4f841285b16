package com.quamedex.zhw.lite.ui.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.OrderListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order list opened from the drawer's orders row of the seeded user 9001 (stubs/backend/seed.json). */
internal fun openOrders(): OrderListActivity {
    AppStart.restoreSession()
    val main = AppStart.toHome()
    main.findViewById<View>(R.id.tv_order).performClick()
    return AppStart.open(OrderListActivity::class.java)
}

internal fun OrderListActivity.shownRows(count: Int) = AppStart.waitFor("$count orders") {
    AppStart.rows(findViewById<RecyclerView>(R.id.recyclerViewOrder)).takeIf { it.size >= count }
}

/** The detail of order [id], opened from its row of the list. */
internal fun openOrder(id: String) = openOrders().open(id)

internal fun OrderListActivity.open(id: String): OrderDetailActivity {
    val list = this
    val recycler = list.findViewById<RecyclerView>(R.id.recyclerViewOrder)
    list.shownRows(4)
    val adapter = recycler.adapter as OrderListAdapter
    val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .first { adapter.data.getOrNull(recycler.getChildAdapterPosition(it))?.id == id }
    row.performClick()
    val detail = AppStart.open(OrderDetailActivity::class.java)
    AppStart.waitFor("order $id shown") { detail.binding.layoutInfo.tvOrderId.text.toString().takeIf { it == id } }
    return detail
}

/** Job 18: the order list, on the stand-in backend's seed. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppStart.serve()
        }
    }

    @Before
    fun seed() {
        AppStart.serve()
    }

    @Test
    fun theOrdersRowListsTheUsersOrdersNewestFirstAndARowOpensItsDetail() {
        val list = openOrders()

        val rows = list.shownRows(4)
        assertEquals(listOf("巅峰赛常客", "战士 公会会长", "满级 舰队齐全", "神装法师 全图鉴"), rows.take(4).map { it.first() })
        assertTrue(rows[0].contains("星海远征/安卓QQ区/快速上号登录"))
        assertTrue(rows[2].containsAll(listOf("星海远征/安卓QQ区/明文密码登录", "4.4")))
        assertTrue(rows[3].containsAll(listOf("已完成", "2.6")))

        val detail = list.open("30001")
        assertEquals("订单进行中...", detail.binding.orderStatusText.text.toString())
        assertEquals("满级 舰队齐全", detail.binding.layoutMoney.tvAccountTitle.text.toString())
    }
}
