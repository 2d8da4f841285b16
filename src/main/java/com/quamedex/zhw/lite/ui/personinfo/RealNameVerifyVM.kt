/*
 * Wraps three network calls in suspendSafeCall: fetching the real-name guide text for a token,
 * submitting verification parameters, and checking the user's real-name status. Each call returns
 * an ApiResponse for the caller to read.
 */
package com.quamedex.zhw.lite.ui.personinfo

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeVO
import com.quamedex.zhw.lite.vo.RealNameVerifyGuideVO

class RealNameVerifyVM : BaseViewModel() {
    /**
     * 请求实名认证说明
     */
    suspend fun getRealNameTip(token: String): ApiResponse<RealNameVerifyGuideVO> {
        return suspendSafeCall {
            Api.getService().requestRealNameTip(token)
        }
    }

    /**
     * 提交实名认证
     */
    suspend fun getVerifyResult(params: HashMap<String, Any>): ApiResponse<String> {
        return suspendSafeCall {
            Api.getService().getVerifyResult(params)
        }
    }

    /**
     * Takes string-only parameters, unlike the submission map, which mixes strings and numbers.
     */
    suspend fun loadVerifyStatus(params: HashMap<String, String>): ApiResponse<AntiIndulgeVO> {
        return suspendSafeCall {
            Api.getService().requestCheckUserFactName(params)
        }
    }

}
