/*
 * Carries the version, name, packageName and sign strings for a login report. Each is a nullable
 * var that defaults to null, so an empty instance is valid.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AutoLoginReportVO (
    var versioncode:String? = null,
    var versionname:String? = null,
    var name:String? = null,
    var packageName:String? = null,
    var sign:String? = null,
) : Serializable
