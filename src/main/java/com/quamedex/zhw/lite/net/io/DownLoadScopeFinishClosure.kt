/*
 * Coroutine body that hands the scope's file path to the finish callback; the safe call yields
 * null when none is registered.
 */
package com.quamedex.zhw.lite.net.io

import kotlinx.coroutines.CoroutineScope

internal class DownLoadScopeFinishClosure(
    private val scope: DownLoadScope
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        return scope.downloadProgressDSL.finish?.invoke(scope.filePath)
    }
}
