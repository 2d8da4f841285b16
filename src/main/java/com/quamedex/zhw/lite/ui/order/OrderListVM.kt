/*
 * Passes the order-list query map unchanged to the API service and returns its LiveData, so each
 * call gives the caller a new response stream to observe.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.OrderVO

class OrderListVM : BaseViewModel() {

    /**
     * 获取订单列表
     */
    fun requestOrderList(map: HashMap<String, String>):
            LiveData<ApiResponse<List<OrderVO>>> {
        return Api.getService().requestOrderList(map)
    }

}
