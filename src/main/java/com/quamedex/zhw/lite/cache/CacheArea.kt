/*
 * Names the two MMKV storage IDs that CacheStore opens, one per area.
 */
package com.quamedex.zhw.lite.cache

enum class CacheArea(val area : String){
    /**
     * app使用的缓存
     */
    APP("app_cache"),

    /**
     * 跟用户相关的缓存标识
     */
    USER("user_cache"),
}
