/*
 * Starts a WeChat or QQ OAuth login through SocialApi and passes the outcome to one stored
 * OnAuthLoginListener. setListener must be called before login: login unwraps the listener with
 * !!, and the resulting exception is only printed. login first checks that the target app is
 * installed and shows a toast if it is not. Otherwise it hands a LoginAuthListener to
 * doOauthVerify. That adapter turns cancel, complete and error callbacks into onLoginCancel,
 * onLoginSuccess or onLoginFailed, each tagged with the login type.
 */
package com.quamedex.zhw.lite.sdk

import android.app.Activity
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.login.LoginType
import com.quamedex.zhw.lite.util.DeviceInfo
import com.quamedex.zhw.lite.vo.ThirdLoginVO
import com.tsy.sdk.social.PlatformType
import com.tsy.sdk.social.SocialApi
import com.tsy.sdk.social.listener.AuthListener

object SocialLoginHelper {

    private var listener: OnAuthLoginListener? = null

    fun login(context: Activity, loginWay: LoginType) {
        try {
            // Any type other than WXLOGIN is checked against the QQ package. CODELOGIN therefore
            // passes that check but matches no branch below, so nothing is started.
            val pkgName = if (loginWay == LoginType.WXLOGIN) "com.tencent.mm" else "com.tencent.mobileqq"
            if (DeviceInfo.isPackageInstalled(context, pkgName)) {
                val socialListener = LoginAuthListener(loginWay, listener!!)
                val socialApi = SocialApi.get(context)
                when (loginWay) {
                    LoginType.WXLOGIN -> {
                        socialApi.doOauthVerify(context, PlatformType.WEIXIN, socialListener)
                    }

                    LoginType.QQLOGIN -> {
                        socialApi.doOauthVerify(context, PlatformType.QQ, socialListener)
                    }

                    else -> {

                    }
                }
            } else {
                showToast(if (loginWay == LoginType.WXLOGIN) "未检测到微信，请确认是否已安装" else "未检测到QQ，请确认是否已安装")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(l: OnAuthLoginListener) {
        // Replaces any earlier listener; only the latest one receives results from logins started
        // after this call.
        this.listener = l
    }

    /**
     * 授权回调
     */
    class LoginAuthListener(private var loginWay: LoginType, private var mOnAuthLoginListener: OnAuthLoginListener) :
        AuthListener {

        override fun onCancel(type: PlatformType?) {
            mOnAuthLoginListener.onLoginCancel(loginWay)
        }

        override fun onComplete(type: PlatformType?, resultMap: MutableMap<String, String>?) {
            // A null or empty map counts as a failure. A missing access_token or code key becomes
            // null in the ThirdLoginVO.
            if (resultMap.isNullOrEmpty()) {
                mOnAuthLoginListener.onLoginFailed(loginWay)
            } else {
                val thirdLoginVO = ThirdLoginVO(
                    resultMap["access_token"],
                    "",
                    "",
                    resultMap["code"]
                )
                mOnAuthLoginListener.onLoginSuccess(loginWay, vo = thirdLoginVO)
            }
        }

        override fun onError(type: PlatformType?, msg: String?) {
            mOnAuthLoginListener.onLoginFailed(loginWay)
        }
    }

    interface OnAuthLoginListener {
        fun onLoginSuccess(loginWay: LoginType, vo: ThirdLoginVO)
        fun onLoginCancel(loginWay: LoginType)
        fun onLoginFailed(loginWay: LoginType)
    }
}
