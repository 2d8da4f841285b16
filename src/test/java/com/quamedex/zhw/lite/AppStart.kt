package com.quamedex.zhw.lite

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StandInServer
import com.google.gson.JsonObject
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.LazyClick
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.ui.main.LoginVM
import com.quamedex.zhw.lite.ui.main.IndexGameFragment
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.main.SplashActivity
import com.quamedex.zhw.lite.ui.main.SplashPermissionDialog
import com.quamedex.zhw.lite.widget.TabTitleView
import com.quamedex.zhw.lite.widget.dialog.PrivacyDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.WeakHashMap
import kotlinx.coroutines.runBlocking

/**
 * Starts the app as Android does on this host: the stand-in backend is started and the host
 * setting (zhw.api.host) pointed at it before Robolectric creates App from the manifest; the
 * launcher activity is then driven as a user would: agree to privacy, allow the phone-state
 * permission, land on MainActivity.
 */
object AppStart {

    private var server: StandInServer? = null

    /**
     * Call before App is created (from @BeforeClass): App's start-up reads the setting. A later
     * call (e.g. from @Before) puts the running backend back to its seed.
     */
    fun serve(): StandInServer = server?.also { it.reset() } ?: StandInServer().also {
        it.start()
        System.setProperty("zhw.api.host", it.baseUrl)
        server = it
    }

    /** The seeded user's record in the running backend (changes show in the replies). */
    fun seededUser(): JsonObject = server!!.state.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("id").asString == USER_ID }

    /** The seeded user (stubs/backend/seed.json) and the token it holds. */
    const val USER_ID = "9001"
    const val USER_TOKEN = "tk-9001-a7c3"

    /**
     * Restores a session as LoginVM.putLoginResult saves it, with the user's profile as the login's
     * step two saves it (LoginVM.putPersonInfo); call before the splash reads it.
     */
    fun restoreSession(id: String = USER_ID, token: String = USER_TOKEN) {
        CommonUtils.userConfig.put("user_login_state", true)
        CommonUtils.userConfig.put("user_id", id)
        CommonUtils.userConfig.put("user_token", token)
        App.memoryCacheVO.userToken = token
        runBlocking { Api.service.requestPersonInfo(token) }.data?.let { LoginVM().putPersonInfo(CommonUtils.userConfig, it) }
    }

    /** A user's tap: taps on lazy-click views a moment apart count, as a user's would. */
    fun tap(view: View) {
        LazyClick.lastClickTime = -LazyClick.LAZY_CLICK_INTERVAL
        view.performClick()
    }

    /** The text of the toast shown last (the app's toasts carry a layout of their own). */
    fun lastToast(): String? = toasts().lastOrNull()

    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { toast ->
        toast.view?.let { texts(it).firstOrNull() } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Waits for a toast saying [text]; the toasts shown so far are then forgotten. */
    fun waitForToast(text: String) {
        try {
            waitFor("toast") { text.takeIf { it in toasts() } }
        } catch (e: AssertionError) {
            throw AssertionError("no toast \"$text\"; shown: ${toasts()}")
        }
        ShadowToast.reset()
    }

    private val shown = WeakHashMap<Activity, ActivityController<out Activity>>()

    /** The activity [from] started last, of type [cls], created and shown. */
    fun <A : Activity> opened(from: Activity, cls: Class<A>): A {
        val intent = waitFor(cls.simpleName) { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name } }
        return Robolectric.buildActivity(cls, intent).setup().also { shown[it.get()] = it }.get()
    }

    /** The user comes back to [activity] (one [opened] or [fromDrawer] gave) from a screen above it. */
    fun comeBackTo(activity: Activity) {
        shown.getValue(activity).pause().resume()
    }

    /** Runs the main looper (and the clock) until [get] gives a value; network replies come from other threads. */
    fun <T : Any> waitFor(what: String, get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    inline fun <reified D : DialogFragment> dialogOf(activity: FragmentActivity): D =
        waitFor(D::class.java.simpleName) {
            activity.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.view != null }
        }

    /** The splash after its countdown: the privacy dialog shows on a first start. */
    fun splash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return splash
    }

    /** Agrees to privacy, allows the permission and opens the MainActivity the splash started. */
    fun toHome(): MainActivity {
        val splash = splash()
        dialogOf<PrivacyDialog>(splash).requireView().findViewById<View>(R.id.tv_privacy_y).performClick()
        dialogOf<SplashPermissionDialog>(splash).requireView().findViewById<View>(R.id.tv_open).performClick()
        // The system's permission prompt, answered "allow".
        val permission = Manifest.permission.READ_PHONE_STATE
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        splash.onRequestPermissionsResult(3, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val next = waitFor("MainActivity started") { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The game page on show once its first page of accounts has arrived. */
    fun currentGame(main: MainActivity): IndexGameFragment = waitFor("accounts on the home") {
        main.supportFragmentManager.fragments.filterIsInstance<IndexGameFragment>()
            .firstOrNull { it.isResumed && it.accountList.isNotEmpty() }
    }

    /** From the home, the drawer's row [row] (e.g. R.id.tv_setting) and the screen it opens. */
    fun <A : Activity> fromDrawer(row: Int, cls: Class<A>): A {
        val main = toHome()
        tap(main.findViewById(row))
        return opened(main, cls)
    }

    /** The texts each shown row of a list holds, as the screen shows them. */
    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { it.isNotEmpty() }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is TabTitleView -> listOf(view.text)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
