/*
 * Replaces any reply whose HTTP code is not 200 with a toast and a synthetic 200 reply. Its JSON
 * body has status "0" and a message quoting the original code, so callers parse an ordinary failed
 * ApiResponse instead of seeing an HTTP error.
 */
package com.quamedex.zhw.lite.net.interceptor

import com.quamedex.zhw.lite.extras.CommonUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HandleAPIErrorInterceptor : APINetInterceptor() {

    override fun intercept(chain: Interceptor.Chain, response: Response): Response {
        // Example: a 404 shows the toast containing "(404)" and yields the status "0" body. A 201
        // with a body is replaced too.
        if (response.code != 200) {
            CommonUtils.showToast("服务器开小差了(" + response.code + ")，请稍后再试")
            return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("NetConnectionException")
                    .body(("{\"status\":\"0\",\"message\":\"服务器开小差了(" + response.code + ")，请稍后再试\"}").toResponseBody("text/html; charset=utf-8".toMediaTypeOrNull()))
                    .request(chain.request())
                    .build()
        }
        return response
    }
}
