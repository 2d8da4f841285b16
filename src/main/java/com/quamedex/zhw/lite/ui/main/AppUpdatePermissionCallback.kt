package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.a
import java.lang.ref.WeakReference

internal class AppUpdatePermissionCallback(
    target: AppUpdateDialog,
    private val downloadApkPath: String,
) : a {

    /**
     * Weak reference so a granted result arriving after the dialog is gone does nothing instead of
     * touching a dead dialog.
     */
    private val dialogRef = WeakReference(target)

    override fun a() {
        val dialog = dialogRef.get() ?: return
        dialog.startDownload(downloadApkPath)
    }

}
