/*
 * Holds an app version record as a serializable data class with mutable fields.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
data class AppVersionVO(var id: Int = 0, var device: String? = null, var version_code: Int = 0, var version_name: String? = null, var version_mini: String? = null,
		var ismust: Int = 0, var url: String? = null, var desc: String? = null, var updatetime: String? = null, var state: Int = 0, var isupdate: Int = 0):Serializable {
}
