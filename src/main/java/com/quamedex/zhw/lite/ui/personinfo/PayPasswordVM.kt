package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.TokenVO

/**
 * Pay password: set, change, and reset by SMS code. The screens build their maps as HashMaps,
 * so they go to the service as they are.
 */
@Suppress("UNCHECKED_CAST")
class PayPasswordVM : BaseViewModel() {

    /**
     * The cast holds only when the map really is a HashMap; any other MutableMap throws
     * ClassCastException here.
     */
    fun setPayPassword(params: MutableMap<String, Any?>): LiveData<ApiResponse<TokenVO>> {
        return Api.service.setPayPassword(params as HashMap<String, Any>)
    }

    fun changePayPassword(params: MutableMap<String, String?>): LiveData<ApiResponse<String>> {
        return Api.service.modifyPayPassword(params as HashMap<String, Any>)
    }

    fun requestPayCode(params: HashMap<String, Any>): LiveData<ApiResponse<String>> {
        return Api.service.getPayCode(params)
    }

    fun forgetPayPassword(params: HashMap<String, Any>): LiveData<ApiResponse<String>> {
        return Api.service.forgetPayPassword(params)
    }
}
