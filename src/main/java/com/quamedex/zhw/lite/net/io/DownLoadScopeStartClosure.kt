package com.quamedex.zhw.lite.net.io

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the whole download.
internal class DownLoadScopeStartClosure(
    private val scope: DownLoadScope
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the launching coroutine until scope.suspendStart returns; the CoroutineScope
     * argument is unused.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.suspendStart()
    }
}
