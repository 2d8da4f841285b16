/*
 * Serializable, read-only holder for a single integer switch value.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class OneClickLoginSwitchVo(
    val jpush_applite_login_switch: Int,
) : Serializable
