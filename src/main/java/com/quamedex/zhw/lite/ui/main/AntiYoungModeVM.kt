/*
 * Supplies the anti-indulgence status to AntiYoungModeFragment by passing the token straight to
 * the API service's LiveData call.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiYoungVO

class AntiYoungModeVM : BaseViewModel() {
    fun checkAntiIndulge(token: String): LiveData<ApiResponse<AntiYoungVO>> =
        Api.service.checkUserIsAntiIndulge(token)
}
