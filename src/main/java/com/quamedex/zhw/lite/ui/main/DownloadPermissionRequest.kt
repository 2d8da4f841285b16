/*
 * Adapts a ZhwAppDownLoadDialog to the GrantableRequest callbacks, forwarding grant, proceed and
 * cancel to its download methods.
 */
package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class DownloadPermissionRequest(
    target: ZhwAppDownLoadDialog,
    downloadApkPath: String
) : GrantableRequest {

    private val apkPath: String = downloadApkPath
    /**
     * Weak so a pending request does not keep a destroyed dialog alive; each callback does nothing
     * once it is cleared.
     */
    private val targetRef: WeakReference<ZhwAppDownLoadDialog> = WeakReference(target)

    override fun grant() {
        val target = targetRef.get() ?: return
        target.startDownload(apkPath)
    }

    override fun proceed() {
        targetRef.get()?.checkAndDownload(apkPath)
    }

    override fun cancel() {
        targetRef.get()?.retryDownload()
    }

}
