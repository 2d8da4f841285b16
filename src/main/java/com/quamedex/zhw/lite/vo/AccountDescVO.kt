/*
 * Gson fills this from the JSON keys haoDesc, haoInfo, picList, equip and dnfRoleList, which are
 * renamed here to readable property names.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null rather than becoming
 * an empty list.
 */
data class AccountDescVO(
    //账号描述
    @SerializedName("haoDesc")
    var accountDesc: String? = null,

    //账号信息列表
    @SerializedName("haoInfo")
    var accountInfoList: ArrayList<AccountInfoVO>? = null,

    //账号截图列表
    @SerializedName("picList")
    var accountPicList: ArrayList<AccountPicVO>? = null,

    //账号装备列表描述列表
    @SerializedName("equip")
    var equipmentDescList: ArrayList<EquipmentDescVO>? = null,

    //账号里面的角色信息
    @SerializedName("dnfRoleList")
    var dnfRoleList: ArrayList<DNFRoleVO>? = null,
) : Serializable
