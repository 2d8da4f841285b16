/*
 * Finishes a login in the background by starting four async jobs in the given scope, each built by
 * LoginVM from the same login result. It then awaits them in a fixed order: person info,
 * anti-indulge, ads, then app config. Along the way it reports events, preloads ads and posts any
 * random red-packet countdown. Only after all that does it store the results and run
 * LoginSuccessAction on the main thread.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.fragment.app.FragmentActivity
import com.quamedex.zhw.lite.report.OrderEventReporter
import com.quamedex.zhw.lite.extras.AdPreloader
import com.quamedex.zhw.lite.extras.getUserConfig
import com.quamedex.zhw.lite.extras.orEmptyString
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RPTimeLimitVO
import com.quamedex.zhw.lite.vo.UserVO
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class LoginStepTwoCoroutine constructor(
    val vm: LoginVM,
    val loginResult: ApiResponse<UserVO>,
    val context: FragmentActivity
) : suspend CoroutineScope.() -> Unit {
    /**
     * All four jobs start before any await, so they run concurrently in the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val personInfoRequest =
            scope.async(block = vm.PersonInfoStateCall(loginResult))
        val adsRequest = scope.async(block = vm.AdsStateCall(loginResult))
        val antiIndulgeRequest =
            scope.async(block = vm.AntiIndulgeStateCall(loginResult))
        val configRequest = scope.async(block = vm.AppConfigStateCall(loginResult))
        // 获取用户信息
        val personInfoData = personInfoRequest.await()
        // A failed person-info result stops loading and returns before the other three are
        // awaited, so nothing is stored and LoginSuccessAction never runs.
        if (!personInfoData.isSuccess) {
            vm.setLoading(false)
            showToast(personInfoData.message)
            return
        }
        if (personInfoData.data?.jkx_usercard.orEmptyString().isEmpty()) {
            // Only reached when jkx_usercard is null or empty; a null data or antiIndulge skips
            // the report here.
            if ((personInfoData.data?.antiIndulge?.status ?: 0) > 1) {
                //防沉迷上报
                OrderEventReporter.reportAntiIndulge(vm.getCurrentPage())
            }

        }
        //登陆成功上报
        val antiIndulgeData = antiIndulgeRequest.await()
        // The login-success report depends on the anti-indulge job succeeding, not on the login
        // response itself.
        if (antiIndulgeData.isSuccess) {
            OrderEventReporter.reportLoginSuccess(vm.getCurrentPage())
        }

        //红包列表
        loginResult.data?.hb_info?.hb_info?.hb_list?.let {
            // A missing or empty red-packet list is not reported.
            if (it.isNotEmpty()) {
                OrderEventReporter.reportRedPacketList(vm.getCurrentPage(), it)
            }
        }
        //广告数据
        val adsData = adsRequest.await()
        if (adsData.isSuccess) {
            AdPreloader.preloadAds(context, vm.getCurrentPage(), adsData)
        }

        val appConfigData = configRequest.await()
        if (appConfigData.isSuccess) {
            appConfigData.data?.also {
                it.rand_hb?.also {
                    if (it.is_open == 1) { // 随机红包有数据
                        // Only a positive wait is posted; for example, is_open 1 with wait_time 30
                        // posts an RPTimeLimitVO with count_down 30 on "index_random_rp".
                        if (it.wait_time > 0) {
                            val rpTimeLimitVO = RPTimeLimitVO()
                            rpTimeLimitVO.count_down = it.wait_time
                            LiveEventBus.get<RPTimeLimitVO>("index_random_rp").post(rpTimeLimitVO)
                        }
                    }
                }
            }
        }


        // Both values are written to the same getUserConfig() store, login result first.
        vm.putLoginResult(getUserConfig(), loginResult);
        vm.putPersonInfo(getUserConfig(), personInfoData.data);
        // This suspends until LoginSuccessAction has run on the main thread, so loading is cleared
        // only afterwards.
        withContext(Dispatchers.Main, LoginSuccessAction(loginResult, context))
        vm.setLoading(false)
    }
}
