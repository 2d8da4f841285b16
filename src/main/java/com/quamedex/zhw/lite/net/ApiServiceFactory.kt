/*
 * Builds the main Api service. Each invocation creates a new OkHttp client and Retrofit proxy, and
 * nothing is cached here. The client builder first goes through RetrofitUrlManager and then gets
 * the error, logging and network-guard interceptors. Calls can be adapted to LiveData, and bodies
 * are converted as scalars or as Gson JSON.
 */
package com.quamedex.zhw.lite.net

import com.quamedex.zhw.lite.net.interceptor.HandleAPIErrorInterceptor
import com.quamedex.zhw.lite.net.interceptor.LoggerInterceptor
import com.quamedex.zhw.lite.net.interceptor.ProxyExceptionInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object ApiServiceFactory : () -> Api {
    override fun invoke(): Api {
        // Application interceptors run in the order they are added. HandleAPIErrorInterceptor sees
        // the final response last, after ProxyExceptionInterceptor has already turned network
        // failures into a 200 body.
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .addInterceptor(HandleAPIErrorInterceptor())
                .addInterceptor(LoggerInterceptor(false, false))
                .addInterceptor(ProxyExceptionInterceptor())
        return Retrofit.Builder()
                .baseUrl(Api.DOMAIN)
                .client(builder.build())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }
}
