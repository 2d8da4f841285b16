package com.quamedex.zhw.lite.util

import android.os.Build
import java.io.File

object RootDetector {
    /**
     * Only these exact paths are checked with File.exists; an su binary anywhere else is not
     * found.
     */
    private val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    /**
     * Rooted when the build is signed with test keys or an su binary or Superuser app is present.
     */
    fun isRooted() = Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
