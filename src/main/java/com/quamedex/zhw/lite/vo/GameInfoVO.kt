/*
 * Serializable record of one game, mapped by Gson from JSON, nesting tool lists and a
 * GamePackageInfoVO.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor; private loginname and
 * loginpwd carry no SerializedName and map by field name; writeRoot defaults to 3.
 */
data class GameInfoVO(
    @SerializedName("game_name")
    var game_name: String? = null,
    @SerializedName("qq_login")
    var qq_login: Int = 0,
    @SerializedName("sh_type")
    var sh_type: Int = 0,
    @SerializedName("bao_name")
    var baoName: String? = null,
    @SerializedName("game_img")
    var game_img: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("tool")
    var toollist: ArrayList<AutoLoginToolsVO>? = null,
    @SerializedName("game_package_info")
    var game_package_info: GamePackageInfoVO? = null,
    private var loginname: String? = null,
    private var loginpwd: String? = null,
    @SerializedName("write_root")
    var writeRoot: Int = 3,
    @SerializedName("write_list")
    var whiteToolList: ArrayList<AutoLoginWhiteToolVO>? = null //白名单工具列表
) : Serializable
