/*
 * A view model that forwards a token and send number to the push red packet API and returns its
 * LiveData unchanged.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.PushRedPacketVO

/**
 * @desc：红包主页ViewModel
 */
class RedPacketMainVM : BaseViewModel() {

    /**
     * Keeps no state, so RedPacketActivity observes the returned LiveData directly.
     */
    fun requestPushRedPacket(token: String, sendno: String): LiveData<ApiResponse<PushRedPacketVO>> {
        return Api.getService().requestPushRP(token, sendno)
    }
}
