/*
 * Drives the red packet page under Robolectric against the in-process test server. Each test seeds
 * `red_packets` records through `server` and starts from a restored session. It reaches
 * RedPacketActivity either from the home drawer row or from an opened notification. The `tab`
 * helper waits for the tab's fragment, then for its first page, then shows every row so the
 * load-more row fetches the rest, and returns the memos. The push test checks the claim's effect
 * on the server's records, and that opening the same notification again changes neither the
 * records nor the toasts.
 */
package com.quamedex.zhw.lite.ui.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.MainRedPacketListAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My red packets (drawer row) and the red packet a push brings, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest : StandInTest() {

    /**
     * Runs before each test, so every page opens signed in as AppStart.USER_ID, the user the
     * seeded packets belong to.
     */
    @Before
    fun signedIn() {
        AppStart.restoreSession()
    }

    /**
     * Adds one packet record for the signed-in user with fixed amounts; only id, memo, status and
     * expiry vary. The default expiry lies far ahead. Status and expiry together pick the tab:
     * below, status 1 lands in tab "1", and status 0 with a past expiry lands in tab "2".
     */
    private fun packet(id: String, memo: String, status: Int, outtime: String = "2099-12-31") = with(server) {
        add("red_packets", gson.toJsonTree(mapOf("id" to id, "user_id" to AppStart.USER_ID, "money" to 2.0, "balance" to 2.0,
            "type_str" to "无门槛红包", "memo" to memo, "outtime" to outtime, "status" to status)).asJsonObject)
    }

    /** The memo of each red packet the tab [status] lists, once its first page has arrived. */
    private fun tab(page: RedPacketActivity, status: String, count: Int): List<String> {
        // Matches on statusCode and also requires isResumed, because the pager can keep other
        // tabs' fragments created. waitFor keeps polling while the lambda gives null.
        val fragment = AppStart.waitFor("tab $status") {
            page.supportFragmentManager.fragments.filterIsInstance<MainRedPacketFragment>()
                .firstOrNull { it.isResumed && it.statusCode == status }
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as MainRedPacketListAdapter
        // The first page must be in before the rows are shown; otherwise the load-more row could
        // be shown against an empty list.
        AppStart.waitFor("the red packets of tab $status") { adapter.data.takeIf { it.isNotEmpty() } }
        AppStart.rows(list) // every row is shown, the load-more row too
        // Waits for the exact count. For example, 12 packets at ten a page: the earlier wait may
        // see 10, and this one waits for the second page's 2.
        AppStart.waitFor("$count red packets") { adapter.data.takeIf { it.size == count } }
        return adapter.data.map { it.memo.orEmpty() }
    }

    @Test
    fun theDrawerRowListsTheRedPacketsOfEachTabAPageAtATime() {
        (0 until 10).forEach { packet("90$it", "签到红包$it", 0) }
        packet("911", "已用红包", 1)
        packet("912", "过期红包", 0, outtime = "2020-01-01")
        val main = AppStart.toHome()
        AppStart.tap(main.findViewById(R.id.tv_hb))
        val page = AppStart.open(RedPacketActivity::class.java)

        assertEquals(listOf("当前可用", "已使用", "已过期"), AppStart.texts(page.findViewById<ViewGroup>(R.id.magicIndicator)))
        // ten a page: the second page comes when the list's end is shown
        assertEquals(listOf("新人红包", "租号红包") + (0 until 10).map { "签到红包$it" }, tab(page, "0", 12))
        val pager = page.findViewById<ViewPager2>(R.id.viewPager)
        pager.currentItem = 1
        assertEquals(listOf("已用红包"), tab(page, "1", 1))
        pager.currentItem = 2
        assertEquals(listOf("过期红包"), tab(page, "2", 1))
    }

    @Test
    fun aPushRedPacketIsClaimedOnceWhenItsNotificationIsOpened() {
        val push = JSONObject(mapOf("type" to 1004, "txt" to "1", "content" to "hb-push-01")).toString()
        // The push's content becomes the page's "sendno" extra, as the next assertion checks.
        openNotification(push)

        val page = AppStart.open(RedPacketActivity::class.java)
        assertEquals("hb-push-01", page.intent.getStringExtra("sendno"))
        assertEquals("成功获取红包，请刷新当前可用红包列表", AppStart.waitFor("the claim") { AppStart.toasts().lastOrNull() })
        val mine = { with(server) { list("red_packets").filter { it.str("user_id") == AppStart.USER_ID && it.str("memo") == "推送红包" } } }
        // The balance checked is the server's record of the claimed packet, not anything carried
        // in the push.
        assertEquals(8.0, with(server) { mine().single().num("balance") }, 0.0)

        // the same notification again gets no second red packet and no message
        val toasts = AppStart.toasts().size
        openNotification(push)
        AppStart.open(RedPacketActivity::class.java)
        // Nothing observable happens on a repeated claim, so the test idles the main looper thirty
        // times with short sleeps to let any claim run before checking that none did.
        repeat(30) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, mine().size)
        assertEquals(toasts, AppStart.toasts().size)
    }
}
