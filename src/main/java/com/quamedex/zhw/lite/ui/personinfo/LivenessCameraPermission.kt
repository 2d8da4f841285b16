/*
 * Runs the camera permission flow for LivenessActivity. It proceeds at once if the permission is
 * held, otherwise asks with request code 1. The activity must forward its results here, where
 * grant, permanent denial and ordinary denial reach three separate callbacks.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

fun LivenessActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        needCameraPermission()
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 1)
    }
}

fun LivenessActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results with any other request code are ignored, so this code must match the one used in
    // requestCameraPermission.
    if(requestCode == 1) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            //权限通过 需要的操作
            needCameraPermission()
        } else {
            //权限拒绝 不在提示
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                showNeverAskAgain()
            } else {
                //权限拒绝 提示操作
                cameraPermissionDenied()
            }
        }
    }
}
