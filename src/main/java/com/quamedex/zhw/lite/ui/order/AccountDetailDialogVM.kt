/*
 * Performs the renter-detail request as a suspend call wrapped in suspendSafeCall. The caller
 * reads isSuccess, data and message from the returned response.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RenterDetailVO

class AccountDetailDialogVM:BaseViewModel() {
    suspend fun requestRenterDetail(params: HashMap<String, String>): ApiResponse<RenterDetailVO> = suspendSafeCall {Api.getService().requestRenterDetailSuspend(params) }

}
