package com.quamedex.zhw.lite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StandInServer
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.LazyClick
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.ui.main.JVAuthActivity
import com.quamedex.zhw.lite.ui.main.LoginActivity
import com.quamedex.zhw.lite.ui.main.IndexGameFragment
import com.quamedex.zhw.lite.ui.main.LoginVM
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.main.SplashActivity
import com.quamedex.zhw.lite.ui.main.SplashPermissionDialog
import com.quamedex.zhw.lite.util.ExternalFilesDir
import com.quamedex.zhw.lite.widget.TabTitleView
import com.quamedex.zhw.lite.widget.dialog.PrivacyDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import sun.misc.Unsafe
import java.time.Duration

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
     * call (e.g. from @Before) puts the running backend back to its seed and App's memory cache
     * back to a new process's (an order, for one, stops the random red packets for the session).
     */
    fun serve(): StandInServer = server?.also { closeAll(); resetFileCaches(); newSession(); it.reset() } ?: StandInServer().also {
        it.start()
        System.setProperty("zhw.api.host", it.baseUrl)
        server = it
    }

    /** A new process's memory cache: no token, no red-packet flags of an earlier session. */
    private fun newSession() = App.memoryCacheVO.run { userToken = ""; isShownTimeLimitRP = false; isBreakSendRandomRP = false }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Creates, starts and resumes an activity as Android does for [intent]; serve() ends it. */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()

    /** [activity] (one [launch] made) made again as a turn of the screen does; its view models stay. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A = (screens.first { it.get() === activity } as ActivityController<A>).recreate().get()

    /** The user comes back to [activity] (one [launch] made) from a screen above it. */
    fun comeBackTo(activity: Activity) {
        screens.first { it.get() === activity }.pause().resume()
    }

    /** Ends the screens earlier tests left open: resumed, they would still hear the app's event bus. */
    private fun closeAll() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    /**
     * A process has one files folder, which the app caches twice (util.ExternalFilesDir and
     * FileProvider's roots, read when App starts its provider); each test's app gets a new folder,
     * so both caches are pointed at this test's.
     */
    private fun resetFileCaches() {
        val folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null)?.absolutePath.toString()
        ExternalFilesDir.getExternalFilesPath()
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val field = ExternalFilesDir::class.java.getDeclaredField("externalFilesPath")
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), folder)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The seeded user (stubs/backend/seed.json) and the token it holds. */
    const val USER_ID = "9001"
    const val USER_TOKEN = "tk-9001-a7c3"
    const val USER_PHONE = "13900001111"

    /** Restores a session as LoginVM.putLoginResult saves it; call before the splash reads it. */
    fun restoreSession(id: String = USER_ID, token: String = USER_TOKEN) {
        CommonUtils.userConfig.put("user_login_state", true)
        CommonUtils.userConfig.put("user_id", id)
        CommonUtils.userConfig.put("user_token", token)
        App.memoryCacheVO.userToken = token
    }

    /** Saves the user's profile from the backend as the login's step two does (LoginVM.putPersonInfo). */
    fun restoreProfile(token: String = USER_TOKEN) =
        LoginVM().putPersonInfo(CommonUtils.userConfig, runBlocking { Api.service.requestPersonInfo(token) }.data)

    /** The text of the last toast, a plain one or one on the app's toast layout. */
    fun lastToast(): String = ShadowToast.getTextOfLatestToast().orEmpty()
        .ifEmpty { ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString("") }.orEmpty() }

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
        // A new process: no click has been taken yet (the clock starts afresh in each test).
        LazyClick.lastClickTime = -LazyClick.LAZY_CLICK_INTERVAL
        val splash = launch(SplashActivity::class.java)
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
        return launch(MainActivity::class.java, next)
    }

    /** A user's tap: some time after the last one, so that a lazy click listener takes it. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LazyClick.LAZY_CLICK_INTERVAL))
        view.performClick()
    }

    /** The activity [cls] the app has started, created and resumed. */
    fun <A : Activity> open(cls: Class<A>): A = launch(cls, started(cls))

    /** A logged-out home's drawer [row] asks for login; without a SIM the SMS login screen opens. */
    fun loginScreen(main: MainActivity, row: Int = R.id.tv_setting): LoginActivity {
        tap(main.findViewById(row))
        open(JVAuthActivity::class.java)
        return open(LoginActivity::class.java)
    }

    /** Logs in on the SMS login screen with the code the backend sent to [phone]. */
    fun logIn(login: LoginActivity, phone: String = USER_PHONE) {
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(login.findViewById(R.id.tv_get_code))
        login.findViewById<EditText>(R.id.et_code).setText(waitFor("the SMS code") { server!!.smsCode(phone, "login") })
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        tap(login.findViewById(R.id.btn_login))
        waitFor("the login") { login.isFinishing.takeIf { it } }
    }

    /** The texts of the toasts shown so far (App gives them its own view), oldest first. */
    fun toasts(): List<String> =
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { toast -> toast.view?.let { texts(it).joinToString(" ") } }

    /** The game page on show once its first page of accounts has arrived. */
    fun currentGame(main: MainActivity): IndexGameFragment = waitFor("accounts on the home") {
        main.supportFragmentManager.fragments.filterIsInstance<IndexGameFragment>()
            .firstOrNull { it.isResumed && it.userVisibleHint && it.accountList.isNotEmpty() } // the page shown: every page stays resumed
    }

    /** The app's intent when it starts a [cls] (its starts are one queue on this host); starts of others meanwhile are passed over. */
    fun started(cls: Class<out Activity>): Intent = waitFor(cls.simpleName) {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == cls.name }
    }

    /** The texts each shown row of a list holds, as the screen shows them. */
    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { it.isNotEmpty() }
    }

    /** The texts [view] shows once laid out at the screen's width. */
    fun shown(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        return texts(view)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is TabTitleView -> listOf(view.text)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
