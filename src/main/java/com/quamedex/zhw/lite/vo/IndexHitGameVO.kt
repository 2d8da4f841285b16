/*
 * Describes one hit game entry by its id, title and imgurl strings.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class IndexHitGameVO(
    var id: String,
    var title: String,
    var imgurl: String,
) : Serializable
