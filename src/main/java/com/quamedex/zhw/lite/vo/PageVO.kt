/*
 * Carries one page of items of any type T along with its page, pageSize and count numbers.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class PageVO<T>(
        var page: Int,
        var data: List<T>,
        var pageSize: Int,
        var count: Int
) : Serializable
