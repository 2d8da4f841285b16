/*
 * Carries a single read-only encrypt string, which must be supplied at construction.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class QQWebPwdVO(
    val encrypt: String
): Serializable
