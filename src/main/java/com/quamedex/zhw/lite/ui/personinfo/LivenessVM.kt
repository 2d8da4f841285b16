/*
 * A thin view model that passes liveness check parameters to the API service and returns its
 * LiveData response unchanged.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

class LivenessVM: BaseViewModel(){

    fun checkLivenessResult(params: HashMap<String, Any>): LiveData<ApiResponse<Any>> {
        return Api.serviceHolder.service.getLivenessCheckResult(params)
    }

}
