/*
 * Fetches the app configuration from the API service, sending the current user token with fixed
 * arguments.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AppConfigVO

suspend fun appConfigRequest(): ApiResponse<AppConfigVO> = Api.service.requestAppConfig(
    App.instance().userToken,
    "1", 145
)
