package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.PersonInfoVO
import com.quamedex.zhw.lite.vo.UserVO

/**
 * description: 个人信息请求
 */
fun PersonInfoRequestCall(loginResult: ApiResponse<UserVO>): suspend () -> ApiResponse<PersonInfoVO> = {
    Api.service.requestPersonInfo(loginResult.data?.token!!)
}
