/*
 * Coroutine body that calls the scope's optional before callback, yielding null when none is
 * registered.
 */
package com.quamedex.zhw.lite.net.io

import kotlinx.coroutines.CoroutineScope

internal class DownLoadScopeBeforeClosure(
    private val scope: DownLoadScope
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        return scope.downloadProgressDSL.before?.invoke()
    }
}
