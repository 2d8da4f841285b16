package com.quamedex.zhw.lite.ui.personinfo

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeBean
import com.quamedex.zhw.lite.vo.VerifyGuideVO

/**
 * Each call runs its api method through request and returns the resulting ApiResponse; maps are
 * passed as given.
 */
class VerifyVM : BaseViewModel() {

    suspend fun getVerifyResult(map: HashMap<String, Any>): ApiResponse<String> = request {
        api.getVerifyResult(map)
    }

    suspend fun loadVerifyStatus(map: HashMap<String, String>): ApiResponse<AntiIndulgeBean> = request {
        api.requestCheckUserFactName(map)
    }

    suspend fun verifyGuide(token: String): ApiResponse<VerifyGuideVO> = request {
        api.verifyGuide(token)
    }

}
