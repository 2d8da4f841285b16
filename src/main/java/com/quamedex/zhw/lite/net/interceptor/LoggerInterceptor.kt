package com.quamedex.zhw.lite.net.interceptor

import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request line and each reply code through Logger, as the two flags ask.
 */
class LoggerInterceptor(private val logRequest: Boolean, private val logResponse: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (logRequest) Logger.d("--> " + request.method + " " + request.url)
        // An I/O error in proceed propagates, and then no reply line is logged.
        val response = chain.proceed(request)
        // Only the code is logged; the body is left unread for the caller.
        if (logResponse) Logger.d("<-- " + response.code + " " + request.url)
        return response
    }
}
