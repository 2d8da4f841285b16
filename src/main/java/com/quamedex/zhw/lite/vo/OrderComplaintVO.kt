/*
 * Carries one complaint record that Gson fills field by field from the JSON key named in each
 * @SerializedName. Its three methods turn integer status codes into Chinese display labels and
 * return an empty string for any code outside their table. The no-argument constructor sets every
 * string to null and every number to zero, so a record with no status keys shows the code-0 label
 * in each mapping.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderComplaintVO : Serializable {

    @SerializedName("ct")
    var ct: String? = null

    @SerializedName("did")
    var did: String? = null

    @SerializedName("pn")
    var pn: String? = null

    @SerializedName("userid")
    var userid: String? = null

    @SerializedName("huserid")
    var huserid: String? = null

    @SerializedName("buserid")
    var buserid: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("iseffective")
    var iseffective: String? = null

    @SerializedName("szq")
    var szq: String? = null

    @SerializedName("re")
    var re: String? = null

    @SerializedName("jsm")
    var jsm: String? = null

    @SerializedName("lb")
    var lb: String? = null

    @SerializedName("lb_sub")
    var lbSub: String? = null

    @SerializedName("lx")
    var lx: String? = null

    @SerializedName("ly")
    var ly: String? = null

    @SerializedName("zt")
    var zt: Int = 0

    @SerializedName("buyer_deal_status")
    var buyerDealStatus: Int = 0

    @SerializedName("imgurl")
    var imgurl: String? = null

    @SerializedName("ctstart")
    var ctstart: String? = null

    @SerializedName("t")
    var t: String? = null

    /**
     * A string status, kept apart from the integer seller_deal_status below; no method here reads
     * it.
     */
    @SerializedName("seller_deal_st")
    var sellerDealSt: String? = null

    @SerializedName("imgurls")
    var imgurls: String? = null

    @SerializedName("is_lock")
    var isLock: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("seller_deal_status")
    var sellerDealStatus: Int = 0

    @SerializedName("admin")
    var admin: String? = null

    @SerializedName("ts_deal_type")
    var tsDealType: Int = 0

    @SerializedName("plat_involve")
    var platInvolve: Int = 0

    @SerializedName("plat_involve_time")
    var platInvolveTime: String? = null

    @SerializedName("plat_involve_remark")
    var platInvolveRemark: String? = null

    /**
     * Nested object that stays null when plat_deal_info is missing.
     */
    @SerializedName("plat_deal_info")
    var platDealInfo: PlatDealInfo? = null

    @SerializedName("card_money")
    var cardMoney: Double = 0.0

    @SerializedName("game_server_name")
    var gameServerName: String? = null

    @SerializedName("game_zone_name")
    var gameZoneName: String? = null

    @SerializedName("game_name")
    var gameName: String? = null

    @SerializedName("status_txt")
    var status_txt: String? = null

    /**
     * Maps buyerDealStatus 0 to 3 to no response, agreed, disagreed and auto-agreed on timeout;
     * for example, 2 gives 不同意 and 4 gives an empty string.
     */
    fun getGetBuyerDealStatus(): String {
        return when (buyerDealStatus) {
            0 -> "未回应"
            1 -> "同意"
            2 -> "不同意"
            3 -> "超时自动同意"
            else -> ""
        }
    }

    /**
     * Reads the integer sellerDealStatus, not the string sellerDealSt; codes 0 to 3 run from
     * unprocessed to completed, and any other code gives an empty string.
     */
    fun getGetSellerDealStatus(): String {
        return when (sellerDealStatus) {
            0 -> "未处理"
            1 -> "处理中"
            2 -> "已处理"
            3 -> "已完成"
            else -> ""
        }
    }

    /**
     * Labels zt from 0 (waiting) to 5 (renter cancelled); codes 2 to 4 name who finished handling
     * it, and 6 gives an empty string.
     */
    fun getZtMap(): String {
        return when (zt) {
            0 -> "等待处理"
            1 -> "自动处理"
            2 -> "客服处理完成"
            3 -> "商户处理完成"
            4 -> "号主处理完成"
            5 -> "租客取消投诉"
            else -> ""
        }
    }
}
