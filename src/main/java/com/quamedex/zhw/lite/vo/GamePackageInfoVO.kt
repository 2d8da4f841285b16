/*
 * Carries seven nullable text fields describing one game package.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Every field defaults to null, so the class can be constructed with no arguments.
 */
data class GamePackageInfoVO(
        var game_name: String? = null,
        var qq_login: String? = null,
        var bao_name: String? = null,
        var game_img: String? = null,
        var message: String? = null,
        var sh_type: String? = null,
        var status: String? = null
) : Serializable
