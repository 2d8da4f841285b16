/*
 * Drives the verification SDK's one-tap login under Robolectric and records each code its login
 * callback gets, in order. Without a SIM the callback gets 6001 at once. With a ready SIM the
 * login page opens; its login view adds no code while the privacy box is unchecked, and once the
 * box is checked it brings 6000 and the page finishes.
 */
package cn.jiguang.verifysdk

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CtLoginActivityTest {

    @Test
    fun oneTapLoginNeedsTheSimAndThePrivacyBoxChecked() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<Int>()
        // loginAuth takes a page event listener; this one ignores every event.
        val listener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {}
        }
        JVerificationInterface.init(app)

        // this host has no SIM: no login page, the app is told to use another way
        JVerificationInterface.loginAuth(app, true, { code, _, _ -> results += code }, listener)
        // Runs what the SDK posted to the main thread, so the callback has fired before the
        // assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(6001), results)

        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        phone.setSimOperator("46001")
        phone.setLine1Number("13800001234")
        // The privacy box starts unchecked on the page loginAuth opens.
        JVerificationInterface.setCustomUIWithConfig(JVerifyUIConfig.Builder().setPrivacyState(false).build())
        JVerificationInterface.loginAuth(app, true, { code, _, _ -> results += code }, listener)
        // The page is built from the intent loginAuth started and taken to resumed.
        val pageController = Robolectric.buildActivity(CtLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = pageController.get()
        val login = page.findViewById<View>(1007)!!

        login.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(6001), results)

        // Called directly, with no button, as a tick of the box would call it.
        page.onCheckedChanged(null, true)
        login.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(6001, 6000), results)
        assertTrue(page.isFinishing)
        pageController.pause() // as Android pauses the finishing page: the one-tap login is over
    }
}
