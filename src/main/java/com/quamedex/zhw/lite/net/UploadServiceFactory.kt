/*
 * Builds an Api service for uploads, using the same three interceptors in the same order as the
 * main factory but with 30-second connect and read timeouts. Only the Gson converter is
 * registered, so every body type, String included, goes through Gson, and LiveData call adapting
 * is available. Each invocation creates a new client and proxy.
 */
package com.quamedex.zhw.lite.net

import com.quamedex.zhw.lite.net.interceptor.HandleAPIErrorInterceptor
import com.quamedex.zhw.lite.net.interceptor.LoggerInterceptor
import com.quamedex.zhw.lite.net.interceptor.ProxyExceptionInterceptor
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object UploadServiceFactory : () -> Api {

    override fun invoke(): Api {
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HandleAPIErrorInterceptor())
                .addInterceptor(LoggerInterceptor(false, false))
                .addInterceptor(ProxyExceptionInterceptor())
        return Retrofit.Builder()
                .baseUrl(Api.DOMAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(builder.build())
                .build()
                .create(Api::class.java)
    }
}
