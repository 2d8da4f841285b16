/*
 * Sends the given parameters to the liveness-check endpoint and returns the response, whose data
 * is a string map.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

internal class LivenessCheckRequest(
    private val params: HashMap<String, String>
) : suspend () -> ApiResponse<Map<String, String>> {
    override suspend fun invoke(): ApiResponse<Map<String, String>> =
        Api.service.isNeedLivenessCheck(params)
}
