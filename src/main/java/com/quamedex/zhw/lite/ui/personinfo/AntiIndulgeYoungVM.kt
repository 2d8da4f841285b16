/*
 * Exposes one call that fetches the youth-mode info for a token and returns the service's LiveData
 * unchanged, for the screen to observe.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeYoungInfoVO

class AntiIndulgeYoungVM : BaseViewModel() {

    fun requestInfo(token: String): LiveData<ApiResponse<AntiIndulgeYoungInfoVO>> {
        return Api.getService().requestAntiIndulgeYoungInfo(token)
    }

}
