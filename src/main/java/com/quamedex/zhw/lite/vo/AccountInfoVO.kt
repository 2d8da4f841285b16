/*
 * A single name and value pair; both are nullable and the class is Java-serializable.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AccountInfoVO(
    var name: String? = null,
    var value: String? = null,
) : Serializable
