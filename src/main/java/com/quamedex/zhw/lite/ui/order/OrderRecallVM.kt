package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.OrderLimitVO
import com.quamedex.zhw.lite.vo.QuickFaceVerifySwitchVO
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class OrderRecallVM : BaseViewModel() {

    /**
     * true when the server finds that the account never triggered a face check, which refuses a
     * face-check complaint; false lets the complaint go on.
     */
    val faceCheckResult = MutableLiveData<Boolean>()

    /**
     * 查询投诉人脸核验开关
     */
    fun queryRecallFaceSwitch(params: HashMap<String, Any>): LiveData<ApiResponse<QuickFaceVerifySwitchVO>> {
        // The request's LiveData is returned as is; no loading state is posted here.
        return Api.service.getRecallFaceCheckSwitch(params)
    }

    /**
     * Reports the face-check data of the rented account; the server's answer decides whether a
     * face check was triggered.
     */
    fun checkFaceAndReport(token: String, url: String?, zh: String?, hopetoken: String?, switch2: Int?, quickToken: String?, chkId: Int?) {
        viewModelScope.launch {
            postLoading(true)
            // Null arguments are sent as "" or 0, so every key is always present.
            val params = hashMapOf<String, Any>(
                "token" to token,
                "url" to url.orEmpty(),
                "zh" to zh.orEmpty(),
                "hopetoken" to hopetoken.orEmpty(),
                "switch2" to (switch2 ?: 0),
                "quick_token" to quickToken.orEmpty(),
                "chk_id" to (chkId ?: 0)
            )
            val result = suspendSafeCall { Api.service.reportQQFaceVerify(params) }
            // Loading is hidden before the result is posted.
            postLoading(false)
            // Any unsuccessful call posts true, which refuses the complaint. Only a success posts
            // false.
            faceCheckResult.postValue(!result.isSuccess)
        }
    }

    /**
     * 上传投诉截图
     */
    fun uploadComplaintImage(part: MultipartBody.Part): LiveData<ApiResponse<List<String>>> {
        return Api.uploadService.uploadComplaintImg(part)
    }

    /**
     * 提交投诉
     */
    fun submitComplaint(params: HashMap<String, Any>): LiveData<ApiResponse<OrderLimitVO>> {
        return Api.service.doComplainOrder(params)
    }
}
