/*
 * Loads information categories and item lists from the service on the IO dispatcher and publishes
 * results through LiveData for the screen to observe. loadMergeData fetches the categories, then
 * the list for the first category, and posts both together. loadInformationList fetches one page
 * for a given category. Failed responses show their message as a toast.
 */
package com.quamedex.zhw.lite.ui.dfhy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.vo.DfhyInfoLiveDataVO
import com.quamedex.zhw.lite.vo.InformationDataVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DfhyVM : BaseViewModel() {

    /**
     * Only loadMergeData sets this: true before its first request, false once it finishes on
     * either branch.
     */
    val loadingState = MutableLiveData<Boolean>()
    val dfhyInfo = MutableLiveData<DfhyInfoLiveDataVO>()
    val informationList = MutableLiveData<ArrayList<InformationDataVO>>()
    /** 接口返回状态 -99 时置为 true */
    val authExpired = MutableLiveData<Boolean>()

    private fun getApi() = Api.service

    /**
     * A failed call comes back as status -99 (see suspendSafeCall).
     */
    private suspend fun <T> request(block: suspend () -> ApiResponse<T>) = suspendSafeCall(block)

    fun loadInformationList(pid: Int, pageIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = request { getApi().getInformationList(pid, current = pageIndex) }
            if (data.isSuccess) {
                // If data or list is null, nothing is posted, so observers keep the previous
                // value.
                data.data?.list?.apply {
                    informationList.postValue(this)
                }
            } else {
                if (data.status == -99) authExpired.postValue(true)
                ToastUtil.show(data.message)
            }
        }
    }

    fun loadMergeData() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            val categoryResponse = request { getApi().getInformationCategory() }
            if (categoryResponse.isSuccess) {
                val list = categoryResponse.data
                // A null or empty category list skips the second request and posts no dfhyInfo,
                // but loading is still cleared below.
                if (list != null && list.size > 0) {
                    val listData = request { getApi().getInformationList(list[0].id) }
                    // A failed list call here shows no toast and leaves authExpired unchanged;
                    // only loading is cleared.
                    if (listData.isSuccess) {
                        listData.data?.list?.apply {
                            dfhyInfo.postValue(DfhyInfoLiveDataVO(list, this))
                        }
                    }
                }
                loadingState.postValue(false)
            } else {
                if (categoryResponse.status == -99) authExpired.postValue(true)
                ToastUtil.show(categoryResponse.message)
                loadingState.postValue(false)
            }
        }
    }
}
