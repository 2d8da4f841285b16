/*
 * Wraps a tool log upload as a suspend function object; each invoke posts the params map to
 * uploadGameToolMsg.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

import java.util.HashMap

internal class ToolsLogUpload(private val params: HashMap<String, Any>) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return Api.service.uploadGameToolMsg(params)
    }
}
