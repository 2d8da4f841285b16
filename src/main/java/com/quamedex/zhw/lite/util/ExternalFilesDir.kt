/*
 * Caches the absolute path of the app-specific external files directory on first use of the object
 * and returns that string afterwards.
 */
package com.quamedex.zhw.lite.util

import com.quamedex.zhw.lite.context.ContextProvider

object ExternalFilesDir {
    /**
     * 外部文件路径
     */
    private val externalFilesPath = ContextProvider.appContext.getExternalFilesDir(null)?.absolutePath.toString()

    fun getExternalFilesPath(): String {
        return externalFilesPath
    }
}
