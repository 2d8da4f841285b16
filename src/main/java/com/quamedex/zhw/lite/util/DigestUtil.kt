package com.quamedex.zhw.lite.util

import java.security.MessageDigest

object DigestUtil {
    /**
     * MD5 of the bytes as lower-case hex.
     */
    fun getMessageDigest(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
