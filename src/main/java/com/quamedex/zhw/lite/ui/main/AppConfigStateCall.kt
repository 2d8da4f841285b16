package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AppConfigVO
import com.quamedex.zhw.lite.vo.UserVO
import kotlinx.coroutines.CoroutineScope

/**
 * description: 获取应用配置
 */
fun LoginVM.AppConfigStateCall(
    loginResult: ApiResponse<UserVO>
): suspend CoroutineScope.() -> ApiResponse<AppConfigVO> = {
    suspendSafeCall(AppConfigRequestCall(loginResult))
}
