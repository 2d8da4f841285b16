/*
 * Downloads a 10,000-byte body served by MockWebServer through DownLoadScope and checks the
 * written file, its size and the progress reports. The callbacks are set in the builder block
 * before start; the test then idles the main looper until finish or failure is reported.
 */
package com.quamedex.zhw.lite.net.io

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownLoadScopeTest {

    @Test
    fun writesTheServedFileAndReportsProgressTo100() {
        val server = MockWebServer()
        // Bytes 0, 1, 2 and on, wrapping every 256, give a body of exactly 10,000 bytes.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(10_000) { it.toByte() })))
        server.start()
        // A host setting left by an earlier test would send the request elsewhere: point it here.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url("/").toString())
        val progress = mutableListOf<Int>()
        var finished: String? = null
        var failed: String? = null

        DownLoadScope(server.url("/apk/app-release.apk").toString()) {
            onProgress { progress.add(it) }
            onFinish { finished = it }
            onFailure { failed = it }
        }.start()
        // 500 rounds of 10 ms at most; return@repeat ends only the current round, so once a
        // callback has fired the remaining rounds do nothing.
        repeat(500) {
            if (finished != null || failed != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        server.shutdown()

        assertEquals(null, failed)
        // The file is named after the last segment of the URL.
        assertTrue(finished!!.endsWith("/app-release.apk"))
        assertEquals(10_000L, File(finished!!).length())
        // The last report is 100 and the list is sorted, so progress never goes down.
        assertEquals(100, progress.last())
        assertEquals(progress.sorted(), progress)
    }
}
