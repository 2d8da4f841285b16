package com.quamedex.zhw.lite.net.io

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.util.ExternalFilesDir
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads url into the app's external files folder (named after the url's last segment) and
 * reports to the DSL's hooks on the main thread: before, start, progress in percent when the
 * length is known, then finish with the file path, or failure.
 */
class DownLoadScope(private val url: String, block: DownloadProgressDSL.() -> Unit) {

    /**
     * block runs once, here, so every closure reads the same hooks; hooks left unset stay null and
     * are skipped.
     */
    val downloadProgressDSL = DownloadProgressDSL().apply(block)

    /**
     * The query string is dropped and the last path segment kept, e.g. "/a/app.apk?v=2" gives
     * "app.apk"; a url ending in '/' falls back to "download.apk".
     */
    val filePath: String =
        ExternalFilesDir.getExternalFilesPath() + "/" + url.substringBefore('?').substringAfterLast('/').ifEmpty { "download.apk" }

    private var job: Job? = null

    fun start() {
        // Each call launches a new job and replaces this reference, so cancelIO only cancels the
        // most recent one.
        job = MainScope().launch(block = DownLoadScopeStartClosure(this))
    }

    fun cancelIO() {
        job?.cancel()
    }

    suspend fun suspendStart() {
        withContext(Dispatchers.Main, DownLoadScopeBeforeClosure(this))
        try {
            val response = withContext(Dispatchers.IO) { Api.downloadService.downloadFile(url).execute() }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                withContext(Dispatchers.Main, DownLoadScopeResponseErrorClosure(this))
                return
            }
            withContext(Dispatchers.Main, DownLoadScopeOnStartClosure(this))
            val totalLength = body.contentLength()
            // contentLength is -1 when unknown. Only a positive length gives a percentage, and it
            // keeps the progress division away from zero.
            if (totalLength > 0) {
                withContext(Dispatchers.IO, DownLoadScopeWriteClosure(this, body, totalLength))
                withContext(Dispatchers.Main, DownLoadScopeFinishClosure(this))
            } else if (withContext(Dispatchers.IO) { IOWriteDiskHelper.writeFileToDisk(File(filePath), body) }) {
                // With no length there is no percentage to report.
                withContext(Dispatchers.Main, DownLoadScopeUnsizedFinishClosure(this))
            } else {
                withContext(Dispatchers.Main, DownLoadScopeFailureClosure(this))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so cancelIO stops the download instead of being reported as
            // a failure.
            if (e is kotlinx.coroutines.CancellationException) throw e
            withContext(Dispatchers.Main, DownLoadScopeFailureClosure(this))
        }
    }
}
