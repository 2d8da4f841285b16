package com.quamedex.zhw.lite.ui.main

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.sdk.BaiduOcpcReporter
import com.quamedex.zhw.lite.sdk.KuaiShouReporter
import com.quamedex.zhw.lite.sdk.QiLinReporter
import com.quamedex.zhw.lite.sdk.TouTiaoReporter
import com.quamedex.zhw.lite.util.OaidHelper
import com.tsy.sdk.social.PlatformConfig

/**
 * The SDKs that may start only after the user has accepted the privacy policy: the OAID, the
 * social login ids, the install reporters of the channel, and the one-tap login, whose pre-login
 * decides whether the login entry offers it ("jv_pre_login").
 */
class SDKInitVM : BaseViewModel() {

    fun initSdk(context: Context) {
        // The OAID arrives through the callback, possibly later. Until then memoryCacheVO.oaid
        // keeps whatever it held.
        OaidHelper { App.memoryCacheVO.oaid = it }.getDeviceIds(context)
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID")
        PlatformConfig.setQQ("YOUR_QQ_APP_ID")
        BaiduOcpcReporter.init(context)
        KuaiShouReporter.init(context)
        QiLinReporter.init(context)
        TouTiaoReporter.init(context)
        // init runs before preLogin. preLogin waits up to 5000 ms, and a timeout or any other code
        // stores false.
        JVerificationInterface.init(context)
        // 7000: this phone's number can be used for one-tap login.
        JVerificationInterface.preLogin(context, 5000) { code, _ ->
            CommonUtils.userConfig.put("jv_pre_login", code == 7000)
        }
    }
}
