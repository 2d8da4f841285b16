/*
 * Coroutine body that sends the message "response error" to the scope's failure callback, yielding
 * null when none is set.
 */
package com.quamedex.zhw.lite.net.io

import kotlinx.coroutines.CoroutineScope

internal class DownLoadScopeResponseErrorClosure(
    private val scope: DownLoadScope
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        return scope.downloadProgressDSL.failure?.invoke("response error")
    }
}
