/*
 * Serializable result holding an integer status, a nullable message and an integer
 * modify_authname, each with a default.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AntiIndulgeBean(
    var status: Int = 0,
    var message: String? = null,
    var modify_authname: Int = 0): Serializable
