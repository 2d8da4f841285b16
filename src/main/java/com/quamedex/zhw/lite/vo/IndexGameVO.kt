/*
 * Groups one game listing result: ids, counts, the item list, filters, keywords, hit games and
 * ordering strings.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every collection may be null; Gson maps hitGameList and orderGame from snake_case keys, and the
 * other properties map by their own names.
 */
data class IndexGameVO(
    var gameId: Int,
    var total: Int,
    var pageSize: Int,
    var list: ArrayList<IndexGameListVO>? = null,
    var filters: MutableList<IndexGameFilterVO>? = null,
    var hotKeywords: ArrayList<String>? = null,
    @SerializedName("hit_game_list") var hitGameList: ArrayList<IndexHitGameVO>? = null,
    @SerializedName("order_game") var orderGame: ArrayList<String>? = null,
) : Serializable
