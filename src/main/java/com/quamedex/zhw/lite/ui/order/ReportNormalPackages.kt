/*
 * Wraps the normal packages upload as a suspend function object; each invoke sends whitemap to
 * uploadNormalPackages.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

import java.util.HashMap

internal class ReportNormalPackages(private val whitemap: HashMap<String,Any>) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke():ApiResponse<Any>{
        return Api.service.uploadNormalPackages(whitemap)
    }
}
