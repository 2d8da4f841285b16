/*
 * Coroutine body that calls the scope's optional start callback, yielding null when no callback is
 * registered.
 */
package com.quamedex.zhw.lite.net.io

import kotlinx.coroutines.CoroutineScope

internal class DownLoadScopeOnStartClosure(
    private val scope: DownLoadScope
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        return scope.downloadProgressDSL.start?.invoke()
    }
}
