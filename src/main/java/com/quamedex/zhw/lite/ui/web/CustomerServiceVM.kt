/*
 * Forwards the customer-service IM token request to Api.service and returns its LiveData
 * unchanged, so the caller observes the network result directly.
 */
package com.quamedex.zhw.lite.ui.web

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.IMTokenVO

class CustomerServiceVM : BaseViewModel() {

    fun fetchImToken(
        token: String,
        system: String,
        isNotX5: Boolean
    ): LiveData<ApiResponse<IMTokenVO>> {
        // A true isNotX5 is sent as 1 and false as 0.
        return Api.service.requestIMToken(token, system, if (isNotX5) 1 else 0)
    }
}
