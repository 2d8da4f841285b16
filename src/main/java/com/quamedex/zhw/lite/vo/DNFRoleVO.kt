/*
 * Holds one role record as nullable properties, all strings except remark, which is typed Any? so
 * it can take a value of any shape.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Without SerializedName, any JSON mapping depends on the snake_case property names themselves;
 * Serializable allows Java object serialization.
 */
data class DNFRoleVO(
        var id: String? = null,
        var hao_id: String? = null,
        var uid: String? = null,
        var role_name: String? = null,
        var level: String? = null,
        var occupation: String? = null,
        var title: String? = null,
        var capture: String? = null,
        var status: String? = null,
        var add_time: String? = null,
        var update_time: String? = null,
        var remark: Any? = null,
        var occupation_name: String? = null) : Serializable
