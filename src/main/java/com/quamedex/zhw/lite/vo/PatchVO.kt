/*
 * Describes one patch by its name, url and appHash, none of which may be null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class PatchVO(
        var name: String,
        var url: String,
        var appHash: String
) : Serializable
