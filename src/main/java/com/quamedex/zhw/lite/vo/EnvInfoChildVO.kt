/*
 * Holds one nested environment entry; all six fields are nullable strings defaulting to null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class EnvInfoChildVO(
        var id: String? = null,
        var money: String? = null,
        var use_limit: String? = null,
        var type_id: String? = null,
        var num: String? = null,
        var expire: String? = null
) : Serializable
