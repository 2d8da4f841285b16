/*
 * Gives the complaint screen its paged complaint query, returning the service call's LiveData
 * directly so the caller observes the response; params carries page, pageSize, token and orderId.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.OrderComplaintVO
import java.util.HashMap

class OrderComplaintVM : BaseViewModel() {
    /**
     * 获取订单投诉列表
     */
    fun queryComplaintList(params: HashMap<String, String>): LiveData<ApiResponse<List<OrderComplaintVO>>> {
        return Api.service.getOrderComplaintList(params)
    }
}
