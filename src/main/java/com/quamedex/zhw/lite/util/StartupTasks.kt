package com.quamedex.zhw.lite.util

import cn.jpush.android.api.JPushInterface
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.net.Api
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * What App.onCreate starts last: the hosts of the three Domain-Name keys, the push SDK and the
 * device ids that need no permission. The SDKs that need the user's consent start after the
 * privacy dialog.
 */
object StartupTasks {

    /**
     * The one host setting: the system property zhw.api.host (e.g. http://127.0.0.1:8080), read
     * at each start. When given, Api.DOMAIN, Api.NEW_DOMAIN, the Domain-Name keys and every
     * request without a key go to that host; when absent, the code's own hosts stand.
     */
    val apiHost: String?
        get() = System.getProperty("zhw.api.host")?.ifEmpty { null }

    fun start() {
        val urlManager = RetrofitUrlManager.getInstance()
        for (key in arrayOf(Api.NEW_DOMAIN_PART1, Api.NEW_DOMAIN_PART2, Api.NEW_DOMAIN_PART3)) {
            // apiHost is read again on each pass; with no property set, all three keys map to
            // Api.NEW_DOMAIN.
            urlManager.putDomain(key, apiHost ?: Api.NEW_DOMAIN)
        }
        // This is set only when the property is given, so without it a request with no Domain-Name
        // key keeps its own host.
        apiHost?.let { urlManager.setGlobalDomain(it) }

        val context = ContextProvider.appContext
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)

        App.memoryCacheVO.macAddress = DeviceInfo.wlanMacAddress
        App.memoryCacheVO.uniqueId = DeviceInfo.deviceUuid
    }
}
