/*
 * A view model that passes a red packet list query straight to the API service and returns its
 * LiveData.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RedPacketVO

/**
 * @desc：红包VM
 */
class RedPacketFragmentVM : BaseViewModel(){


    /**
     * Nothing is stored between calls. Paging state belongs to the caller, which supplies status,
     * page and pageSize on every call.
     */
    fun getRedPacketList(token: String, status: String, page: Int, pageSize: Int): LiveData<ApiResponse<List<RedPacketVO>>> {
        return Api.getService().requestMainRedPacketList(token, status, page, pageSize)
    }
}
