package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AppConfigVO
import com.quamedex.zhw.lite.vo.UserVO

/**
 * description: 获取应用配置
 */
fun AppConfigRequestCall(loginResult: ApiResponse<UserVO>): suspend () -> ApiResponse<AppConfigVO> = {
    Api.service.requestAppConfig(loginResult.data?.token!!, "1", 145)
}
