/*
 * Holds optional download callbacks: callers register them through the on* functions, and the
 * closures in this package read the internal properties and call each one only if it is set.
 */
package com.quamedex.zhw.lite.net.io

class DownloadProgressDSL {
    internal var before: (() -> Unit)? = null
        private set
    internal var failure: ((String) -> Unit)? = null
        private set
    internal var finish: ((String) -> Unit)? = null
        private set
    internal var progress: ((Int) -> Unit)? = null
        private set
    internal var start: (() -> Unit)? = null
        private set
    /**
     * Setters are private, so these functions are the only way to assign; calling one again
     * replaces the earlier block.
     */
    fun onBefore(block: () -> Unit) { before = block }
    fun onFailure(block: (String) -> Unit) { failure = block }
    fun onFinish(block: (String) -> Unit) { finish = block }
    fun onProgress(block: (Int) -> Unit) { progress = block }
    fun onStart(block: () -> Unit) { start = block }
}
