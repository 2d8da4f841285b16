/*
 * Holds the result of placing a game order as Gson parses it: payment amounts and payment-channel
 * texts, the rented account's details, rental timing, and many Int codes. A property without
 * @SerializedName maps to the JSON key that matches its own name. A key missing from the response
 * leaves the initial value, which is 0 or null. Because the class is Serializable, one instance
 * can be written with Java serialization, together with its nested data and wxpay_config objects.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/*游戏下单结果*/
class OrderSuccessVO : Serializable {
    var min_money: Double = 0.toDouble()

    var status: Int = 0
    @SerializedName("orderId")
    var orderId: String? = null
    /**
     * Parsed with OrderLimitVO's own field mapping, and stays null when the response has no data
     * key.
     */
    var data: OrderLimitVO? = null
    var message: String? = null
    var game_name: String? = null
    var server_name: String? = null
    var zone_name: String? = null
    var id: String? = null
    var img_url: String? = null
    /**
     * Kept as text, while pmoney holds a Double; Gson's String adapter also accepts a numeric JSON
     * value here and stores its text.
     */
    var need_pay_money: String? = null
    var pn: String? = null
    var pmoney = 0.0
    var pay_source: String? = null
    @SerializedName("alipay_text")
    var alipay_text: String? = null
    @SerializedName("huabei_text")
    var huabei_text: String? = null
    @SerializedName("stimer")
    var stimer: String? = null
    @SerializedName("etimer")
    var etimer: String? = null
    @SerializedName("rentHours")
    var rentHours: Int = 0
    @SerializedName("isLuckyTaste")
    var isLuckyTaste: Int = 0
    var modify_authname: Int = 0
    @SerializedName("tips")
    var tips: String? = null
    var dingdanRentGive: String? = null
    @SerializedName("isCollect")
    var isCollect: Int = 0
    var add_message: String? = null
    @SerializedName("getHongBaoNum")
    var getHongBaoNum: Int = 0
    @SerializedName("getHongBaoMoney")
    var getHongBaoMoney: String? = null
    var is_first: Int = 0
    @SerializedName("type_change")
    var typeChange: String? = null

    @SerializedName("jsm")
    var jsm: String? = null
    @SerializedName("yx")
    var yx: String? = null
    @SerializedName("mm")
    var mm: String? = null
    @SerializedName("shfs")
    var shfs: Int = 0
    var shfsStr: String? = null
    @SerializedName("auto_login")
    var autoLogin: Int = 0
    @SerializedName("categoryid")
    var categoryid: String? = null

    //退款
    @SerializedName("allowRefund")
    var allowRefund: Int = 0

    @SerializedName("zh")
    var zh: String? = null
    @SerializedName("remote_qq")
    var remote_qq: String? = null
    @SerializedName("rent_way")
    var rent_way: Int = 0
    var ali_user_active_type: Int = 0
    var alipayType: Int = 0

    //是否为新用户
    @SerializedName("is_new")
    var isNew: Int = 0
    @SerializedName("is_back")
    var is_back: Int = 0

    /**
     * With no annotation, the JSON key must be exactly HuabeiType, including the capital H.
     */
    var HuabeiType = 0
    @SerializedName("is_guard")
    var isGuard = 0

    @SerializedName("wxpay_text")
    var wxpay_text: String? = null
    @SerializedName("wxpay_scene")
    var wxpay_scene: Int = 0
    /**
     * Parsed as a nested WxMiniPayConfigVO, and null unless the response carries wxpay_config.
     */
    @SerializedName("wxpay_config")
    var wxpay_config: WxMiniPayConfigVO? = null

    var wxpayType: Int = 0

    //地下城专属密码
    @SerializedName("dnf_second_pwd")
    var dnf_second_pwd: String? = null
    @SerializedName("unlockCode")
    var unlockCode: String? = null
    @SerializedName("gid")
    var gid: String? = null
    @SerializedName("hid")
    var hid: Int = 0
    @SerializedName("pay_line")
    var pay_line: Double = 0.0
}
