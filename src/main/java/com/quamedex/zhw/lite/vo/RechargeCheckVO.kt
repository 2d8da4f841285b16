/*
 * Holds recharge settings read through Gson: a minimum amount, type codes and display texts for
 * each pay channel, a nested mini-program pay config, and an optional anti-addiction block
 * carrying its own recharge limit. Fields missing from the input keep their zero or null defaults.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RechargeCheckVO : Serializable {
    /**
     * min_money : 6
     * wxpayType : 1 =>微信一般支付   2=>微信小程序支付
     * ali_user_active_type : 1
     * alipayType : 1 => 支付宝H5支付
     * HuabeiType : 1 =》花呗H5支付
     * alipay_text : 支付宝支付充值
     * wxpay_text : 微信H5支付充值
     * wxpay_config : {"uuid":"<UUID>","jumpPath":"pages/recreationCenter/recreationCenter","user_name":"<MINI_PROGRAM_USER_NAME>","app_id":"<WX_APP_ID>","path":"alipay","ios_type":"1","android_type":"0"}
     * wxpay_scene : 5 {wxpayType:1 的时候，是二维码支付的渠道，wxpayType:2的时候  是 支付方式跳微信的 渠道
     * huabei_text : 花呗充值
     */

    //防沉迷
    var antiIndulge: AntiIndulgeBean? = null

    @SerializedName("min_money")
    var min_money: Double = 0.toDouble()
    @SerializedName("wxpayType")
    var wxpayType: Int = 0
    @SerializedName("wxpay_config")
    var wxpay_config: WxMiniPayConfigVO? = null
    var ali_user_active_type: Int = 0
    @SerializedName("alipayType")
    var alipayType: Int = 0
    /**
     * The input key starts with a capital H, so the annotation maps it onto the lower-case
     * property.
     */
    @SerializedName("HuabeiType")
    var huabeiType: Int = 0
    @SerializedName("alipay_text")
    var alipay_text: String? = null
    @SerializedName("wxpay_scene")
    var wxpay_scene: Int = 0
    @SerializedName("wxpay_text")
    var wxpay_text: String? = null
    @SerializedName("huabei_text")
    var huabei_text: String? = null

    /**
     * Anti-addiction details; as a plain nested class it needs no enclosing RechargeCheckVO
     * instance.
     */
    class AntiIndulgeBean : Serializable {
        var status: Int = 0
        var modify_authname: Int = 0
        var message: String? = null
        var rechargeMoneyLimit: LayerLessRechargeLimitVO? = null
    }
}
