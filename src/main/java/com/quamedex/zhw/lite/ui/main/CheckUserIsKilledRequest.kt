/*
 * Sends the current user token to the service's killed-user check and returns its string-typed
 * response.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

suspend fun checkUserIsKilledRequest(): ApiResponse<String> =
    Api.service.checkUserIsKilled(App.instance().userToken)
