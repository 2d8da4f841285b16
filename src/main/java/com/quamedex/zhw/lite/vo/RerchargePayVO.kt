/*
 * Holds a payment order's channel trade number, channel code and call data.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * data is typed Any?, so callers must cast it.
 */
class RerchargePayVO : Serializable {
    /**
     * 支付渠道单号
     */
    var trade_no: String? = null
    /**
     * 支付渠道
     */
    var type = 0
    /**
     * 调用支付数据
     */
    var data: Any? = null
}
