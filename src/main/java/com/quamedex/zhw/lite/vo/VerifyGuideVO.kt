/*
 * Serializable plain class with nullable text and url, so equality compares references, not
 * contents.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

class VerifyGuideVO(
    var text: String? = null,
    var url: String? = null
) : Serializable
