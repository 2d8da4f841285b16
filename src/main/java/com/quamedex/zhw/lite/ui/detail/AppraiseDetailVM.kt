/*
 * Thin view model that passes the caller's request parameters straight to the API service and
 * returns its LiveData response unchanged.
 */
package com.quamedex.zhw.lite.ui.detail

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AppraiseDetailVO

class AppraiseDetailVM : BaseViewModel() {
    fun fetchAppraiseDetail(params: HashMap<String, Any>): LiveData<ApiResponse<List<AppraiseDetailVO>>> {
        return Api.service.getAppraiseDetail(params)
    }

}
