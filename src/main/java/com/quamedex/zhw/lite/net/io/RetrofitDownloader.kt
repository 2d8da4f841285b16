/*
 * Maps each ProgressListener method onto the matching DownLoadScope hook, starts the download at
 * once and returns the scope so the caller can use cancelIO.
 */
package com.quamedex.zhw.lite.net.io

/**
 * Starts a DownLoadScope download that reports to a ProgressListener.
 */
class RetrofitDownloader {

    fun downloadFile(url: String, listener: ProgressListener): DownLoadScope =
        DownLoadScope(url) {
            onBefore { listener.before() }
            onStart { listener.onStart() }
            onProgress { listener.onProgress(it) }
            onFinish { listener.onFinish(it) }
            onFailure { listener.onFailure(it) }
        }.apply { start() }
}
