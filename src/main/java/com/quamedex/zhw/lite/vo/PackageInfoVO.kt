/*
 * Serializable holder for package name, version and sign strings, all nullable and defaulting to
 * null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class PackageInfoVO(
    var name: String? = null,
    var packageX: String? = null,
    var versionname: String? = null,
    var versioncode: String? = null,
    var sign: String? = null
) :
    Serializable
