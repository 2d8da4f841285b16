/*
 * Base for interceptors that inspect the server reply. Each request gets its User-Agent and
 * app-type header set. A form body is rebuilt with its values trimmed and device, channel, token
 * and version fields appended. After proceeding, the reply body is buffered whole. If a body
 * exists and its declared length is not zero, the subclass hook chooses the response to return;
 * otherwise the raw response passes through.
 */
package com.quamedex.zhw.lite.net.interceptor

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.util.DeviceInfo
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

abstract class APINetInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        val reqBuilder = originRequest.newBuilder()
        reqBuilder.removeHeader("User-Agent")
        reqBuilder.header("User-Agent", DeviceInfo.userAgent)
        reqBuilder.header("quamedex-app-type", "400100100")

        // Only form-encoded bodies get the extra fields, so JSON and multipart requests are sent
        // with their bodies unchanged.
        if (originRequest.body is FormBody) {
            val builder = FormBody.Builder()
            val body = originRequest.body as FormBody?
            if (body != null) {
                for (i in 0 until body.size) {
                    // addEncoded keeps the already-encoded names and values so they are not
                    // encoded twice, and the trim acts on that encoded text.
                    builder.addEncoded(body.encodedName(i), body.encodedValue(i).trim())
                }
            }
            // add encodes these values. They come after the original fields, so a request already
            // sending "channelName" ends up with two entries.
            builder.add("android_imei", DeviceInfo.getImeiCode(ContextProvider.getAppContext()))
            builder.add("oaid", App.instance().oaid)
            builder.add("utdid", App.instance().utdid)
            builder.add("channelName", App.instance().appChannel)
            builder.add("auth_token", App.instance().userToken)
            builder.add("auth_version", "101")
            builder.add("secure_version", "101")
            builder.add("app_id", "400100100")
            builder.add("app_version_code", "145")
            builder.add("app_version_name", "1.4.5")
            builder.add("app_channel", App.instance().appChannel)

            reqBuilder.method(originRequest.method, builder.build())
        }
        val response = chain.proceed(reqBuilder.build())
        //获取返回结果
        if (response.body != null) {
            val contentLength = response.body!!.contentLength()
            val source = response.body!!.source()
            // Requesting Long.MAX_VALUE bytes loads the entire body into the source buffer without
            // consuming it, so the hook and the converter can still read it.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            if ("gzip" == response.headers["Content-Encoding"]) {
                val clone = buffer.clone()
                val gzippedResponseBody = GzipSource(clone)
                val unzipped = Buffer()
                unzipped.writeAll(gzippedResponseBody)
            }
            var charset: Charset? = StandardCharsets.UTF_8
            val contentType = response.body!!.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
                if (charset == null) charset = StandardCharsets.UTF_8
            }
            // The charset is never null by this point, so only contentLength decides. The value -1
            // (unknown length, as with chunked replies) still reaches the hook, while an explicit
            // 0 returns the raw response.
            if (charset != null && contentLength != 0L) {
                return intercept(chain, response)
            }
        }

        return response
    }

    /**
     * Receives the response after proceeding. It must return either that response or a
     * replacement, and chain gives access to the request.
     */
    internal abstract fun intercept(chain: Interceptor.Chain, response: Response): Response
}
