/*
 * Streams a download body into the DownLoadScope's file in 2048-byte chunks. It steps to the main
 * thread for a progress report only when the whole percent changes, not after every chunk.
 */
package com.quamedex.zhw.lite.net.io

import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Copies the body to the file and reports each whole percent reached.
 */
internal class DownLoadScopeWriteClosure(
    private val scope: DownLoadScope,
    private val body: ResponseBody,
    private val totalLength: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val writeLength = AtomicReference<Long?>(0L)
        // Starting at -1 makes the first chunk report even when it is under 1%.
        var reported = -1L
        body.byteStream().use { ins ->
            File(scope.filePath).outputStream().use { os ->
                val buffer = ByteArray(2048)
                while (true) {
                    val read = ins.read(buffer)
                    if (read == -1) break
                    os.write(buffer, 0, read)
                    writeLength.set(writeLength.get()!! + read)
                    // Multiplies before dividing so integer division keeps the percent: 2048 of
                    // 10000 bytes gives 20. The caller runs this only when totalLength is above 0.
                    val percent = 100 * writeLength.get()!! / totalLength
                    if (percent != reported) {
                        reported = percent
                        withContext(Dispatchers.Main, DownLoadScopeProgressClosure(scope, writeLength, totalLength))
                    }
                }
            }
        }
    }
}
