/*
 * Serializable record of an integer id plus nullable val and name.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class SmsMsgEntity (
        var id: Int = 0,
        val `val`: String? = null,
        val name: String? = null
) : Serializable
