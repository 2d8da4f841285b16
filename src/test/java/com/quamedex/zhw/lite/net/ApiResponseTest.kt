/*
 * Parses two reply shapes with Gson into ApiResponse and checks they fill the same fields: status,
 * message and data, or code, msg and pay_status.
 */
package com.quamedex.zhw.lite.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResponseTest {

    private fun parse(json: String): ApiResponse<String> =
        Gson().fromJson(json, object : TypeToken<ApiResponse<String>>() {}.type)

    @Test
    fun readsStatusMessageAndCodeMsgReplies() {
        val plain = parse("""{"status":1,"message":"ok","data":"d"}""")
        // A status of 1 counts as success.
        assertTrue(plain.isSuccess)
        assertEquals("ok", plain.message)
        assertEquals("d", plain.data)

        val alternate = parse("""{"code":0,"msg":"failed","pay_status":"unpaid"}""")
        assertFalse(alternate.isSuccess)
        // code lands in status, so 0 here is a failure.
        assertEquals(0, alternate.status)
        assertEquals("failed", alternate.message)
        assertEquals("unpaid", alternate.data)

        // A negative status, as in this login reply, is not success either.
        assertFalse(parse("""{"status":-1,"message":"login"}""").isSuccess)
    }
}
