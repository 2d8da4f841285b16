/*
 * A stateless view model whose three methods forward to the API service to unbind an Alipay
 * account, request a bind SMS code and submit the bind form. Each returns the service's LiveData
 * unchanged.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

class BindAlipayVM : BaseViewModel() {

    fun requestUnbindAccount(token: String, aliAccount: String): LiveData<ApiResponse<String>> {
        return Api.getService().requestUnbindAlipayAccount(token, aliAccount)
    }

    /**
     * BindAlipayActivity passes the RC4-encrypted phone and timestamp payload as value and 1 as
     * typeCode.
     */
    fun requestBindCode(token: String, value: String, typeCode: Int): LiveData<ApiResponse<String>> {
        return Api.getService().requestBindAlipayCode(token, value, typeCode)
    }

    fun requestBindResult(paramsMap: HashMap<String, Any>): LiveData<ApiResponse<String>> {
        return Api.getService().requestBindAlipayResult(paramsMap)
    }

}
