/*
 * Sends the given map to the renter account-health endpoint and returns the response with untyped
 * data.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

internal class RenterHealthRequest(
    private val renterHealthMap: HashMap<String, String>
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> =
        Api.service.requestRenterAccountHealthSuspend(renterHealthMap)
}
