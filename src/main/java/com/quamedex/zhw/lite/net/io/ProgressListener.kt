/*
 * Callbacks that a caller implements to follow a task's stages, progress, failure and completion.
 */
package com.quamedex.zhw.lite.net.io

interface ProgressListener {
    fun before()

    fun onStart()

    fun onProgress(progress: Int)

    fun onFailure(msg: String?)

    fun onFinish(message: String?)

}
