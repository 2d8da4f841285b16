/*
 * Wraps the auto-login game info request as a suspend function object; each invoke issues one
 * request for the stored gameId.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.GameInfoVO

internal class FetchGameInfo(private val gameId: String) : suspend () -> ApiResponse<GameInfoVO> {
    override suspend fun invoke(): ApiResponse<GameInfoVO> {
        return Api.service.requestAutoLoginGameInfo(gameId)
    }
}
