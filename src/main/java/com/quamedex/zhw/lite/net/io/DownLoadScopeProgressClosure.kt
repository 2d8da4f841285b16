/*
 * Coroutine body that reads the shared written-byte count and passes the scope's progress callback
 * a whole percentage.
 */
package com.quamedex.zhw.lite.net.io

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Reports the written share of the total length as a percentage.
internal class DownLoadScopeProgressClosure(
    private val scope: DownLoadScope,
    private val writeLength: AtomicReference<Long?>,
    private val totalLength: Long
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        // Multiplying before dividing keeps precision, e.g. 512 of 2048 bytes gives 51200 / 2048 =
        // 25; writeLength must hold a value, or !! throws.
        return scope.downloadProgressDSL.progress?.invoke(
            (100 * writeLength.get()!! / totalLength).toInt()
        )
    }
}
