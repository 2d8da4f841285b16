/*
 * Holds an update dialog only weakly and forwards the three permission-request outcomes to it;
 * every callback does nothing once the dialog has been collected.
 */
package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class AppUpdatePermissionCallback(
    target: AppUpdateDialog,
    private val downloadApkPath: String,
) : GrantableRequest {

    /**
     * A weak reference keeps this pending request from holding the dialog in memory.
     */
    private val dialogRef = WeakReference(target)

    override fun grant() {
        val dialog = dialogRef.get() ?: return
        dialog.startDownload(downloadApkPath)
    }

    override fun proceed() {
        dialogRef.get()?.downloadWithPermission(downloadApkPath)
    }

    override fun cancel() {
        dialogRef.get()?.dismissSelf()
    }

}
