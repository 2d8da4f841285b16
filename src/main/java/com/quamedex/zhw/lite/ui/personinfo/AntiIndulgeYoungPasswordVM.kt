/*
 * Wraps the network calls behind the youth-mode password screen: setting a password, setting it
 * together with a switch state, switching by the current user, and requesting and checking an SMS
 * code. Each method returns the service's LiveData directly, so the caller observes it for the
 * ApiResponse, and the view model holds no state.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

class AntiIndulgeYoungPasswordVM: BaseViewModel() {

    fun setMmAntiIndulgeYoung(mm: String, token: String): LiveData<ApiResponse<Any>>{
        return Api.getService().setMmAntiIndulgeYoung(mm,token)
    }

    fun setMmAndSwitchAntiIndulgeYoung(mm: String, switchState: Int, token: String): LiveData<ApiResponse<Any>>{
        return Api.getService().setMmAndSwitchAntiIndulgeYoung(mm,switchState,token)
    }

    fun switchAntiIndulgeYoungByUid(mm: String, switchState: Int, token: String): LiveData<ApiResponse<Any>>{
        return Api.getService().switchAntiIndulgeYoungByUid(mm,switchState,token)
    }

    fun getSmsCode(token: String): LiveData<ApiResponse<Any>>{
        return Api.getService().getAntiIndulgeYoungSmsCode(token)
    }

    fun checkSmsCode(mmCode: String, token: String): LiveData<ApiResponse<Any>>{
        return Api.getService().checkAntiIndulgeYoungSmsCode(mmCode,token)
    }
}
