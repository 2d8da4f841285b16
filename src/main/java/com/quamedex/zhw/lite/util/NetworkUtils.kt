package com.quamedex.zhw.lite.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * A proxy counts as on when the JVM's http proxy host and port are both set.
     */
    fun isProxyEnabled() = !System.getProperty("http.proxyHost").isNullOrEmpty() && DeviceInfo.proxyPort != -1
}
