/*
 * Serializable game entry with no defaults, so the id, title and isDefault flag must all be given.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AppGameVO(var id: String, var title: String, var isDefault: Boolean): Serializable
