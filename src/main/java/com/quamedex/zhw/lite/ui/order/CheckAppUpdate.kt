/*
 * Wraps the update check for an order's game as a callable suspend function object.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.quamedex.zhw.lite.vo.OrderVO

internal class CheckAppUpdate(private val token:String, private val orderVO:OrderVO) : suspend () -> ApiResponse<AppVersionVO> {
    override suspend fun invoke(): ApiResponse<AppVersionVO> {
        // A null gameId throws NullPointerException here, before any request is sent.
        return Api.service.suspendCheckUpdate(token, game_id = orderVO.gameId!!)
    }
}
