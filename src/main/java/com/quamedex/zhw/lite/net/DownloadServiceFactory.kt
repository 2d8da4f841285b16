/*
 * Builds an Api service for downloads, with 30-second connect and read timeouts and only the
 * network and proxy guard. HandleAPIErrorInterceptor is left out, so bodies are not buffered whole
 * in memory first. No converter or call adapter is registered, so methods must use Retrofit's
 * built-in body types.
 */
package com.quamedex.zhw.lite.net

import com.quamedex.zhw.lite.net.interceptor.ProxyExceptionInterceptor
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal object DownloadServiceFactory : () -> Api {

    override fun invoke(): Api {
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(ProxyExceptionInterceptor())
        return Retrofit.Builder()
                .baseUrl(Api.DOMAIN)
                .client(builder.build())
                .build()
                .create(Api::class.java)
    }
}
