/*
 * Starts three API requests concurrently in the given scope and waits for all of them before
 * acting on at most one result. The priority is a forced-app update, then a version update, then
 * ad preloading. A later branch runs only when the earlier responses fail or carry no usable data.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Context

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.extras.AdPreloader
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AdsVO
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.quamedex.zhw.lite.vo.ForceZhwAppVO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun MainVM.mergePriorityApiRequest(
    scope: CoroutineScope,
    context: Context
) {
    val userToken = App.instance().userToken
    val forceZhwCall = scope.async {
        suspendSafeCall { Api.service.checkForceZhwAppUpdate(userToken) }
    }
    val appUpdateCall = scope.async {
        suspendSafeCall { Api.service.suspendCheckUpdate(userToken) }
    }
    val adsCall = scope.async {
        suspendSafeCall { Api.service.requestAds(userToken, "1", 145) }
    }
    // Awaiting in sequence still ends after the slowest request, since all three are already
    // running.
    val forceZhwResponse: ApiResponse<ForceZhwAppVO> = forceZhwCall.await()
    val appUpdateResponse: ApiResponse<AppVersionVO> = appUpdateCall.await()
    val adsResponse: ApiResponse<AdsVO> = adsCall.await()

    if (
        forceZhwResponse.isSuccess() && forceZhwResponse.data != null
        && !(forceZhwResponse.data?.url ?: "").isNullOrEmpty()
    ) {
        forceZhwAppLiveData.postValue(forceZhwResponse.data!!)
    } else if (
        appUpdateResponse.isSuccess() && appUpdateResponse.data != null
        && appUpdateResponse.data?.version_code!! > 145
    ) {
        appVersionLiveData.postValue(appUpdateResponse.data!!)
    } else if (adsResponse.isSuccess()) {
        AdPreloader.preloadAds(context, "main_page", adsResponse)
    }
}
