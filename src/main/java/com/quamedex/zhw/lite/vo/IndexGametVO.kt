/*
 * Serializable holder for a game id, a total count, and optional lists of entries, filters and
 * keyword strings.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

data class IndexGametVO(
    var gameId: Int,
    var total: Int,
    var list: ArrayList<IndexGameListVO>? = null,
    var filters: List<IndexGameFilterVO>? = null,
    var hotKeywords: ArrayList<String>? = null,
) : Serializable
