/*
 * Sets the visibility of the activity's change-real-name entry from a status response. Only status
 * 20181222 with modify_authname equal to 1 shows it, after first calling checkVerifyGuide. Every
 * other case hides it.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.View
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeVO
import kotlinx.coroutines.CoroutineScope

/** 处理实名状态结果 */
internal class VerifyStatusHandler(
    private val response: ApiResponse<AntiIndulgeVO>,
    private val activity: RealNameVerifyActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (response.status) {
            1 -> {
                activity.binding.tvChangeRealname.visibility = View.GONE
            }
            20181222 -> {
                // If data is null, the safe call yields null, which does not equal 1, so the entry
                // is hidden.
                if (response.data?.modify_authname == 1) {
                    // 允许修改实名信息时显示入口
                    activity.checkVerifyGuide()
                    activity.binding.tvChangeRealname.visibility = View.VISIBLE
                } else {
                    activity.binding.tvChangeRealname.visibility = View.GONE
                }
            }
            else -> {
                activity.binding.tvChangeRealname.visibility = View.GONE
            }
        }
    }
}
