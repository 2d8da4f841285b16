/*
 * Runs the storage-permission check before a ZhwAppDownLoadDialog download. If the permission is
 * already held, the download starts at once. Otherwise a pending request is stored and the
 * permission is asked for. The result handler then either grants that request or retries the
 * download.
 */
package com.quamedex.zhw.lite.ui.main

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * This is a file-level singleton shared by every dialog instance, so a second request made before
 * a result arrives replaces the first.
 */
private var pendingCallback: GrantableRequest? = null

private val WRITE_STORAGE_PERMISSIONS = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun ZhwAppDownLoadDialog.checkAndDownload(downloadApkPath: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *WRITE_STORAGE_PERMISSIONS)) {
        startDownload(downloadApkPath)
    } else {
        pendingCallback = DownloadPermissionRequest(this, downloadApkPath)
        // Request code 4 must match the check in onRequestPermissionsResult, or the result is
        // ignored.
        requestPermissions(WRITE_STORAGE_PERMISSIONS, 4)
    }
}

fun ZhwAppDownLoadDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 4) return
    when {
        PermissionUtils.verifyPermissions(*grantResults) -> pendingCallback?.grant()
        else -> retryDownload()
    }
    // The request is cleared after both granted and denied results, so a late grant() cannot fire
    // twice.
    pendingCallback = null
}
