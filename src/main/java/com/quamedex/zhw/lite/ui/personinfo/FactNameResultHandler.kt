/*
 * Applies the server reply to a real-name submission. Status 1 shows the message, stores the
 * verified flag, name and upper-cased card id in the user config, and closes the activity with a
 * result; any other status only shows the message.
 */
package com.quamedex.zhw.lite.ui.personinfo

import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.ApiResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 处理实名认证提交结果
 */
internal class FactNameResultHandler(
    private val response: ApiResponse<String>,
    private val name: String,
    private val cardId: String,
    private val activity: RealNameVerifyActivity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.status == 1) {
            CommonUtils.showToast(response.message)
            val userConfig = CommonUtils.getUserConfig()
            userConfig.put("user_verify", true)
            userConfig.put("user_real_name", name)
            userConfig.put("user_card_id", cardId.uppercase())
            // setResult must come before finish so the caller receives code 1000.
            activity.setResult(1000)
            activity.finish()
        } else {
            CommonUtils.showToast(response.message)
        }
    }
}
