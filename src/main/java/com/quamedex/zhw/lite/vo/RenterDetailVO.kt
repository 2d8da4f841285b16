package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Describe 租赁详情
 */
data class RenterDetailVO (
    /**
     * 租号唯一标识
     */
    @SerializedName("id")
    var id: String? = null,
    /**
     * 游戏上级分区
     */
    @SerializedName("yxqu")
    var yxqu: String? = null,

    /**
     * 租金
     */
    @SerializedName("pn")
    var pn: String? = null,
    /**
     * 要求实名
     */
    @SerializedName("yaoqiu")
    var yaoqiu: String? = null,
    /**
     * 销售价，充值时付款金额
     */
    @SerializedName("pmoney")
    var pmoney: Double = 0.0,
    /**
     * 5小时租金
     */
    @SerializedName("p5")
    var p5: Float = 0f,
    /**
     * 8小时租金
     */
    @SerializedName("p8")
    var p8: Float = 0f,
    /**
     * 10小时租金
     */
    @SerializedName("p10")
    var p10: Float = 0f,
    /**
     * 24小时租金
     */
    @SerializedName("p24")
    var p24: Float = 0f,
    /**
     * 168小时租金
     */
    @SerializedName("p168")
    var p168: Float = 0f,
    /**
     * 720小时租金
     */
    @SerializedName("p720")
    var p720: Float = 0f,
    /**
     * 保证金（租金押金）
     */
    @SerializedName("bzmoney")
    var bzmoney: Double = 0.0,
    /**
     * 密保问题1
     */
    @SerializedName("szq")
    var szq: String? = null,
    /**
     * 密保问题2
     */
    @SerializedName("hzq")
    var hzq: String? = null,
    /**
     * 五分钟后可预约
     */
    @SerializedName("bespeak_min")
    var bespeak_min: String? = null,

    /**
     * 最短预约时间
     */
    @SerializedName("bespeak_max")
    var bespeak_max: String? = null,
    /**
     * 达瓦
     */
    @SerializedName("dw")
    var dw: String? = null,
    /**
     * 加速码
     */
    @SerializedName("jsm")
    var jsm: String? = null,
    /**
     * 游戏区服
     */
    @SerializedName("youxi")
    var youxi: String? = null,
    /**
     * 1.可租赁，2.已租赁，3.已预约，4不可预约,5:账号锁定
     */
    @SerializedName("zt")
    var zt : Int =0,


    /**
     * 游戏类型,0安卓，1IOS，2PC，3模拟器
     */
    @SerializedName("yx")
    var yx: String? = null,
    /**
     * 充值方式，0金币，1金额，2金币和金额都存在
     */
    @SerializedName("pf")
    var pf: String? = null,
    /**
     * 最大可租赁小时
     */
    @SerializedName("dwk")
    var dwk: String? = null,
    /**
     * ********************游戏限制区******************
     */
    /**
     * 一次可租几次(其实是租号超过1小时的租号个数)
     */
    @SerializedName("oms1")
    var oms1: String? = null,
    /**
     * 超过几小时(其实是个单位小时)
     */
    @SerializedName("oms2")
    var oms2: String? = null,
    /**
     * 每小时押金
     */
    @SerializedName("em")
    var em: Float = 0f,
    /**
     * 每日租金基线，大于该值则不可租
     */
    @SerializedName("rent_baseline")
    var rentBaseline:Int = 0,
    /**
     * 可撤销租赁时间，0为不可撤销
     */
    @SerializedName("revoke")
    var revoke: String? = null,

    /**
     * 是否可上分 0-不可上荣耀 1-可上荣耀
     */
    @SerializedName("qualifying_allow")
    var qualifyingAllow: Int = 0,

    @SerializedName("gid")
    var gid: Int = 0,

    @SerializedName("c_rank")
    var cRank: String? = null,
    /**
     * 仅租不卖 0-不允许  1-允许
     */
    @SerializedName("bespeak_allow")
    var bespeak_allow: Int = 0,

    @SerializedName("sc")
    var sc: String? = null,
    /**
     * 是否需要保险 2-不需要 3-需要保险
     */
    @SerializedName("insure_id")
    var insureId: Int  = 0,
    /**
     * 详情游戏图标-横
     */
    @SerializedName("game_imgurl")
    var imgurl: String? = null,
    /**
     * 详情商户头像图标-方
     */
    @SerializedName("imgurl")
    var imgurl2: String? = null,
    /**
     * 游戏维护状态提示
     */
    @SerializedName("game_status")
    var gameStatus: String? = null,
    /**
     * 此号是否现点现租
     */
    @SerializedName("game_xdzt")
    var gameXdzt: Int = 0,
    /**
     * 租号发货方式
     */
    @SerializedName("shfs")
    var shfs: String? = null,
    /**
     * 游戏发货mode key
     */
    @SerializedName("shfsMap")
    var shfsMap: String? = null,
    /**
     *  游戏id
     */
    @SerializedName("categoryid")
    var categoryid: Int = 0,
    /**
     * 游戏名称
     */
    @SerializedName("game_name")
    var gameName: String? = null,
    /**
     * 游戏区服
     */
    @SerializedName("game_zone_name")
    var gameZoneName: String? = null,
    /**
     * 游戏区服下级
     */
    @SerializedName("game_server_name")
    var gameServerName: String? = null,
    /**
     * 讲解下信用租赁等级
     */
    @SerializedName("jkx_userdj")
    var jkxUserdj: Int = 0,
    /**
     * 讲解下信用租赁描述
     */
    @SerializedName("jkx_mhs")
    var jkxMhs: String? = null,
    /**
     * top 排行信息
     */
    @SerializedName("rank_top")
    var rankTop: String? = null,
    /**
     * 是否离线号
     */
    @SerializedName("offline")
    var offline: Int = 0,
    /**
     * 是否vip号
     */
    @SerializedName("hao_top")
    var haoTop: Int = 0,
    /**
     * vip号id
     */
    @SerializedName("hao_top_id")
    var haoTopId: String? = null,
    /**
     * 登陆方式 0-正常  1-ios 垃圾登陆
     */
    @SerializedName("login_mode")
    var loginMode: String? = null,
    /**
     *游戏个人服务id
     *
     */
    @SerializedName("gsid")
    var gsid: Int = 0,
    /**
     * 手游所属父游戏id
     */
    @SerializedName("pid")
    var pid: Int = 0,




    /**
     * 最短预约信息 追加字段
     */
    @SerializedName("bespeakLatest")
    var bespeakLatest: String? = null,
    /**
     * 预约中 最大时长信息 追加字段
     */
    @SerializedName("bespeakMax")
    var bespeakMax: String? = null,
    /**
     * 业务对应次日时间 小时整 结束时间
     * 此参数替换rent
     * 当业务无需次日时间时 可注释响应参数
     */
    @SerializedName("rentNightStart")
    var rentNightStart: Int = 0,
    /**
     * 业务对应次日时间 长度
     * 此参数替换rent
     * 当业务无需次日时间时 可注释响应参数
     */
    @SerializedName("rentNightHours")
    var rentNightHours: Int = 0,
    /**
     * 业务对应次日租赁小时数 结束时间 24小时制
     * 超过 则提示无法租赁 携带api对应参数则判断
     * 此参数替换rentTwo
     */
    @SerializedName("rentMorningStart")
    var rentMorningStart :Int= 0,

    /**
     * 游戏应用对应是否允许超过次日时间 按小时 进行租赁
     * 0：允许
     * 1：不允许
     */
    @SerializedName("rentMorningStartAllow")
    var rentMorningStartAllow :Int= 0,

    /**
     * 业务对应次日时间 结束时间 24小时制
     * 此参数替换rentTwo
     * 当前启动业务对应的应用名称 对应需求文档 暂时无用 如后期业务 进行统计时可用
     */
    @SerializedName("rentMorningHours")
    var rentMorningHours: Int = 0,

    /**
     * 季卡等级，1-无季卡，2为次季卡，3销售级季卡，4成长季卡，5进阶季卡 6 王者季卡
     */
    @SerializedName("sale_level")
    var saleLevel: String? = null,

    /**
     * 是否可仿封禁 0 为可仿封禁，1为不可仿封禁
     */
    @SerializedName("black")
    var black: Int = 0,

    /**
     * 出租方等级 b级一级会员只能租赁a级号
     */
    @SerializedName("buyer_rent_c")
    var buyerRentC: Int = 0,

    /**
     * 账号是否支持仅租不卖
     * ：0为仅租不卖，1为可租可卖
     */
    @SerializedName("bespeakAllow")
    var bespeakAllow: Int = 0,

    /**
    0：正常租赁中
    1：预约中
    2：购买中
    3：售后中
     */
    @SerializedName("haoZtMap")
    var haoZtMap: String? = null,

    /**
     * 活动描述地址
     */
    @SerializedName("actDetailView")
    var actDetailView: String? = null,

    /**
     * 是否已收藏 1是0否
     */
    @SerializedName("isCollect")
    var isCollect: Int = 0,

    /**
     * 分享链接
     */
    @SerializedName("share_url")
    var shareUrl: String? = null,

    /**
     * 已逝剩余开始时间
     */
    @SerializedName("dingdanLeftTime")
    var dingdanLeftTime: String? = null,

    /**
     * 账号未打码数据
     */
    @SerializedName("accountImgArr")
    var accountImgArr: List<String>? = null,

    @SerializedName("markCount")
    var markCount: String? = null,

    /**
     * 是否在可租赁时间范围内 1：不在 0:可以租赁
     */
    @SerializedName("notInRentTime")
    var notInRentTime: Int = 0,

    /**
     * 是否已购买保险，1购买，0未购买
     */
    @SerializedName("is_buy_insure")
    var is_buy_insure: String? = null,

    /**
     * 账户购买保险状态，0 未购买，1 保险中，2 保险已过期
     */
    @SerializedName("insure_status")
    var insure_status: String? = null,

    /**
     * 余额捆绑共有字段
     */
    @SerializedName("insure_end_time")
    var insure_end_time: String? = null,
    /**
     * 信用免押 0 为未开启，1为开启
     */
    @SerializedName("zhima_switch")
    var zhima_switch: Int = 0,

    /**
     * 是否触发暂离状态，当对方等待确认的时候，会出发1状态
     */
    @SerializedName("userOffline")
    var userOffline: Int = 0,
    /**
     * 保险折扣类型 @RentVipFrgment.Companion.DISCOUNT_TYPE_VIP/DISCOUNT_TYPE_P_M
     */
    @SerializedName("discount_type")
    var discount_type: Int = 0,

    /**
     * 保险折扣对应的VIP等级
     */
    @SerializedName("user_vip_level")
    var user_vip_level: Int = 0,
    /**
     * 保险折扣特价显示
     */
    @SerializedName("discount_value")
    var discount_value: String? = null,
    /**
     * 保险折扣特价
     */
    @SerializedName("discount_price")
    var discount_price: String = "0.00",
    /**
     * 显示类型 0-原价 1-VIP特价 2-凭实名认证IP可购买
     */
    @SerializedName("ts_deal_type")
    var ts_deal_type: Int = 0,
    /**
     * 租赁价格map
     */
    @SerializedName("priceMap")
    var priceMap: List<RenderPriceMapVO>? = null,

    /**
     * 1:百万租号，0普通租号
     */
    @SerializedName("million_tag")
    private var million_tag: Int = 0,

    /**
     * 0未开始，1进行中，2助力成功，3机会已用完，4已领取礼包，5活动已结束 仅当app_code=119和app_code=120时返回
     */
    @SerializedName("helpActStatus")
    private var helpActStatus: Int = 0,

    /**
     * 是否是下单自动审核区服 1：是，2：否
     */
    @SerializedName("auto_switch")
    var auto_switch: Int = 0,

    /**
     * 是否开启共享活动 1：开启，0：关闭
     */
    @SerializedName("playShare")
    var playShare: Int = 0,

    /**
     * 是否开启快速登录按钮，1：开启，0：关闭
     */
    @SerializedName("quick_login_switch")
    var quick_login_switch: String? = null,

    /**
     * 用户在该租号上登录过，即可显示快速登录按钮， 0-没有登录过，1-登录过
     */
    @SerializedName("quick_login_switch_by_user")
    var quick_login_switch_by_user: String? = null,

    /**
     * 点击了快速登录之后，快速登录引导页的地址
     */
    @SerializedName("playShareUrl")
    var playShareUrl: String? = null,

    /**
     * 0->没有，1->新用户（现在只要).0，或者手机号首3位为190-199）2->就是正常参与共享新用户。3->参与过
     */
    @SerializedName("playUserStatus")
    var playUserStatus: Int = 0,
    /**
     * 游戏上级分区 区服不再使用
     */
    @SerializedName("game_server_name_new")
    var game_server_name_new: String? = null,

    /**
     * 待领取首租赠送列表
     */
    @SerializedName("haoRentGiveList")
    var haoRentGiveList :ArrayList<RentGiveVO> = ArrayList(),
    /**
     * 问号图标
     */
    @SerializedName("questionImg")
    var questionImg : String?=null,
    /**
     *游戏列表使用的image
     */
    @SerializedName("app_game_banner")
    var app_game_banner :String?=null,


    /**
     * 是否已拒绝账户
     *   1：拒绝了。0：没有
     */
    @SerializedName("isRefuse")
    var isRefuse :Int =0,

    /**
     * 与quick_login_switch相反 故废弃 另起参数
     * 快速登录开 0关闭 1开启
     */
    @SerializedName("quick_login_status")
    var quick_login_status :String?=null,
    /**
     * 游戏返利账号
     */
    @SerializedName("card_account")
    var cardAccount:String?=null,
    /**
     * 防返利开
     * @1:开启   0：关闭
     */
    @SerializedName("card_switch")
    var cardSwitch:Int=0,
    /**
     * 防返利状态
     * @0: 绑定成功，查看游戏返利 其他不显示
     */
    @SerializedName("card_status")
    var cardStatus:Int=0,
    /**
     * 查看返利id
     */
    @SerializedName("card_id")
    var cardId:String?=null,
    /**
     * 使用提示
     */
    @SerializedName("tips")
    var tips:String?=null,
    @SerializedName("zh")
    var zh:String?=null,
    @SerializedName("mm")
    var mm:String?=null,
    /**
     * 预计抵扣金额  不加密 前端自行计算
     */
    @SerializedName("discountMoney")
    var discountMoney:Float=0F,
    /**
     * 原价
     */
    var originalPrice:String?=null,
    @SerializedName("game_img")
    var quickImageUrl:String?=null,
    /**
     * 是否需要下单海比比
     * 0 不需要下单海比比
     * 1 需要下单海比比
     */
    @SerializedName("shop_order_hb")
    var shop_order_hb:String?=null,

    /**
     * 已逝剩余开始时间
     */
    @SerializedName("dingdanLeftTime2")
    var dingdanLeftTime2: String? = null,

    @SerializedName("shop_hb")
    var shopHbList :ArrayList<RenderShopHbVO> ?= null,

    @SerializedName("markInfoNew")
    var appraiseList:ArrayList<AppraiseVO>?=null,
    /**
     * 账号标签
     */
    @SerializedName("markTag")
    var markTagList:ArrayList<MarkTagVO>?=null,
    @SerializedName("marking")
    val channelDiscount: RentChannelDiscountVO? = null
):Serializable{
}
