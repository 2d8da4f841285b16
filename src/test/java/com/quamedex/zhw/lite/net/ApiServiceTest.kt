/*
 * Runs Api.service calls against a MockWebServer registered in RetrofitUrlManager as the
 * NEW_DOMAIN_PART3 domain. It checks the request the app sends, its path, header and form fields,
 * and how an HTTP error reaches the caller. Replies come back as LiveData and are read by idling
 * the main looper until a value appears.
 */
package com.quamedex.zhw.lite.net

import android.os.Looper
import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.App
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    private val server = MockWebServer()

    @Before
    fun pointPart3AtServer() {
        server.start()
        // Each test starts a new server on a new port, so the domain has to be set again before
        // every test.
        RetrofitUrlManager.getInstance().putDomain(Api.NEW_DOMAIN_PART3, server.url("/").toString())
    }

    @After
    fun stopServer() = server.shutdown()

    private fun <T> LiveData<T>.await(): T {
        // The observer makes the LiveData active and is never removed; up to 500 tries 10 ms apart
        // follow.
        observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no reply")
    }

    @Test
    fun formRequestsCarryTheTokenAndCommonFields() {
        // The in-memory token is set to the same value passed to the call, and the body is then
        // checked for both token and auth_token.
        App.memoryCacheVO.userToken = "tok-1"
        server.enqueue(MockResponse().setBody("""{"status":1,"message":"ok","data":"1"}"""))

        val reply = Api.service.checkVerifyStatus("tok-1").await()

        assertTrue(reply.isSuccess)
        val request = server.takeRequest()
        assertEquals("/User/cardStatus", request.path)
        assertEquals("400100100", request.getHeader("quamedex-app-type"))
        // The body is form-encoded, so its fields are split on &.
        val fields = request.body.readUtf8().split("&")
        assertTrue(fields.containsAll(listOf("token=tok-1", "auth_token=tok-1", "app_id=400100100", "app_version_code=145")))
    }

    @Test
    fun aServerErrorBecomesApiError() {
        server.enqueue(MockResponse().setResponseCode(500))

        val reply = Api.service.checkVerifyStatus("tok-1").await()

        // An HTTP 500 does not throw: the reply arrives with status Api.API_ERROR and a message
        // that includes the code.
        assertEquals(Api.API_ERROR, reply.status)
        assertTrue(reply.message!!.contains("500"))
    }
}
