/*
 * Dispatches a deep-link Uri to an in-app screen, another installed app, a browser, or a download
 * callback. The single route method first rejects opaque URIs, then branches on the scheme:
 * "native" links pick a screen by host, while http and https links open either the system browser
 * or WebActivity. Links with any other scheme fall through with no feedback. No state is kept
 * between calls; the login check reads the stored user config each time.
 */
package com.quamedex.zhw.lite.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.ui.main.JVAuthActivity
import com.quamedex.zhw.lite.ui.main.RedPacketActivity
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.wallet.NewRechargeActivity
import com.quamedex.zhw.lite.ui.web.WebActivity

/**
 * 深度链接 统一处理
 */
object DeepLinkRouter {
    /**
     * 处理跳转链接
     * @param downloadCallBack 状态码 下载地址
     */
    fun route(context: Context, uri: Uri, downloadCallBack: ((Int,String) -> Unit)? = null){
        // Opaque URIs such as "mailto:x" are rejected here because Uri.getQueryParameter throws
        // UnsupportedOperationException on them, and later branches call it.
        if (!uri.isHierarchical) {
            CommonUtils.showToast("数据异常，请稍后再试")
            return
        }
        //region 对接的 内部跳转
        when (uri.scheme) {
            "native" -> {//原生内部跳转
                //region native
                when (uri.host) {
                    "real_name_auth" -> {
                        //实名认证
                        val userLoginState = CommonUtils.getUserConfig().get("user_login_state", false) as Boolean
                        // The stored flag defaults to false, so a user with no saved login state
                        // is sent to JVAuthActivity instead of real-name verification.
                        if (userLoginState) {
                            context.startActivity(Intent(context, RealNameVerifyActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, JVAuthActivity::class.java))
                        }
                    }
                    "red_packet_list" -> {
                        //红包列表
                        context.startActivity(Intent(context, RedPacketActivity::class.java))
                    }
                    "recharge" -> {
                        //充值
                        context.startActivity(Intent(context, NewRechargeActivity::class.java))
                    }
                    "bind_phone" -> {
                        //绑定手机号
                        context.startActivity(Intent(context, BindPhoneActivity::class.java))
                    }
                    "login" -> {
                        //登录注册
                        context.startActivity(Intent(context, JVAuthActivity::class.java))
                    }
                    "go_to_zhwapp" ->{
                        // The installed check chooses between launching the other app and handing
                        // its download link to the caller.
                        val isExist = DeviceInfo.isPackageInstalled(context, "com.daofeng.zuhaowan")
                        if (isExist) {
                            try {
                                //直接调起主应用
                                EventTracker.trackEvent("极速版_迁移已安装，直接调起")
                                val intent =
                                    context.packageManager.getLaunchIntentForPackage("com.daofeng.zuhaowan")
                                // The intent is null when the package has no launch activity, so
                                // the flags are set with a safe call; NEW_TASK lets a non-Activity
                                // context start it.
                                intent?.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // Launch failures are only printed, so the user sees nothing.
                                e.printStackTrace()
                            }
                        } else {
                            val downloadUrl = uri.getQueryParameter("download_url")
                            // Without a download_url there is nothing to offer, and routing ends
                            // silently.
                            if(downloadUrl.isNullOrEmpty()){
                                return
                            }
                            if(!downloadUrl.endsWith(".apk") || !Api.isOwnHost(Uri.parse(downloadUrl))){
                                return
                            }
                            // Status 2 plus the URL go to the caller; with no callback, nothing
                            // happens.
                            downloadCallBack?.invoke(2,downloadUrl)
                        }
                    }
                    else -> {
                        // Any unrecognised native host only shows a toast.
                        CommonUtils.showToast("暂不支持此页面跳转")
                    }
                }
                //endregion
            }
            "http", "https" -> {//链接加载
                //尝试浏览器打开
                if (uri.getBooleanQueryParameter("phone_browser", false)
                    && uri.getQueryParameter("phone_browser") == "1") {
                    // Reached only when phone_browser is exactly "1"; the boolean check alone
                    // would also pass values like "true".
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                    return
                }
                // All other http and https links load inside the app's own WebActivity.
                WebActivity.start(context,uri.toString())
            }
        }
        //endregion
    }
}
