/*
 * A recharge view model. checkRechargeLimit checks an amount against a minimum and optional limit
 * data. It toasts and logs on rejection and returns whether to proceed. The suspend requests wrap
 * service calls in suspendSafeCall and are reached through this package's suspend function
 * objects.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.LayerLessRechargeLimitVO
import com.quamedex.zhw.lite.vo.ReChargeMoneyVO
import com.quamedex.zhw.lite.vo.RechargeCheckVO
import com.quamedex.zhw.lite.vo.RerchargePayVO

class NewRechargeVM : BaseViewModel() {
    /**
     * With no vo, or with vo.status 1, only emptiness and minMoney are checked. Any other status
     * applies the blocked time window and the per-order and monthly limits instead, and ignores
     * minMoney.
     */
    fun checkRechargeLimit(rechargeMoney: String, minMoney: Double, vo: LayerLessRechargeLimitVO?): Boolean {
        // This is lazy, so where an emptiness check exists the parse runs only after it.
        val money by lazy { rechargeMoney.toDouble() }
        if (vo != null) {
            if (vo.status == 1) {
                if (TextUtils.isEmpty(rechargeMoney)) {
                    CommonUtils.showToast("请选择或输入金额")
                } else if (money < minMoney) {
                    CommonUtils.showToast("充值金额最小为" + minMoney + "元")
                } else {
                    return true
                }
            } else {
                // 不可充值时间段判断（时间为秒）
                if (vo.start_time > 0 && vo.end_time > 0) {
                    if (System.currentTimeMillis() >= vo.start_time * 1000L
                        && System.currentTimeMillis() <= vo.end_time * 1000L) {
                        // 当前充值金额在不可充值时间段
                        EventTracker.logEvent("zhwliterechargeerror", "充值失败-不可充值时间")
                        EventTracker.logCustomEvent("极速版_充值失败", "充值失败-不可充值时间")
                        CommonUtils.showToast(
                            TimeUtils.format2String(vo.start_time * 1000L, TimeUtils.getDefaultPattern())
                                    + "-" + TimeUtils.format2String(vo.end_time * 1000L, TimeUtils.getDefaultPattern()) + "时间段内不可充值")
                        return false
                    }
                }
                // 额度足够时提示本次将消耗的额度
                if (vo.moneyMonthLess > 0 && money <= vo.moneyMonthLess
                    && (vo.moneyDay <= 0 || money <= vo.moneyDay)) {
                    CommonUtils.showToast("您本月剩余可充值额度为" + vo.moneyMonthLess + "元，本次充值将消耗" + money + "元，请合理安排您的充值。")
                    return true
                } else if (vo.moneyDay > 0 && money > vo.moneyDay) {
                    // 当前充值金额已经超过给当前用户设置的单笔充值金额上限
                    CommonUtils.showToast("本单需充值" + money + "元，您的单次充值金额限制为" + vo.moneyDay + "元，不可充值")
                } else if (vo.moneyMonthLess > 0 && money > vo.moneyMonthLess) {
                    EventTracker.logEvent("zhwliterechargeerror", "充值失败-单笔超额度")
                    EventTracker.logCustomEvent("极速版_充值失败", "充值失败-单笔超额度")
                    CommonUtils.showToast("您本月剩余可充值额度为" + vo.moneyMonthLess + "元，请降低您的充值金额。")
                } else {
                    EventTracker.logEvent("zhwliterechargeerror", "充值失败-月度额度不足")
                    EventTracker.logCustomEvent("极速版_充值失败", "充值失败-月度额度不足")
                    CommonUtils.showToast("您本月充值额度已用完。每月额度重置时间：1号0点")
                }
            }
        } else {
            // 默认可充值判断逻辑
            if (TextUtils.isEmpty(rechargeMoney)) {
                CommonUtils.showToast("请选择或输入金额")
            } else if (money < minMoney) {
                CommonUtils.showToast("充值金额最小为" + minMoney + "元")
            } else {
                return true
            }
        }
        // The other rejection paths fall through to here.
        return false
    }

    fun fetchFirstRechargeInfo(token: String): LiveData<ApiResponse<ReChargeMoneyVO>> {
        return Api.getService().doFirstRecharge(token)
    }

    fun checkRechargeStatus(token: String, pay_source: String): LiveData<ApiResponse<RechargeCheckVO>> {
        return Api.getService().doRechargeCheck(token, pay_source)
    }

    /**
     * This returns whatever suspendSafeCall yields, rather than LiveData.
     */
    suspend fun checkLivenessNeeded(params: HashMap<String, String>): ApiResponse<Map<String, String>> {
        return suspendSafeCall {
            Api.getService().isNeedLivenessCheck(params)
        }
    }

    suspend fun requestRechargePay(params: Map<String, String>): ApiResponse<RerchargePayVO> {
        return suspendSafeCall {
            Api.getService().requestRechargePaySuspend(params)
        }
    }

}
