/*
 * Acts as a thin pass-through for the profile screen. Each method forwards its arguments to the
 * shared API object and returns that LiveData unchanged, and callers observe it for the reply.
 * Only the avatar file upload goes through Api.uploadService; every other call uses Api.service.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import okhttp3.MultipartBody

class PersonInfoVM : BaseViewModel() {

    fun checkVerifyStatus(token: String): LiveData<ApiResponse<String>> {
        return Api.service.checkVerifyStatus(token)
    }

    fun modifyAlias(token: String, type: Int, value: String): LiveData<ApiResponse<String>> {
        return Api.service.getModifyAliasResult(token, type, value)
    }

    fun modifySexAndBirthday(map: HashMap<String, Any>): LiveData<ApiResponse<Any>> {
        return Api.service.doModifySexAndBirthday(map)
    }

    fun modifyHeadPhoto(token: String, headImgUrl: String): LiveData<ApiResponse<String>> {
        return Api.service.modifyHeadPhoto(token, headImgUrl)
    }

    fun uploadHeadPhoto(file: MultipartBody.Part): LiveData<ApiResponse<List<String>>> {
        return Api.uploadService.uploadHeadPhoto(file)
    }
}
