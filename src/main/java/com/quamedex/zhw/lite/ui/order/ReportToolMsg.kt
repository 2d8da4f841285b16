/*
 * Wraps a tool message upload as a suspend function object, calling the same uploadGameToolMsg
 * endpoint as ReportCommonToolMsg and ToolsLogUpload.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

import java.util.HashMap

internal class ReportToolMsg(private val params: HashMap<String, Any>) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return Api.service.uploadGameToolMsg(params)
    }
}
