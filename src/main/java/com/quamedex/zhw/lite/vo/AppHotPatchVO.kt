/*
 * Serializable hot-patch descriptor; Gson reads the JSON key patch_no into patchId, while version
 * keeps its own name.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppHotPatchVO(val version: String, @SerializedName("patch_no") val patchId: String): Serializable
