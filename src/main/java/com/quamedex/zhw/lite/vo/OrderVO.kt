/*
 * Holds one order record read from and written to JSON with Gson, each constructor parameter being
 * a mutable property whose @SerializedName value is the JSON key it maps to. Nested parts (buyer
 * and seller appraisals, complaint type and complaint lists, customer-service info, rent detail
 * rows) are typed with other VO classes of this package. The class implements Serializable, so
 * Java serialization of an instance also needs any non-null nested object to be serializable.
 * Properties with no @SerializedName (has_rent_give, isTejia, free_fun_msg, return_money,
 * repair_switch) use their own property names as keys under Gson's default naming policy.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can build
 * through it, and a key absent from the JSON then keeps its default: 0 or 0.0 for numbers, false
 * for is_wx_server, -1 for actStatus, null for everything else. Renaming a Kotlin property leaves
 * the JSON mapping unchanged while its annotation stays, but changing an annotation value moves
 * the property to another key. Several amounts (pmoney, p8, p24, p168, p10, bzmoneyReturn) are
 * strings while others (bzmoney, pm, revertMoney) are doubles, so callers must parse the strings.
 * Not being a data class, two instances compare equal only when they are the same object.
 */
class OrderVO(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("is_wx_server")
    var is_wx_server: Boolean = false,

    /**
     * 账号密码租赁
     */
    @SerializedName("pn")
    var pn: String? = null,

    /**
     * 支付金额
     */
    @SerializedName("pmoney")
    var pmoney: String? = null,

    /**
     * 押金
     */
    @SerializedName("bzmoney")
    var bzmoney: Double = 0.0,

    /**
     * 接手码
     */
    @SerializedName("jsm")
    var jsm: String? = null,

    /**
     * 租赁几小时
     */
    @SerializedName("rent_hours")
    var rentHours: String? = null,

    /**
     * 租赁方式(0按天，1按小时)
     */
    @SerializedName("rent_way")
    var rentWay: Int = 0,

    @SerializedName("rent_type")
    var rentType: String? = null, //租赁说明

    /*
     * 订单状态(1未出租，14确认出租,11待上传账号信息,12待检测,13检测中,2待开租,3出租中，4审核中，5已结束,6交易成功，7交易失败,10已取消，16缺评价，8投诉退款结束订单，9系统退款结束订单,15自主退单结束订单,17拦库取消订单,18投诉维权，20申请退租)
     */
    @SerializedName("order_status")
    var orderStatus: Int = 0,

    /*
     * 订单活动修改状态(未修改，已修改，已同意，已拒绝, 已取消)
     */
    @SerializedName("act_status")
    var actStatus: Int = -1,

    @SerializedName("stimer")
    var stimer: String? = null,

    @SerializedName("etimer")
    var etimer: String? = null,

    /**
     * 退回押金
     */
    @SerializedName("pm")
    var pm: Double = 0.0,

    /**
     * 人工改价
     */
    @SerializedName("p10")
    var p10: String? = null,

    /**
     * 退回押金基数
     */
    @SerializedName("bzmoney_return")
    var bzmoneyReturn: String? = null,

    /**
     * 是否评价(0未评价，1已评价)
     */
    @SerializedName("pj")
    var pj: Int = 0,

    @SerializedName("act_id")
    var actId: String? = null,

    /**
     * 租号码
     */
    @SerializedName("unlock_code")
    var unlockCode: String? = null,

    @SerializedName("gid")
    var gid: String? = null,

    @SerializedName("userid")
    var userid: String? = null,

    @SerializedName("huserid")
    var huserid: String? = null,

    @SerializedName("gameid")
    var gameid: String? = null,

    @SerializedName("shs_n")
    var shsN: String? = null,

    /**
     * 订单来源key为add_from，
     * 例如fromQq，fromAll分别表示qq登录，全终端共享登录
     */
    @SerializedName("add_from")
    var addFrom: String? = null,

    /**
     * 订单游戏小图
     */
    @SerializedName("imgurl")
    var imgurl: String? = null,

    @SerializedName("categoryid")
    var categoryid: String? = null,

    /**
     * 0为不保险，1为保险
     */
    @SerializedName("insure_id")
    var insureId: Int = 0,

    /**
     * 租号认证
     */
    @SerializedName("c_rank")
    var cRank: String? = null,

    /**
     * 提示飞行群
     */
    @SerializedName("qualifying_allow")
    var qualifyingAllow: String? = null,

    /**
     * 8小时租金
     */
    @SerializedName("p8")
    var p8: String? = null,

    /**
     * 24小时租金
     */
    @SerializedName("p24")
    var p24: String? = null,

    /**
     * 7天租金
     */
    @SerializedName("p168")
    var p168: String? = null,

    /**
     * 租赁账号
     */
    @SerializedName("zh")
    var zh: String? = null,

    /**
     * 租赁密码
     */
    @SerializedName("mm")
    var mm: String? = null,

    /**
     * 游戏id
     */
    @SerializedName("game_id")
    var gameId: String? = null,

    /**
     * 游戏分区id
     */
    @SerializedName("zone_id")
    var zoneId: String? = null,

    /**
     * 游戏服务器id
     */
    @SerializedName("server_id")
    var serverId: String? = null,

    /**
     * 接手方式
     */
    @SerializedName("shfs")
    var shfs: Int = 0,

    /**
     * 接手方式
     */
    @SerializedName("shfsMap")
    var shfsMap: String? = null,

    @SerializedName("offline")
    var offline: String? = null,

    @SerializedName("yx")
    var yx: String? = null,

    @SerializedName("szq")
    var szq: String? = null,

    @SerializedName("hzq")
    var hzq: String? = null,

    /**
     * 游戏名称
     */
    @SerializedName("game_name")
    var gameName: String? = null,

    /**
     * 游戏分区名称
     */
    @SerializedName("zone_name")
    var zoneName: String? = null,

    /**
     * 游戏全名
     */
    @SerializedName("game_zone_name")
    var gameZoneName: String? = null,

    /**
     * 游戏服务器名称
     */
    @SerializedName("server_name")
    var serverName: String? = null,

    /**
     * 游戏全名
     */
    @SerializedName("game_server_name")
    var gameServerName: String? = null,

    @SerializedName("sc")
    var sc: String? = null,

    @SerializedName("jkx_userdj")
    var jkxUserdj: Int = 0,

    /**
     * 押金冻结，收付通白名单商户使用字段
     */
    @SerializedName("hongbao_use_money")
    var hongbaoUseMoney: Double = 0.0,

    @SerializedName("buyerAppraise")
    var buyerAppraise: OrderBuyerAppraiseVO? = null,

    @SerializedName("salerAppraise")
    var salerAppraise: OrderSalerAppraiseVO? = null,

    @SerializedName("curTime")
    var curTime: String? = null,

    @SerializedName("statusMap")
    var statusMap: String? = null,

    @SerializedName("auto_login")
    var autoLogin: Int = 0,

    @SerializedName("remote_qq")
    var remoteQq: String? = null,

    //是否支持游戏窗口检测五代  0-不支持 2-支持
    @SerializedName("order_game_test")
    var order_game_test: String? = null,

    /**
     * 投诉规则
     */
    @SerializedName("ts")
    var ts: Int = 0,

    @SerializedName("tslb")
    var tslb: String? = null,

    /**
     * VIP折扣钱数
     */
    @SerializedName("vip_discount_money")
    private var vip_discount_money: String? = null,

    @SerializedName("is_guard")
    var isGuard: Int = 0,

    @SerializedName("use_zhima")
    var useZhima: Int = 0,

    @SerializedName("tsTypeList")
    var tsTypeList: ArrayList<OrderTsTypeListVO>? = null,

    @SerializedName("tsList")
    var tsList: ArrayList<OrderComplaintVO>? = null,

    /**
     * 客服信息
     */
    @SerializedName("kf_pingjia")
    var pingJiaKFBean: OrderPingJiaKFVO? = null,

    @SerializedName("rent_rows")
    var zuJinDetailList: List<OrderZuJinDetailVO>? = null,

    /**
     * 返现卡卷大礼包 可领取数量
     */
    @SerializedName("luckHongbaoNum")
    var luckHongbaoNum: Int = 0,

    /**
     * 地下城 二次密码
     */
    @SerializedName("dnf_second_pwd")
    var dnf_second_pwd: String? = null,

    /**
     * 撩点聊天链接
     */
    @SerializedName("im_link")
    var im_link: String? = null,

    /**
     * 撩点聊天链接 错误提示
     */
    @SerializedName("im_link_err")
    var im_link_err: String? = null,

    /**
     * 投诉状态
     */
    @SerializedName("complainId")
    var complainId: String? = null,

    /**
     * 是否显示取消退押按钮
     */
    @SerializedName("showCancelComplain")
    var showCancelComplain: Int = 0,

    /**
     * 1-油猴账号 2-安心号 0-其他
     */
    @SerializedName("client_flag")
    var clientFlag: Int = 0,

    /**
     * 该订单被【弹窗报警】宝单员的数量列表
     */
    @SerializedName("bao_name")
    var bao_name: List<String>? = null,

    /**
     * 服务器时间，减支付时间
     */
    @SerializedName("remain_time")
    var remainTime: Long = 0,

    /**
     * 1-6 进度
     */
    @SerializedName("order_start")
    var orderStart: Int = 0,

    /**
     * 剩余等待时间
     */
    @SerializedName("order_time")
    var orderTime: Long = 0,

    /**
     * 订单取消返回金额
     */
    @SerializedName("revert_money")
    var revertMoney: Double = 0.0,

    /**
     * 租赁游戏礼包
     */
    @SerializedName("rent_give_list")
    var rentGiveList: List<String>? = null,

    /**
     * 臣服租号游戏礼包标识  1-有礼包
     */
    var has_rent_give: Int = 0,

    /**
     * 续租的下游订单 list
     */
    @SerializedName("relet_rows")
    var reletRows: List<String>? = null,

    /**
     * 自动接手最低信誉分
     */
    @SerializedName("em")
    var em: Int = 0,

    /**
     * 账号置顶 1-置顶
     */
    @SerializedName("hao_top")
    var hao_top: Int = 0,

    /**
     * 订单快捷登录状态 1 打开 2 关闭
     */
    @SerializedName("quick_login_status")
    var quick_login_status: String? = null,

    /**
     * 是否显示沙盒按钮  1-显示
     */
    @SerializedName("sandbox_login")
    var sandbox_login: Int = 0,

    /**
     * 单点手续费，新邦联省钱活动 走接口返回的手续费与 用户等级挂钩
     */
    @SerializedName("card_account")
    var account: Double = 0.0,

    /**
     * 新邦联省钱活动 用户是否有多余的邦联卡余额
     */
    @SerializedName("card_money")
    var cardMoney: Double = 0.0,

    var isTejia: Int = 0,

    var free_fun_msg: String? = null,

    var return_money: Double = 0.0,

    var repair_switch: Int = 0
) : Serializable
