/*
 * Serializable pair of an open flag and a wait time, both defaulting to zero.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class RandHbVO(
        var is_open: Int = 0,
        var wait_time: Int = 0) : Serializable
