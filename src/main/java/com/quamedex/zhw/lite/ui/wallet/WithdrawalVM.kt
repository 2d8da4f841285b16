/*
 * Guides the user toward a withdrawal and sends the request. redirectToNextStep and
 * getWithdrawalTips read the same four flags from the user config: pay password set, real-name
 * verification, bound phone and bound Alipay account. The first method opens the screen for the
 * first missing item; the second lists every missing item in one sentence. doWithdrawal sends the
 * request in viewModelScope and publishes a ready success dialog through successDialog for the
 * screen to show. fetchWithdrawalType hands the type query straight to the API as LiveData.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.personinfo.BindAlipayActivity
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.personinfo.SetPayPasswordActivity
import com.quamedex.zhw.lite.vo.WithdrawalTypeVO
import kotlinx.coroutines.launch

class WithdrawalVM : BaseViewModel() {

    fun redirectToNextStep(context: Context) {
        // check pay password
        val hasPayPassword = CommonUtils.getUserConfig().get("user_has_pay_password", false) as Boolean
        val verifyStatus = CommonUtils.getUserConfig().get("user_verify", false) as Boolean
        val phoneNo = CommonUtils.getUserConfig().get("user_phone", "") as String
        val isPhoneBind = phoneNo.isNotEmpty()
        val alipayAccount = CommonUtils.getUserConfig().get("user_alipay_account", "") as String
        val isAlipayBind = alipayAccount.isNotEmpty()

        // The checks run in a fixed order, and each call starts at most one screen. If all four
        // pass, nothing happens, so the caller has to handle the ready case itself.
        if (!hasPayPassword) {
            context.startActivity(Intent(context, SetPayPasswordActivity::class.java))
        } else if (!verifyStatus) {
            // check verify status
            context.startActivity(Intent(context, RealNameVerifyActivity::class.java))
        } else if (!isPhoneBind) {
            // check phone bind status
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        } else if (!isAlipayBind) {
            // check alipay bind status
            context.startActivity(Intent(context, BindAlipayActivity::class.java))
        }
    }

    /** The success dialog of a withdrawal, for the screen that is shown when the answer comes. */
    val successDialog = MutableLiveData<WithdrawalSuccessDialog?>()

    fun doWithdrawal(
        paramsMap: HashMap<String, Any>, typeVOHours: Int, isQuick: Boolean
    ) {
        // postLoading(true) and postLoading(false) surround the request, so the loading state is
        // cleared after either the success branch or the toast branch.
        viewModelScope.launch {
            postLoading(true)

            val response = suspendSafeCall {
                Api.service.requestWithdrawal(paramsMap)
            }

            if (response.isSuccess()) {
                // A successful response without data shows no dialog. The server message is passed
                // along, but the dialog displays it only for quick withdrawals.
                response.data?.let {
                    // Setting value directly is valid here because viewModelScope runs on the main
                    // thread.
                    successDialog.value = WithdrawalSuccessDialog.newInstance(
                        it,
                        typeVOHours,
                        isQuick,
                        response.message
                    )
                }
            } else {
                CommonUtils.showToast(response.message)
            }

            postLoading(false)
        }
    }

    fun getWithdrawalTips(): String {
        val tipsContent = StringBuffer()
        // check pay password
        val hasPayPassword = CommonUtils.getUserConfig().get("user_has_pay_password", false) as Boolean
        val verifyStatus = CommonUtils.getUserConfig().get("user_verify", false) as Boolean
        val phoneNo = CommonUtils.getUserConfig().get("user_phone", "") as String
        val isPhoneBind = phoneNo.isNotEmpty()
        val alipayAccount = CommonUtils.getUserConfig().get("user_alipay_account", "") as String
        val isAlipayBind = alipayAccount.isNotEmpty()

        tipsContent.append("为了您的资金安全，请")

        if (!hasPayPassword) {
            tipsContent.append("设置支付密码、")
        }

        if (!verifyStatus) {
            tipsContent.append("完成实名认证、")
        }

        if (!isPhoneBind) {
            tipsContent.append("绑定手机号、")
        }

        if (!isAlipayBind) {
            tipsContent.append("绑定支付宝")
        }
        // Every item except the Alipay one ends with "、", so a trailing separator is cut before
        // the ending is added. For example, if only the pay password is missing,
        // "为了您的资金安全，请设置支付密码、" becomes "为了您的资金安全，请设置支付密码后提现。". If the phone and Alipay are missing,
        // the result is "为了您的资金安全，请绑定手机号、绑定支付宝后提现。".
        if (tipsContent.endsWith("、")) tipsContent.setLength(tipsContent.length - 1)
        tipsContent.append("后提现。")

        return tipsContent.toString()
    }

    /**
     * Returns the service's LiveData as is, with no loading state or error toast, unlike
     * doWithdrawal.
     */
    fun fetchWithdrawalType(token: String): LiveData<ApiResponse<WithdrawalTypeVO>> {
        return Api.service.requestWithdrawalType(token)
    }
}
