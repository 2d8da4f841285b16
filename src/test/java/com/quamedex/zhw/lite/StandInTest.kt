package com.quamedex.zhw.lite

import android.content.Intent
import android.os.Looper
import backend.StandInServer
import com.google.gson.JsonObject
import cn.jpush.android.api.JPushInterface
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of a test class on the stand-in backend: the backend starts before App (which reads the
 * host setting) and is put back to its seed before each test.
 */
abstract class StandInTest {

    companion object {
        /**
         * Set once per class and shared by every test of the subclass.
         */
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun backend() {
            // Runs before App exists, so App's start-up reads this backend's address.
            server = AppStart.serve()
        }
    }

    @Before
    fun seed() {
        // Before each test: backend back to its seed, earlier screens ended, a new process's
        // session.
        AppStart.serve()
    }

    protected val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The seeded user's record in the backend; changes show in its replies. */
    protected val user: JsonObject get() = with(server) { list("users").first { it.str("id") == AppStart.USER_ID } }

    /** The class name of the next activity the app started, if any. */
    protected fun started(): String? = app.nextStartedActivity?.component?.className

    /** A push notification tapped: JPush's broadcast to the receiver the manifest declares. */
    protected fun openNotification(extras: String) {
        val context = RuntimeEnvironment.getApplication()
        // The package and the category keep the broadcast to this app and match the receiver's
        // filter.
        context.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(context.packageName)
            .addCategory(context.packageName).putExtra(JPushInterface.EXTRA_EXTRA, extras))
        // Broadcasts are delivered on the main looper; idle() runs the receiver and whatever it
        // posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drops the activities started so far (e.g. by the start). */
    protected fun forgetStarted() {
        // Each call takes one intent off the queue; the loop ends once it is empty.
        while (app.nextStartedActivity != null) Unit
    }
}
