package com.quamedex.zhw.lite.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats take milliseconds; the timestamps sent to the server are in seconds.
 */
object TimeUtils {
    fun defaultPattern() = "HH:mm"
    fun getDefaultPattern() = defaultPattern()
    fun pattern() = defaultPattern()
    fun getTimePattern() = defaultPattern()
    fun clockPattern() = defaultPattern()
    fun datePattern() = "yyyy-MM-dd"

    /**
     * A new SimpleDateFormat is made on each call, since one instance cannot be shared across
     * threads. Locale.CHINA keeps the output the same whatever the device locale.
     */
    fun formatTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
    fun format(millis: Long, pattern: String) = formatTime(millis, pattern)
    fun format2String(millis: Long, pattern: String) = formatTime(millis, pattern)

    /**
     * The server sends these times as text, in seconds or as "yyyy-MM-dd HH:mm:ss"; other text comes
     * back as it is.
     */
    fun formatTime(seconds: String, pattern: String) = (seconds.toLongOrNull()?.times(1000)
        ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(seconds)!!.time }.getOrNull())
        ?.let { formatTime(it, pattern) } ?: seconds

    /**
     * This compares calendar dates in the device's time zone, not 24-hour spans, so 23:59 and
     * 00:01 of the next day differ.
     */
    fun isSameDay(millis1: Long, millis2: Long) = formatTime(millis1, datePattern()) == formatTime(millis2, datePattern())

    /**
     * Seconds, truncated: 1700000000999 ms gives 1700000000.
     */
    fun getTimestamp() = System.currentTimeMillis() / 1000
    fun getCurrentTimestamp() = getTimestamp()

    object ClockProvider {
        fun currentTimestamp() = getTimestamp()
    }
}
