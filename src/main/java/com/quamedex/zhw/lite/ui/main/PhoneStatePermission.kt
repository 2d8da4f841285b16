/*
 * Adds READ_PHONE_STATE handling to SplashActivity: the request goes straight to needPermission
 * when the permission is already held, otherwise asks the system, and the result handler routes to
 * needPermission, permissionNeverAskAgain or permissionDenied.
 */
package com.quamedex.zhw.lite.ui.main

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val readPhoneStatePermissions = arrayOf(
    Manifest.permission.READ_PHONE_STATE
)

fun SplashActivity.requestPhoneStatePermission() {
    if (PermissionUtils.hasSelfPermissions(this, *readPhoneStatePermissions)) {
        needPermission()
    } else {
        // Request code 3 must match the branch in handlePhoneStatePermissionResult, which ignores
        // every other code.
        ActivityCompat.requestPermissions(this, readPhoneStatePermissions, 3)
    }
}

fun SplashActivity.handlePhoneStatePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        3 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                needPermission()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *readPhoneStatePermissions)) {
                    permissionNeverAskAgain()
                } else {
                    permissionDenied()
                }
            }
        }
    }
}
