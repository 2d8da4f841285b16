/*
 * Same shape as AntiIndulgeDialogVO, except that it holds a nested user-info object instead of a
 * plain user name.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AntiIndulgeInfoVO(
    var isFirstMessage: Int = 0,
    var userInfo: AntiIndulgeUserInfoVO? = null,
    var rechargeData: AntiIndulgeRechargeVO? = null,
    var orderData: AntiIndulgeOrderVO? = null
):Serializable
