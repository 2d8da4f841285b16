package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeDialogVO
import com.quamedex.zhw.lite.vo.UserVO

/**
 * description: 防沉迷请求
 */
fun AntiIndulgeRequestCall(loginResult: ApiResponse<UserVO>
): suspend () -> ApiResponse<AntiIndulgeDialogVO> = {
    Api.service.getAntiIndulgeMsg(loginResult.data?.token!!)
}
