package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.a
import java.lang.ref.WeakReference

internal class ForceDownloadPermissionCallback(
    target: com.quamedex.zhw.lite.ui.main.ZhwAppForceDialog,
    private val downloadApkPath: String,
) : a {

    /**
     * Held weakly so a pending permission request does not keep a dismissed dialog alive; a
     * collected dialog makes the grant a no-op.
     */
    private val dialogRef = WeakReference(target)

    override fun a() {
        val dialog = dialogRef.get() ?: return
        dialog.startDownload(downloadApkPath)
    }

}
