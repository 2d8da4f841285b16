package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson-mapped list item; only fbdhc2 and channelDiscount are renamed, so every other property name
 * must match its JSON key exactly. Serializable lets it travel whole in a Bundle or Intent, so
 * IndexGameItemAttr and IndexChannelDiscountVO must stay Serializable too. Gson fills fields
 * without calling the constructor, so non-null String properties can still hold null when a key is
 * absent. The sale_amount and jkx_userdj fields are typed Any? and may arrive as a number or a
 * string; check the type before casting.
 */
data class IndexGameListVO(
    var id: String, //本地mapping赠送标识重新定义为  id
    var gid: String, //游戏id
    var pid: String, //平台id
    var jsm: String, //角色名
    var ft: String, //冻结天数
    var gsid: String, //游戏服id
    var zt: Int, //状态  0撤销中/已撤销/上架中  1已上架  23已下架   4已售出   5已出售   6出售中   8已冻结 9已送出 10 待确认信息（机器人在线取号） 11出售失败 12已提交 13已失效 14上架失败 15审核中 16上架申请驳回',
    var rent_allow: String, //是否允许租赁 1允许 -1不允许
    var sale_allow: String, //是否允许出售 1允许 -1不允许
    var sale_amount: Any?, //出售份额 0不可转售 100转售
    var pn: String, //平台名称
    var szq: String, //所在区
    var hzq: String, //合作区
    var c: String, //评价积分 6分制
    var c_rank: String, //大区排行
    var c_recent_rank: String, //最近排行
    var em: String, //信用分
    var insure_id: String, //保险id
    var sc: String, //卖家名称
    var dwk: String, //定维卡
    var yx: String, //游戏
    var pf: String, //平台
    var pmoney: String, //安全保证金
    var bzmoney: String, //租赁宝证金
    var bespeak_allow: Int,
    var yxqu: String, //游戏服
    var login_mode: String, //登录方式 0正常 1扫码登录
    var ts_deal_type: String,
    var userid: String,
    var offline: String,
    var hao_top: String,
    var rent_baseline: String, //  开启后浏览者登录并且账号等级超过设置的租号基准才能看到已出租账号列表
    var hzzx_status: String, //开启后除创始人可以浏览已出租和出售的账号列表
    var free_exp: String,
    var p168: String,
    var oms1: String,
    var oms2: String,
    var p5: String,
    var p8: String,
    var is_quick_login: Int, //1 代表可以把快捷登录带过去，同时该账号一键登录按钮点亮，请求user_price_list这个ajax的时候data有一个quick这个字段且值为1，-1代表不可以把快捷登录带过去
    var game_name: String, //游戏名
    var imgurl: String,
    var game_img: String, //游戏图标
    var charge_mode: String, //计费方式
    var ts_deal_seller: String, //  滩神二次交易，提示平台卖家交易费
    var game_server_name: String, //  游戏区
    var game_zone_name: String, //游戏服
    var jkx_userdj: Any?, //指定用户等级
    var maintenance_status: Int, //维护状态 1维护中 -1未维护
    var platformBespeakAllow: Int,
    var attrInfo: ArrayList<IndexGameItemAttr>?,
    var mainattrinfo: ArrayList<IndexGameItemAttr>?,
    var diamond_shelf_id: Int, //专属商品 是否仅限定制卖家可见 1专属商品 0不是
    var tips: String,
    var rent_give_remark: String?,
    var label: String?,
    //邦豆加成2 邦豆加成 1拿中介分成  0不拿中介分成
    @SerializedName("_f_bd_hc2_")
    var fbdhc2: String?,
    //渠道折扣信息字段
    @SerializedName("marking")
    val channelDiscount: IndexChannelDiscountVO?
) : Serializable
