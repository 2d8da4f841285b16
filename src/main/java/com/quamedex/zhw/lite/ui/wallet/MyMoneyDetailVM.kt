/*
 * Maps each screen request to one API call and returns that call's LiveData unchanged.
 * fetchDetails uses the withdrawal endpoint for type 1 and the fund-detail endpoint for anything
 * else, and fetchRefundList returns a wrapper that holds the refund page.
 */
package com.quamedex.zhw.lite.ui.wallet

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.MyMoneyDetailVO
import com.quamedex.zhw.lite.vo.MyRefundVO

class MyMoneyDetailVM : BaseViewModel() {
    fun fetchDetails(
        token: String,
        pageSize: Int,
        page: Int,
        type: Int
    ): LiveData<ApiResponse<List<MyMoneyDetailVO>>> {
        return when (type) {
            1 -> Api.service.requestWithdrawalMoneyDetail(token, pageSize, page)
            0 -> Api.service.requestMyMoneyDetailList(token, pageSize, page)
            else -> Api.service.requestMyMoneyDetailList(token, pageSize, page)
        }
    }

    /**
     * Takes page before pageSize, the reverse of fetchDetails, so callers must pass them in this
     * order.
     */
    fun fetchRefundList(
        token: String,
        page: Int,
        pageSize: Int
    ): LiveData<ApiResponse<MyRefundVO>> {

        return Api.service.requestMyRefundDetailList(token, page, pageSize)
    }

}
