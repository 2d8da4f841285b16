/*
 * Serializable pair of a color string and sign text, both mutable.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class IndexGameSign(var color: String, var signText: String): Serializable
