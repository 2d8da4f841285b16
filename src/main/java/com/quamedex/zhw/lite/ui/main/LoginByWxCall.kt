package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.UserVO

/**
 * description: 微信登录请求
 */
fun LoginByWxCall(
    params: HashMap<String, Any>
): suspend () -> ApiResponse<UserVO> = { Api.service.loginByWX(params) }
