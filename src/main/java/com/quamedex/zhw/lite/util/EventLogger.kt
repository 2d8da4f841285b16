package com.quamedex.zhw.lite.util

/**
 * The event tracker under the name the older screens use.
 */
typealias EventLogger = com.quamedex.zhw.lite.extras.EventTracker
