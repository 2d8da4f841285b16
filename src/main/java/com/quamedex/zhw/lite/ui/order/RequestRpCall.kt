/*
 * Requests the order red packet with the construction-time map, calling the service directly
 * rather than through a view model's suspendSafeCall.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RenterHongBaoVO

/**
 * 请求下单红包 RP。
 */
class RequestRpCall(
    private val params: HashMap<String, Any>,
) : suspend () -> ApiResponse<RenterHongBaoVO> {
    override suspend operator fun invoke(): ApiResponse<RenterHongBaoVO> =
        Api.getService().requestPlaceOrderRP(params)
}
