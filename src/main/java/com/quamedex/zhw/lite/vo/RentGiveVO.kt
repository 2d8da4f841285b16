package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 服务器给予租金
 */
data class RentGiveVO(
    /**
     * 租金赠送记录id
     */
    var id:String?=null,
    /**
     * 账号id
     */
    var hao_id:String?=null,
    /**
     * 用户uid
     */
    var uid:String?=null,
    /**
     * 租金价值
     */
    var rent:Int=0,
    /**
     * 赠送租金数量
     */
    var give:Int=0,
    /**
     * 赠送租金id
     */
    var game_rg_id:String?=null,
    /**
     * 对应的游戏id
     */
    var game_id:String?=null,
    /**
     * 赠送状态
     */
    var status:String?=null,
    /**
     * 加入的时间
     */
    var add_time:String?=null,
    /**
     * 加入的ip
     */
    var add_ip:String?=null,
    /**
     * 备注
     */
    var remark:String?=null,
    /**
     * 是否选中
     */
    var isChecked:Boolean=false
)  : Serializable
