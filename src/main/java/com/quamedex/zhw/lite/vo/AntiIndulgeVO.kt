/*
 * Serializable anti-indulgence result with a status code, an optional message and a
 * modify_authname integer, all defaulting to zero or null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AntiIndulgeVO(var status: Int   = 0,
                         var message: String?   = null,
                         var modify_authname: Int   = 0): Serializable
