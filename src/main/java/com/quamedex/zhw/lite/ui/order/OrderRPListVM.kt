/*
 * Forwards the query map to the service's requestUseHongBaoList call and returns its LiveData of
 * RedPacketVO results, one stream per call.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RedPacketVO

class OrderRPListVM : BaseViewModel() {

    /**
     * 获取红包列表
     */
    fun requestRedPacketList(params: HashMap<String, String>): LiveData<ApiResponse<List<RedPacketVO>>> {
        return Api.getService().requestUseHongBaoList(params)
    }

}
