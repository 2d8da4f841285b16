/*
 * Opens an account's detail page from a row of the home list and checks its description, title,
 * welfare, reviews, image banner, equipment dialog and rent button, then a rented account and the
 * full review list. The class extends StandInTest, whose @Before reseeds the backend; JUnit runs
 * that before this class's @Before, so the session is restored against a fresh seed. The companion
 * helpers are public so other test classes can reach the detail page the same way.
 */
package com.quamedex.zhw.lite.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.order.PlaceOrderDialogActivity
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.maning.imagebrowserlibrary.MNImageBrowserActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: a home row's account, its detail page and reviews, on the stand-in backend's seed. */
@RunWith(RobolectricTestRunner::class)
class RentDetailTest : StandInTest() {

    companion object {
        /** Taps the view [id] of the home's row at [position]. */
        fun tapHomeRow(main: MainActivity, position: Int, id: Int) {
            // rows lays the list out first, so the row at position exists as a child; position
            // counts laid-out children, which matches the adapter position while the list is at
            // its top.
            val list = AppStart.currentGame(main).requireView().findViewById<RecyclerView>(R.id.recyclerView_game)
            AppStart.rows(list)
            list.getChildAt(position).findViewById<View>(id).performClick()
        }

        /** Taps the home row at [position]; the entry dialog opens the detail page. */
        fun detailFromHome(main: MainActivity, position: Int): RentDetailActivity {
            // ll_root is the row's whole area.
            tapHomeRow(main, position, R.id.ll_root)
            return AppStart.open(RentDetailActivity::class.java)
        }
    }

    @Before
    fun signedIn() {
        // Runs after StandInTest's seed, so each test starts signed in on a fresh backend.
        AppStart.restoreSession()
    }

    @Test
    fun aHomeRowShowsItsAccountWithImagesEquipmentReviewsAndWelfareAndRentOpensTheOrderSheet() {
        val detail = detailFromHome(AppStart.toHome(), 0)

        val desc = detail.findViewById<View>(R.id.rentAccountDescWidget)
        // The description is filled from a reply, so the check waits until it shows any text.
        AppStart.waitFor("the account's description") { AppStart.shown(desc).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("满级战舰，全皮肤，排位可打", "皮肤", "86", "起租时长", "2"), AppStart.shown(desc))
        val title = detail.findViewById<ViewGroup>(R.id.rentAccountTitleWidget)
        // The title shows the price as 3.5元/小时, where the home row showed 3.50.
        assertEquals(listOf("满级战舰 全皮肤", "星海远征/安卓QQ区", "3.5元/小时", "皮肤", "2", "战舰", "0"), AppStart.shown(title))
        assertEquals(listOf("租3小时送1小时"), AppStart.shown(detail.findViewById(R.id.rentAccountWelfareWidget)))
        // the two newest reviews and the tags
        val reviews = AppStart.shown(detail.findViewById(R.id.rentAppraiseWidget))
        // Reviews from users 11 and 10 are the two newest; user 9's is older, so it must not
        // appear.
        assertTrue(reviews.containsAll(listOf("查看全部评价", "画质清晰 12", "上号快 8", "玩家11", "满意", "玩家10", "很好")))
        assertFalse("玩家9" in reviews)

        // the pictures: a tap opens the image browser on both
        val banner = detail.findViewById<Banner<*, *>>(R.id.banner)
        AppStart.shown(banner)
        (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val browser = AppStart.open(MNImageBrowserActivity::class.java)
        // The browser's pager is found by searching its window, and its adapter holds both
        // pictures.
        assertEquals(2, findPager(browser.window.decorView)!!.adapter!!.count)

        // the equipment: its type's items in the dialog
        (title.getChildAt(3) as RecyclerView).getChildAt(0).findViewById<View>(R.id.ll_equipment).performClick()
        val equipment = AppStart.dialogOf<EquipmentInfoDialog>(detail)
        assertTrue("皮肤数量 2个" in AppStart.shown(equipment.requireView()))
        // Dismissed so the welfare tap below opens its own dialog.
        equipment.dismiss()

        // the welfare: the rent-and-give rules
        detail.findViewById<View>(R.id.rentAccountWelfareWidget).performClick()
        assertTrue("租 3小时 送 1" in AppStart.shown(AppStart.dialogOf<RentGiveDialog>(detail).requireView()))

        assertEquals("立即租用", AppStart.texts(detail.findViewById(R.id.tv_rent)).single())
        detail.findViewById<View>(R.id.tv_rent).performClick()
        val sheet = AppStart.started(PlaceOrderDialogActivity::class.java)
        // The order sheet gets the whole account as a Serializable extra: account 5001, from the
        // first row.
        assertEquals("5001", (sheet.getSerializableExtra("RenterDetailVO") as RenterDetailVO).id)
    }

    /**
     * Depth-first in child order: the first ViewPager found, or null if there is none.
     */
    private fun findPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRentedAccountsDetailCannotBeRented() {
        // Row 4 is account 5005, which the seed has out on rent.
        val detail = detailFromHome(AppStart.toHome(), 4)

        val rent = detail.findViewById<View>(R.id.tv_rent)
        assertEquals(listOf("出租中"), AppStart.texts(rent))
        assertFalse(rent.isEnabled)
    }

    @Test
    fun allReviewsPageTenAtATimeAndSortByRating() {
        val detail = detailFromHome(AppStart.toHome(), 0)
        AppStart.tap(detail.findViewById(R.id.ll_appraise))
        val all = AppStart.open(AppraiseDetailActivity::class.java)
        val list = all.findViewById<RecyclerView>(R.id.rv_appraise)

        val users = { AppStart.rows(list).map { it.first() } }
        // The first page holds ten reviews, newest first, from user 11 down to user 2.
        assertEquals((11 downTo 2).map { "玩家$it" }, AppStart.waitFor("the first page") { users().takeIf { it.isNotEmpty() } }.take(10))
        // Scrolling to the end loads the second page, so the wait is for more than the first
        // page's rows.
        val both = AppStart.waitFor("the second page") { users().takeIf { it.size > 11 } }
        // The second page adds only user 1, followed by the end-of-list row.
        assertEquals(listOf("玩家1", "没有更多了"), both.takeLast(2))

        AppStart.tap(all.findViewById(R.id.tv_appraise_hot))
        // Sorting by rating reloads the list, so the wait ends when user 10 comes first.
        val best = AppStart.waitFor("the best rated first") { users().takeIf { it.first() == "玩家10" } }
        assertEquals(listOf("玩家10", "玩家8", "玩家5", "玩家2", "玩家1", "玩家11"), best.take(6))
    }
}
