/*
 * Gates AppUpdateDialog downloads on WRITE_EXTERNAL_STORAGE: with the permission held it downloads
 * directly, otherwise it stores a callback in a file-level field and requests the permission, and
 * the result handler then grants or dismisses.
 */
package com.quamedex.zhw.lite.ui.main

import android.Manifest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.GrantableRequest

private val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * Holds only one pending request, shared by every AppUpdateDialog.
 */
private var pendingPermissionRequest: GrantableRequest? = null

fun AppUpdateDialog.downloadWithPermission(downloadApkPath: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *storagePermissions)) {
        startDownload(downloadApkPath)
    } else {
        pendingPermissionRequest = AppUpdatePermissionCallback(this, downloadApkPath)
        requestPermissions(storagePermissions, 0)
    }
}

fun AppUpdateDialog.handleStoragePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        0 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingPermissionRequest?.grant()
            } else {
                dismissSelf()
            }
            // Cleared on both outcomes so a later result cannot replay an old request.
            pendingPermissionRequest = null
        }
    }
}
