/*
 * Holds protocol and policy strings with a version number, defaulting to empty strings and version
 * 1.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class PrivacyVO(
        var protocol: String = "",
        var policy: String = "",
        var version: Int = 1
) : Serializable
