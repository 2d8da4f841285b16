/*
 * Wraps the login help image request for game gid as a suspend function object; each invoke
 * performs one request.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

import java.util.ArrayList

internal class LoginGameHelpImages(private val gid: String) : suspend () -> ApiResponse<ArrayList<String>> {
    override suspend fun invoke(): ApiResponse<ArrayList<String>> {
        return Api.service.getLoginGameHelpImg(gid)
    }
}
