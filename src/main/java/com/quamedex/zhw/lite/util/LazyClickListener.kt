package com.quamedex.zhw.lite.util

/**
 * The lazy click listener under the name the older screens use.
 */
typealias LazyClickListener = com.quamedex.zhw.lite.extras.OnLazyClickListener
