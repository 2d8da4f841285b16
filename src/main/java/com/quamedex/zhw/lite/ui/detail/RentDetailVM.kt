/*
 * Passes the user token and rent id straight to Api.service and returns its LiveData for the
 * activity to observe. Nothing is cached here, and each call makes a new service call.
 */
package com.quamedex.zhw.lite.ui.detail

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AccountDescVO
import com.quamedex.zhw.lite.vo.EquipmentInfoVO

class RentDetailVM : BaseViewModel() {

    fun loadEquipmentInfo(token: String, rentId: String): LiveData<ApiResponse<EquipmentInfoVO>> {
        return Api.service.getEquipmentDetail(token, rentId)
    }

    fun fetchRentDetail(token: String, rentId: String): LiveData<ApiResponse<AccountDescVO>> {
        return Api.service.getRentDetail(token, rentId)
    }
}
