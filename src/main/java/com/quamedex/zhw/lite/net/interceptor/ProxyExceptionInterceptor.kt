/*
 * Decides per call whether to reach the network. The request proceeds only when a network is
 * available and no proxy is enabled, and any exception thrown while proceeding becomes a synthetic
 * 200 reply. Otherwise a toast is shown and nothing is sent. Synthetic replies carry status "-99"
 * and a string-resource message in the ApiResponse JSON shape, so callers get a parsed failure
 * rather than a thrown error.
 */
package com.quamedex.zhw.lite.net.interceptor

import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ProxyExceptionInterceptor : Interceptor {
    // Fake 200 response whose JSON body carries the error status and message
    private fun generatePseudoResponse(message: String, chain: Interceptor.Chain): Response {
        return Response.Builder()
                .code(200)
                .protocol(Protocol.HTTP_2)
                .message("ProxyException")
                .body("{\"status\":\"-99\",\"message\":\"$message\"}".toResponseBody("text/html; charset=utf-8".toMediaTypeOrNull()))
                .request(chain.request())
                .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val app = ContextProvider.getAppContext()

        return if (NetworkUtils.isNetworkAvailable(app) && !NetworkUtils.isProxyEnabled()) {
            var response: Response
            try {
                response = chain.proceed(chain.request())
            } catch (e: Exception) {
                e.printStackTrace()
                response = generatePseudoResponse(app.getStringRes(R.string.neterror), chain)
            }

            response
        } else {
            // The toast names the proxy case when a proxy is enabled and the general network error
            // otherwise.
            if (NetworkUtils.isProxyEnabled()) CommonUtils.showToast(app.getStringRes(R.string.proxy_neterror)) else CommonUtils.showToast(app.getStringRes(R.string.neterror))
            generatePseudoResponse(app.getStringRes(R.string.proxy_neterror), chain)
        }
    }
}
