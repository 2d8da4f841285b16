/*
 * Drives the app from launch to its home screen against the backend AppStart.serve provides. It
 * checks the seeded games, the first page of accounts, filtering by a chip, paging at the end of
 * the list, the privacy dialog on the splash, and what a token the backend refuses leads to. Each
 * test reaches its screen through AppStart helpers and reads rows and texts back from the real
 * views. Asynchronous results go through AppStart.waitFor, whose block returns null until the
 * awaited state appears.
 */
package com.quamedex.zhw.lite

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.main.LoginActivity
import com.quamedex.zhw.lite.ui.main.SplashActivity
import com.quamedex.zhw.lite.ui.main.SplashPermissionDialog
import com.quamedex.zhw.lite.widget.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start and the home, through the app as it joins itself, on the stand-in backend's seed. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            // Served only here, before the class; unlike StandInTest, nothing in this class serves
            // it again before each test.
            AppStart.serve()
        }
    }

    /**
     * requireView throws unless the current game fragment already has its view, so call this only
     * after the home is shown.
     */
    private fun gameList(main: com.quamedex.zhw.lite.ui.main.MainActivity) =
        AppStart.currentGame(main).requireView().findViewById<RecyclerView>(R.id.recyclerView_game)

    @Test
    fun startReachesTheHomeWithTheSeededGamesAndTheDefaultGamesAccounts() {
        val main = AppStart.toHome()
        val game = AppStart.currentGame(main)

        // The indicator gives one tab text per seeded game, in the backend's order.
        assertEquals(listOf("星海远征", "幻域传说", "疾风赛车"), AppStart.texts(main.findViewById<ViewGroup>(R.id.magicIndicator)))
        // The first tab is the selected one, so the fragment shown on start is the one for game
        // 101.
        assertEquals("101", game.gameId)
        // the first page of five, as the server pages them
        assertEquals(listOf("5001", "5002", "5003", "5004", "5005"), game.accountList.map { it.id })
        // AppStart.rows lays the list out and gives each row as its texts; the first account's
        // price of 3.5 shows with two decimals as 3.50.
        val firstRow = AppStart.rows(gameList(main)).first()
        assertTrue(firstRow.containsAll(listOf("满级战舰 全皮肤", "3.50")))
    }

    @Test
    fun aFilterChipShowsOnlyTheMatchingAccounts() {
        val main = AppStart.toHome()
        val game = AppStart.currentGame(main)
        val chips = game.requireView().findViewById<RecyclerView>(R.id.recyclerView_filter)
        // The seed has a single filter chip.
        assertEquals(listOf("安卓QQ"), AppStart.rows(chips).first())

        // Tapping the chip makes the fragment ask the backend again for its accounts, this time
        // filtered.
        chips.getChildAt(0).performClick()

        // The block gives null while 5002, an account the filter drops, is still listed, so the
        // wait ends only when the filtered reply has replaced the list.
        val ids = AppStart.waitFor("the QQ accounts") { game.accountList.map { it.id }.takeIf { "5002" !in it } }
        // The filtered reply is a new first page, which is why 5006 from the unfiltered page two
        // appears here.
        assertEquals(listOf("5001", "5003", "5005", "5006"), ids)
        assertTrue(game.accountList.all { it.game_zone_name.contains("QQ") })
    }

    @Test
    fun reachingTheEndOfTheListAppendsTheNextPage() {
        val main = AppStart.toHome()
        val game = AppStart.currentGame(main)

        // Laying out every row binds the load-more row at the end, and binding it requests page
        // two.
        AppStart.rows(gameList(main)) // every row is shown, the load-more row too

        // Page two brings two more accounts, so the list grows from five to seven.
        AppStart.waitFor("page two") { game.accountList.takeIf { it.size > 5 } }
        assertEquals(listOf("5001", "5002", "5003", "5004", "5005", "5006", "5007"), game.accountList.map { it.id })
    }

    @Test
    fun refusingPrivacyFinishesTheApp() {
        val splash = AppStart.splash()

        // tv_privacy_n is tapped on the privacy dialog the splash shows.
        AppStart.dialogOf<PrivacyDialog>(splash).requireView().findViewById<View>(R.id.tv_privacy_n).performClick()

        assertTrue(splash.isFinishing)
        // Refusing starts nothing: the splash only finishes.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun backBeforePrivacyIsAgreedStillAsksForIt() {
        val splash = AppStart.launch(SplashActivity::class.java)

        // Back before agreeing keeps the privacy dialog up and never moves on to the permission
        // dialog or another screen.
        splash.onBackPressed()

        AppStart.dialogOf<PrivacyDialog>(splash)
        assertTrue(splash.supportFragmentManager.fragments.none { it is SplashPermissionDialog })
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun anExpiredLoginSendsTheUserToLogin() {
        // The token is put in the user store before the start, so the home's first call that sends
        // it gets the backend's refusal.
        CommonUtils.userConfig.put("user_token", "tk-expired")

        AppStart.toHome()

        // The login screen is started from the application, so its intent is read from the
        // application's shadow, not from the home activity's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val login = AppStart.waitFor("the login screen") {
            app.nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
        }
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // intent must carry it.
        assertTrue(login.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
