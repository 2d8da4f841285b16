/*
 * Backs OrderFailDialog with two network calls. One is a coroutine refund request that shows
 * loading, toasts the outcome and posts it to refundState. The other is a recommendation lookup
 * that returns the service's LiveData for the dialog to observe.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.OrderFailRecommendVO
import kotlinx.coroutines.launch

class OrderFailVM : BaseViewModel() {

    /**
     * Receives true after a successful refund and false otherwise. It is posted from the
     * coroutine.
     */
    val refundState = MutableLiveData<Boolean>()

    fun doRefund(token: String, trade_no: String, pay_source: String) {
        viewModelScope.launch {
            postLoading(true)
            // suspendSafeCall returns a result whose isSuccess and message drive both branches.
            val result = suspendSafeCall {
                Api.getService().suspendDoRefund(token, trade_no, pay_source)
            }
            if (result.isSuccess) {
                CommonUtils.showToast("申请退款成功，请到钱包查看余额")
                refundState.postValue(true)
            } else {
                CommonUtils.showToast(result.message)
                refundState.postValue(false)
            }
            // Loading is switched off after either branch, so the spinner clears on failure too.
            postLoading(false)
        }
    }

    fun loadRecommend(
        gid: Int,
        pid: Int,
        gsid: Int,
        pmoney: Double
    ): LiveData<ApiResponse<ArrayList<OrderFailRecommendVO>>> {
        // No coroutine is used here. The caller observes the returned LiveData for the response.
        return Api.getService().requestFailRecommend(gid, pid, gsid, pmoney)
    }
}
