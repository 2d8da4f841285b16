/*
 * Holds one refund record, with its trade number, amount, status and time all kept as non-null
 * strings.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class MyRefundDetailVO(
    var id: String,
    var trade_no: String,
    var amount: String,
    var refund_desc: String,
    var remark: String,
    var status: String,
    var status_desc: String,
    var create_time: String

): Serializable
