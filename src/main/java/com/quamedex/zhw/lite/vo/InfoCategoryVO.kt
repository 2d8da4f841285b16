/*
 * Serializable category with a fixed id and name; item_select is the only field that can change
 * after construction.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class InfoCategoryVO(val id: Int, val name: String, var item_select: Boolean): Serializable
