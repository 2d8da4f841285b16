/*
 * Wraps the pay-status request in suspendSafeCall so callers always receive an ApiResponse. Token,
 * trade number and recharge model pass to Api.service unchanged.
 */
package com.quamedex.zhw.lite.ui.wallet

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.PayResultStatusVO

class PayQrcodeVM : BaseViewModel() {


    /***
     * 检查支付状态
     */
    suspend fun requestCheckPayStatus(
        token: String,
        tradeNo: String,
        rechargeModel: String
    ): ApiResponse<PayResultStatusVO> {
        return suspendSafeCall {
            Api.service.requestCheckPayStatusSuspend(token, tradeNo, rechargeModel)
        }
    }
}
