package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AdsVO
import com.quamedex.zhw.lite.vo.UserVO

/**
 * description: 广告请求
 */
fun AdsRequestCall(loginResult: ApiResponse<UserVO>): suspend () -> ApiResponse<AdsVO> = {
    Api.service.requestAds(loginResult.data?.token!!, "1", 145)
}
