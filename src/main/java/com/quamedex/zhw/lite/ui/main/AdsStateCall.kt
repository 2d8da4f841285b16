package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AdsVO
import com.quamedex.zhw.lite.vo.UserVO
import kotlinx.coroutines.CoroutineScope

/**
 * description: 广告请求
 */
fun LoginVM.AdsStateCall(
    loginResult: ApiResponse<UserVO>
): suspend CoroutineScope.() -> ApiResponse<AdsVO> = {
    suspendSafeCall(AdsRequestCall(loginResult))
}
