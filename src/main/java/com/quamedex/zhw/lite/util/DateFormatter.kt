package com.quamedex.zhw.lite.util

/**
 * The same formats as TimeUtils, under the names OrderVM uses.
 */
object DateFormatter {
    fun defaultFormat() = TimeUtils.defaultPattern()
    fun formatTime(millis: Long, pattern: String) = TimeUtils.formatTime(millis, pattern)
}
