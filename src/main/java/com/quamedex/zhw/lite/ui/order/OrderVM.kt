/*
 * Holds the order-screen logic that checks a recharge amount against server-supplied limits and
 * passes order, recharge, wallet, coupon and account checks through to the network service.
 * checkRechargeLimit is the only method with its own rules: it tests the limits in a fixed order,
 * shows one toast for the result, and logs analytics for some refusals. Every other method
 * forwards its parameters to Api.service, in most cases wrapped in the base class's
 * suspendSafeCall. The suspend methods return their ApiResponse directly, so the caller picks the
 * coroutine scope and the order of calls.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.baidu.mobstat.StatService
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.util.EventLogger
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.DateFormatter
import com.quamedex.zhw.lite.vo.AntiIndulgeVO
import com.quamedex.zhw.lite.vo.LayerLessLimitVO
import com.quamedex.zhw.lite.vo.LayerLessRechargeLimitVO
import com.quamedex.zhw.lite.vo.OrderSuccessVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.RenterHongBaoVO
import com.quamedex.zhw.lite.vo.RerchargePayVO

class OrderVM : BaseViewModel() {
    /**
     * Returns true when the recharge may go ahead and false when it is refused, and in most cases
     * it shows a toast either way. The amount is parsed first, so a non-numeric rechargeMoney
     * throws NumberFormatException before any limit is looked at.
     */
    fun checkRechargeLimit(
        context: Context,
        rechargeMoney: String,
        rechargeLimitVO: LayerLessRechargeLimitVO?
    ): Boolean {
        var errorMsg: String? = null
        val rechargeFee = rechargeMoney.toDouble()
        // With no limit object there is nothing to check, so the method falls through to return
        // true.
        if (rechargeLimitVO != null) {
            //1不限制
            if (rechargeLimitVO.status == 1) {
                return true
            }

            // start_time and end_time are in seconds and are multiplied by 1000 to compare with
            // epoch milliseconds, so start_time 1000 becomes 1000000 ms. The window is only in
            // force when both bounds are positive, and the current time blocks recharging when it
            // falls inside the window, bounds included.
            if (rechargeLimitVO.start_time > 0 && rechargeLimitVO.end_time > 0
                && System.currentTimeMillis() >= rechargeLimitVO.start_time * 1000
                && System.currentTimeMillis() <= rechargeLimitVO.end_time * 1000
            ) {
                StatService.onEvent(context, "zhwliterechargeerror", "充值失败-不可充值时间")
                EventLogger.logEvent("极速版_充值失败", "充值失败-不可充值时间")
                errorMsg = DateFormatter.formatTime(
                    rechargeLimitVO.start_time * 1000,
                    DateFormatter.defaultFormat()
                ) +
                    "-" +
                        DateFormatter.formatTime(
                    rechargeLimitVO.end_time * 1000,
                    DateFormatter.defaultFormat()
                ) + "时间段内不可充值"
                ToastUtil.showToast(errorMsg)
                return false
            }

            // Allowed path: the amount fits the monthly quota and the single limit, if one is set,
            // so the user is only shown their remaining monthly quota before it goes ahead.
            if (rechargeLimitVO.moneyMonthLess > 0 && rechargeFee <= rechargeLimitVO.moneyMonthLess
                && (rechargeLimitVO.moneyDay <= 0 || rechargeFee <= rechargeLimitVO.moneyDay)
            ) {
                errorMsg = "您本月剩余可充值额度为"+rechargeLimitVO.moneyMonthLess+ "元，本次充值将消耗"+rechargeFee+"元，请合理安排您的充值。"
                ToastUtil.showToast(errorMsg)
                return true
            }
            // The rejection branches run only after the allowed path has failed, and a
            // single-recharge limit breach takes priority. For example, with moneyDay 500,
            // moneyMonthLess 300 and a fee of 600, the user sees the 500 single limit and not the
            // monthly message.
            if (rechargeLimitVO.moneyDay > 0 && rechargeFee > rechargeLimitVO.moneyDay) {
                errorMsg = "本单需充值" + rechargeFee + "元，您的单次充值金额限制为" + rechargeLimitVO.moneyDay + "元，不可充值"
                ToastUtil.showToast(errorMsg)
            }
            else if(rechargeLimitVO.moneyMonthLess > 0 && rechargeFee > rechargeLimitVO.moneyMonthLess) {
                StatService.onEvent(context, "zhwliterechargeerror", "充值失败-单笔超额度")
                EventLogger.logEvent("极速版_充值失败", "充值失败-单笔超额度")
                errorMsg = "您本月剩余可充值额度为"+rechargeLimitVO.moneyMonthLess+ "元，请降低您的充值金额。"
                ToastUtil.showToast(errorMsg)
            } else {
                StatService.onEvent(context, "zhwliterechargeerror", "充值失败-月度额度不足")
                EventLogger.logEvent("极速版_充值失败", "充值失败-月度额度不足")
                errorMsg = "您本月充值额度已用完。每月额度重置时间：1号0点"
                ToastUtil.showToast(errorMsg)
            }
            return false
        }
        return true
    }

    /**
     * Returns the service's LiveData unchanged and adds no wrapping.
     */
    fun fetchLayerLessInfo(token: String, renterOrderNo: Int): LiveData<ApiResponse<LayerLessLimitVO>> {
        return Api.service.getOrderLayerLessInfo(token, renterOrderNo)
    }

    //查询购物抵扣券
    fun countUseHongBao(params: HashMap<String, String>) : LiveData<ApiResponse<RenterHongBaoVO>> {
        // The liveData builder runs the request only once the result is observed, and it emits a
        // single response. The String map is copied into a new HashMap<String, Any> to match the
        // value type the service method expects.
        return liveData { emit(suspendSafeCall { Api.service.requestPlaceOrderRP(HashMap<String, Any>(params)) }) }
    }

    //充值
    suspend fun requestRechargePay(map: Map<String, String>): ApiResponse<RerchargePayVO> {
        return suspendSafeCall { Api.service.requestRechargePaySuspend(map) }
    }
    suspend fun requestCheckUserFactName(params: HashMap<String, String>): ApiResponse<AntiIndulgeVO> {
        return suspendSafeCall { Api.service.requestCheckUserFactName(params) }
    }

    //检查用户资金池
    suspend fun requestCheckUserMoney(walletMap: HashMap<String, String>): ApiResponse<Any>{
        return suspendSafeCall { Api.service.requestCheckUserMoneyPoolSuspend(HashMap<String, Any>(walletMap)) }
    }

    //创建订单
    suspend fun requestAddOrder(map: HashMap<String, String>): ApiResponse<OrderSuccessVO> {
        return suspendSafeCall { Api.service.requestAddOrderSuspend(HashMap<String, Any>(map)) }
    }

    //续租订单
    suspend fun requestReletdoOrder(params: HashMap<String, String>): ApiResponse<OrderSuccessVO> {
        return suspendSafeCall { Api.service.requestReletdoOrderSuspend(params) }
    }

    suspend fun requestRenderDetail(params: HashMap<String, String>): ApiResponse<RenterDetailVO> {
        return suspendSafeCall { Api.service.requestRenterDetailSuspend(params) }
    }

    //检查账号健康度
    suspend fun requestRenterAccountHealth(params: HashMap<String, String>): ApiResponse<Any> {
        return suspendSafeCall {
            Api.service.requestRenterAccountHealthSuspend(params)
        }
    }


    suspend fun isNeedLivenessCheck(params: HashMap<String, String>): ApiResponse<Map<String, String>> {
        return suspendSafeCall {
            Api.service.isNeedLivenessCheck(params)
        }
    }
}
