/*
 * Pass-through from the personinfo screens to Api's service: each method forwards its arguments
 * unchanged and returns the service's LiveData, keeping no state. The first two take the token
 * used by BindPhoneForThirdActivity, and the rest take a parameter map.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

class BindPhoneVM : BaseViewModel() {
    fun bindPhone(token: String, phone: String, code: String): LiveData<ApiResponse<String>> {
        return Api.Companion.getService().bindPhone(token, phone, code)
    }

    /**
     * value is the RC4-encrypted phone and timestamp JSON built by the activity, which passes type
     * 1.
     */
    fun requestBindCode(token: String, value: String, type: Int): LiveData<ApiResponse<String>> {
        return Api.Companion.getService().getBindCode(token, value, type)
    }

    // 更换手机号: a code to the phone in the map, then the old phone checked, then the new one bound.
    fun requestCode(params: HashMap<String, Any>): LiveData<ApiResponse<String>> {
        return Api.service.getCode(params)
    }

    fun checkOldPhone(params: HashMap<String, Any>): LiveData<ApiResponse<String>> {
        return Api.service.modifyPhone(params)
    }

    fun bindNewPhone(params: HashMap<String, Any>): LiveData<ApiResponse<String>> {
        return Api.service.bindNewPhone(params)
    }
}
