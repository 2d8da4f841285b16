/*
 * Describes one environment record; Java serialization of it also serializes the nested child
 * list, which works because EnvInfoChildVO is Serializable.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

data class EnvInfoVO(
        var id: String? = null,  //数据ID
        var type_id: String? = null, //类型ID
        var name: String? = null,  //环境名称
        var price: Double = 0.toDouble(),   //价格
        var expire: String? = null,   //过期时间
        var limit_num: String? = null,  //限购数量
        var conf_ext: String? = null,  //环境配置扩展
        var conf_des: String? = null,  //环境配置说明
        var total_money: String? = null,  //总充值
        var total_num: String? = null,  //总数量
        var status: String? = null,  //状态
        var operate: String? = null,  //操作
        var add_time: String? = null,  //开通时间
        var up_time: String? = null,  //续费/升级环境时间
        var tips: String? = null,  //提示
        var type: String? = null,
        var activity_id: String? = null,
        var child: ArrayList<EnvInfoChildVO>? = null
) : Serializable
