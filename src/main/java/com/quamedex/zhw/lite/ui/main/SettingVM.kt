/*
 * Serves SettingActivity with the quick-pay toggle request, the update check and the gatekeeping
 * before Alipay binding. The toggle returns the service's LiveData unchanged for the activity to
 * observe, while the update check runs as a suspend call wrapped in the base class's
 * suspendSafeCall. Navigation reads stored user config and starts activities on the passed
 * SettingActivity.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.personinfo.BindAlipayActivity
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.personinfo.SetPayPasswordActivity
import com.quamedex.zhw.lite.ui.personinfo.UnBindAlipayActivity
import com.quamedex.zhw.lite.vo.TokenVO

class SettingVM: BaseViewModel() {

    

    /**
     * The activity treats status 1 in the result as success and reads the new token from its data.
     */
    fun quickPaySwitch(token:String,quickPaySwitchStatus: Int, password: String):LiveData<ApiResponse<TokenVO>> {
        return Api.Companion.getService().quickPaySwitch(token,quickPaySwitchStatus,password)
    }

    suspend fun suspendCheckUpdate(token: String) =
        suspendSafeCall {
            Api.getService().suspendCheckUpdate(token)
        }



    /**
     * 依次校验实名认证、手机绑定、支付密码，再进入支付宝绑定或解绑页面
     */
    fun navigateToAlipayBinding(context: SettingActivity) {
        val user_alipay_account = CommonUtils.getUserConfig().get("user_alipay_account", "") as String  // 用户支付宝
        val user_has_pay_password = CommonUtils.getUserConfig().get("user_has_pay_password", false) as Boolean  //是否设置了支付密码

        val user_verify = CommonUtils.getUserConfig().get("user_verify", false) as Boolean  //用户是否已实名认证
        val user_phone = CommonUtils.getUserConfig().get("user_phone", "") as String  //用户手机号

        // An empty stored phone counts as unbound.
        val phone_bind = user_phone.length > 0


        // The checks run in a fixed order and stop at the first unmet one. An unverified user with
        // no phone and no pay password therefore sees only the verification prompt.
        if (!user_verify) {
            CommonUtils.showToast("请先实名认证")
            context.startActivity(Intent(context, RealNameVerifyActivity::class.java))
            return

        }

        if (!phone_bind) {
            CommonUtils.showToast("请先绑定手机号")
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
            return

        }

        if (!user_has_pay_password) {
            CommonUtils.showToast("请先设置支付密码")
            context.startActivity(Intent(context, SetPayPasswordActivity::class.java))
            return

        }

        // A stored account means one is already bound, so the unbind screen opens with it under
        // the extra key "alipay_account".
        if (user_alipay_account.length > 0) {
            val intent = Intent(context, UnBindAlipayActivity::class.java)
            intent.putExtra("alipay_account", user_alipay_account)
            context.startActivity(intent)

        } else {
            context.startActivity(Intent(context, BindAlipayActivity::class.java))
        }

    }



}
