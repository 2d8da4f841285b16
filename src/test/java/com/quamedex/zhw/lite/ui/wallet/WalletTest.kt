/*
 * Helpers for opening screens from taps and waiting on loaded views, shared with RechargeTest in
 * the same package, and the wallet's own tests. `tap` returns where a tap leads without opening
 * it, while `open` lets AppStart create the started activity. `openWallet` and `shownRows` wait
 * because the balance and list rows fill in only after loading. Each WalletTest test restores the
 * session and opens the wallet from the home's drawer row.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.moveMoney
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.ui.web.CustomerServiceActivity
import com.quamedex.zhw.lite.widget.titilebar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taps [view] and gives the screen's intent it started on [from] (not a permission prompt). */
internal fun tap(from: Activity, view: View): Intent {
    AppStart.tap(view)
    return AppStart.waitFor("a screen started") {
        // `generateSequence` ends at the first null, so intents without a component are skipped;
        // when none is left, `waitFor` keeps polling.
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
    }
}

/** Taps [view] and opens the screen [A] it starts, as Android would. */
internal inline fun <reified A : Activity> open(view: View): A {
    AppStart.tap(view)
    return AppStart.open(A::class.java)
}

/** The wallet from the home's drawer row, once its balance shows. */
internal fun openWallet(): MyWalletActivity {
    val main = AppStart.toHome()
    val wallet = open<MyWalletActivity>(main.findViewById(R.id.tv_mp))
    // An empty balance text becomes null, which keeps the wait going.
    AppStart.waitFor("the balance") { wallet.findViewById<TextView>(R.id.tv_amount).text.ifEmpty { null } }
    return wallet
}

/** The shown rows of the list's data, once there are some (the load-more row left out). */
internal fun shownRows(activity: Activity, list: Int): List<List<String>> = AppStart.waitFor("rows") {
    val view = activity.findViewById<RecyclerView>(list)
    // Only as many rows as the adapter has data are kept, which leaves out the load-more footer;
    // no rows at all means keep waiting.
    AppStart.rows(view).take((view.adapter as BaseQuickAdapter<*, *>).data.size).ifEmpty { null }
}

/** Wallet home, money detail, withdrawal records and refunds, from the drawer's wallet row (jobs 22, 23). */
@RunWith(RobolectricTestRunner::class)
class WalletTest : StandInTest() {

    @Before
    fun signedIn() {
        AppStart.restoreSession()
    }

    @Test
    fun theWalletShowsTheBalanceAndEachRowOpensItsScreen() {
        val wallet = openWallet()

        assertEquals("120.50", wallet.findViewById<TextView>(R.id.tv_amount).text.toString())
        // The title bar's right view is tapped last, so the refund screen's intent is the sixth
        // entry.
        val opened = listOf(R.id.tv_feedback, R.id.tv_desc, R.id.tv_withdrawal_record, R.id.tv_withdrawal, R.id.tv_recharge)
            .map { tap(wallet, wallet.findViewById(it)) } + tap(wallet, wallet.findViewById<TitleBar>(R.id.title_bar).rightView)
        assertEquals(listOf(CustomerServiceActivity::class, MyMoneyDetailActivity::class, MyMoneyDetailActivity::class,
            WithdrawalActivity::class, NewRechargeActivity::class, MyRefundDetailActivity::class).map { it.java.name },
            opened.map { it.component?.className })
        // Both detail rows open the same screen, told apart by the "type" extra: 0 for the money
        // detail and 1 for the withdrawal record.
        assertEquals(listOf(0, 1), opened.subList(1, 3).map { it.getIntExtra("type", -1) })
    }

    @Test
    fun moneyDetailListsTheUsersRecordsNewestFirstAndWithdrawalRecordsOnlyWithdrawals() {
        val wallet = openWallet()

        val detail = open<MyMoneyDetailActivity>(wallet.findViewById(R.id.tv_desc))
        assertEquals("资金明细", detail.findViewById<TitleBar>(R.id.title_bar).titleView.text.toString())
        assertEquals(listOf(listOf("租号 满级 舰队齐全", "-4.40"), listOf("提现至支付宝", "-2.50"), listOf("租号 神装法师 全图鉴", "-2.60")),
            shownRows(detail, R.id.recyclerViewDesc).map { listOf(it[0], it[2]) })

        val withdrawals = open<MyMoneyDetailActivity>(wallet.findViewById(R.id.tv_withdrawal_record))
        assertEquals("提现记录", withdrawals.findViewById<TitleBar>(R.id.title_bar).titleView.text.toString())
        assertEquals(listOf(listOf("提现至支付宝", "-2.50")), shownRows(withdrawals, R.id.recyclerViewDesc).map { listOf(it[0], it[2]) })
    }

    @Test
    fun theEndOfTheMoneyDetailLoadsItsNextPage() {
        // Ten new records of -1.0 each, added after the seeded ones, so they list first, newest
        // first.
        repeat(10) { server.moveMoney(server.list("users").first(), "rent", -1.0, "租号 第${it + 1}单") }
        val wallet = openWallet()
        val detail = open<MyMoneyDetailActivity>(wallet.findViewById(R.id.tv_desc))

        // A page holds ten rows, so more than ten means the second page was loaded.
        val rows = AppStart.waitFor("page two") { shownRows(detail, R.id.recyclerViewDesc).takeIf { it.size > 10 } }
        assertEquals(listOf("租号 第10单", "租号 第1单", "租号 满级 舰队齐全", "提现至支付宝", "租号 神装法师 全图鉴"),
            listOf(0, 9, 10, 11, 12).map { rows[it].first() })
    }

    @Test
    fun refundDetailListsTheUsersRefunds() {
        val wallet = openWallet()

        val refunds = open<MyRefundDetailActivity>(wallet.findViewById<TitleBar>(R.id.title_bar).rightView)

        // trade no, time, amount, state
        val row = shownRows(refunds, R.id.recyclerViewRefundDesc).single()
        // The time column is left out of the comparison.
        assertEquals(listOf("ZHW2026112701", "3.00", "退款成功"), row - row[1])
    }
}
