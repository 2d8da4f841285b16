/*
 * Carries a pending force-download request that holds its dialog weakly. proceed re-enters
 * checkAndDownload, which checks the permission again and may ask for it again.
 */
package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class ForceDownloadPermissionCallback(
    target: com.quamedex.zhw.lite.ui.main.ZhwAppForceDialog,
    private val downloadApkPath: String,
) : GrantableRequest {

    private val dialogRef = WeakReference(target)

    override fun grant() {
        // If the dialog has been collected, the grant is dropped without starting anything.
        val dialog = dialogRef.get() ?: return
        dialog.startDownload(downloadApkPath)
    }

    override fun proceed() {
        dialogRef.get()?.checkAndDownload(downloadApkPath)
    }

    override fun cancel() {
        dialogRef.get()?.retryDownload()
    }

}
