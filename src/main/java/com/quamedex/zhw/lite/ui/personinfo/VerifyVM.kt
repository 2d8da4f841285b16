package com.quamedex.zhw.lite.ui.personinfo

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeVO
import com.quamedex.zhw.lite.vo.RealNameVerifyGuideVO

/**
 * Each call runs its api method through suspendSafeCall and returns the resulting ApiResponse; maps are
 * passed as given.
 */
class VerifyVM : BaseViewModel() {

    suspend fun getVerifyResult(map: HashMap<String, Any>): ApiResponse<String> = suspendSafeCall {
        Api.service.getVerifyResult(map)
    }

    suspend fun loadVerifyStatus(map: HashMap<String, String>): ApiResponse<AntiIndulgeVO> = suspendSafeCall {
        Api.service.requestCheckUserFactName(map)
    }

    suspend fun verifyGuide(token: String): ApiResponse<RealNameVerifyGuideVO> = suspendSafeCall {
        Api.service.requestRealNameTip(token)
    }

}
