package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.a
import java.lang.ref.WeakReference

internal class DownloadPermissionRequest(
    target: ZhwAppDownLoadDialog,
    downloadApkPath: String
) : a {

    private val apkPath: String = downloadApkPath
    /**
     * Weak reference so a pending permission request does not keep a destroyed dialog alive.
     */
    private val targetRef: WeakReference<ZhwAppDownLoadDialog> = WeakReference(target)

    override fun a() {
        // Does nothing if the dialog has already been collected.
        val target = targetRef.get() ?: return
        target.startDownload(apkPath)
    }

}
