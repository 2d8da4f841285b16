/*
 * Runs the same storage-permission gate for ZhwAppForceDialog, with its own pending slot and
 * request code 5. A held permission downloads immediately. A granted result runs the stored
 * callback, and a denial calls retryDownload.
 */
package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * This is separate from the slot in DownloadDialogPermission.kt, so the two dialogs never
 * overwrite each other's pending request.
 */
private var pendingCallback: GrantableRequest? = null

private val WRITE_STORAGE_PERMISSIONS = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun ZhwAppForceDialog.checkAndDownload(downloadApkPath: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *WRITE_STORAGE_PERMISSIONS)) {
        startDownload(downloadApkPath)
    } else {
        pendingCallback = ForceDownloadPermissionCallback(this, downloadApkPath)
        // Request code 5 keeps these results apart from the code-4 requests of the other dialog.
        requestPermissions(WRITE_STORAGE_PERMISSIONS, 5)
    }
}

fun ZhwAppForceDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 5) return
    when {
        PermissionUtils.verifyPermissions(*grantResults) -> pendingCallback?.grant()
        else -> retryDownload()
    }
    pendingCallback = null
}
