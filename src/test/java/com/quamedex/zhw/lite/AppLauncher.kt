package com.quamedex.zhw.lite

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the app's start command (see README). Its name is outside Surefire's default
 * includes, so it runs only when named:  mvn -B -q test -Dtest=AppLauncher
 * It starts the stand-in backend, lets Robolectric create App and launch SplashActivity, goes
 * through the privacy and permission dialogs to MainActivity and prints what the home shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    companion object {
        /**
         * Runs once before the test, so the server is up before App and SplashActivity start.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            println("stand-in backend at " + AppStart.serve().baseUrl)
        }
    }

    @Test
    fun launch() {
        // Goes from the splash screen through the dialogs to MainActivity.
        val main = AppStart.toHome()
        val game = AppStart.currentGame(main)
        val tabs = main.findViewById<android.view.ViewGroup>(R.id.magicIndicator)
        println("=== home (${main.javaClass.simpleName})")
        println("game tabs: " + AppStart.texts(tabs).joinToString(" | "))
        // Texts within a row are joined with spaces, and rows with " | ".
        println("filters:   " + AppStart.rows(game.requireView().findViewById(R.id.recyclerView_filter)).joinToString(" | ") { it.joinToString(" ") })
        println("accounts of the shown game:")
        AppStart.rows(game.requireView().findViewById(R.id.recyclerView_game)).forEach { println("  " + it.joinToString("  ")) }
        // Pushes all printed lines out before the test ends.
        System.out.flush()
    }
}
