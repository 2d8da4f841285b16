package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.PersonInfoVO
import com.quamedex.zhw.lite.vo.UserVO
import kotlinx.coroutines.CoroutineScope

/**
 * description: 个人信息请求
 */
fun LoginVM.PersonInfoStateCall(
    loginResult: ApiResponse<UserVO>
): suspend CoroutineScope.() -> ApiResponse<PersonInfoVO> = {
    suspendSafeCall(PersonInfoRequestCall(loginResult))
}
