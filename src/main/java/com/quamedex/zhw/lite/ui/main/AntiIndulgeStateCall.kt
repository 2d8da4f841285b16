package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeDialogVO
import com.quamedex.zhw.lite.vo.UserVO
import kotlinx.coroutines.CoroutineScope

/**
 * description: 防沉迷请求
 */
fun LoginVM.AntiIndulgeStateCall(
    loginResult: ApiResponse<UserVO>
): suspend CoroutineScope.() -> ApiResponse<AntiIndulgeDialogVO> = {
    suspendSafeCall(AntiIndulgeRequestCall(loginResult))
}
