package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 新版游戏详情，红包玩法规则内容
 */

data class RPTimeLimitVO(
	val id: Int = 0,
	var count_down: Int = 0,
	var money: String? = null,
	var use_threshold: String? = null,
	@SerializedName("default") var isDefault: Int = 0
): Serializable
