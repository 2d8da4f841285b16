/*
 * Serves IndexGameFragment: loadMainData passes the fragment's parameter map to the API service
 * and returns its LiveData, and the record methods send filter choices, clicks and result views to
 * EventTracker.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.IndexGameListVO
import com.quamedex.zhw.lite.vo.IndexGameVO

class IndexGameVM : BaseViewModel() {

    /**选择筛选词*/
    fun recordFilterContent(gid: String, filterContent: String) {
        val value = mapOf("gid" to gid, "content" to filterContent)
        EventTracker.trackEvent("game_filter_content", null, value)
    }

    /**筛选出来的商品点击*/
    fun recordFilterResultClick(hid: String, gid: String, filterContent: String) {
        // With no keyword no event is sent, so clicks after a plain refresh go untracked.
        if (filterContent.isEmpty()) return
        val value = mapOf("hid" to hid, "gid" to gid, "content" to filterContent)
        EventTracker.trackEvent("game_filter_result_click", null, value)
    }

    /**筛选结果展示*/
    fun recordFilterResultViews(isFromRecord: Boolean, gid: String, filterContent: String, list: ArrayList<IndexGameListVO>) {
        // The fragment passes isFromHotWord here, so only filter-tap refreshes are reported. Ids
        // are joined with a trailing comma: ids 7 and 9 give "7,9,".
        if (!isFromRecord || filterContent.isEmpty()) return
        var hid = ""
        list.forEach { hid += "${it.id}," }

        val eventMap = mapOf("gid" to gid, "content" to filterContent, "hid" to hid)
        EventTracker.trackEvent("game_filter_result_views", null, eventMap)
    }

    /**首页账号列表*/
    fun loadMainData(params: HashMap<String, Any>): LiveData<ApiResponse<IndexGameVO>> {
        return Api.getService().requestMain(params)
    }
}
