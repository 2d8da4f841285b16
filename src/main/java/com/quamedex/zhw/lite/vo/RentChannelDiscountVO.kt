package com.quamedex.zhw.lite.vo

import java.io.Serializable

//渠道优惠折扣
data class RentChannelDiscountVO(
    //新增折扣
    val add_discount: Double = 0.toDouble()
) : Serializable{

}
