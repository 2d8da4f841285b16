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
        limit: Int,
        offset: Int,
        type: Int
    ): LiveData<ApiResponse<List<MyMoneyDetailVO>>> {
        // Type 1 requests withdrawal records; 0 and any other value request fund details.
        return when (type) {
            // The third argument is named offset but callers pass a 1-based page number.
            1 -> Api.service.requestWithdrawalMoneyDetail(token, limit, offset)
            0 -> Api.service.requestMyMoneyDetailList(token, limit, offset)
            else -> Api.service.requestMyMoneyDetailList(token, limit, offset)
        }
    }

    /**
     * Unlike fetchDetails, this takes the page before the page size.
     */
    fun fetchRefundList(
        token: String,
        page: Int,
        pageSize: Int
    ): LiveData<ApiResponse<MyRefundVO>> {

        return Api.service.requestMyRefundDetailList(token, page, pageSize)
    }

}
