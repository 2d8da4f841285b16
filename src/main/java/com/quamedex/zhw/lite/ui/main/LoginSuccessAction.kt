package com.quamedex.zhw.lite.ui.main

import androidx.fragment.app.FragmentActivity
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.receiver.PushAliasManager
import com.quamedex.zhw.lite.vo.UserVO
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

/**
 * description: 用户信息获取成功之后的全部操作
 */
fun LoginSuccessAction(
    loginResult: ApiResponse<UserVO>,
    context: FragmentActivity
): suspend CoroutineScope.() -> Unit = {
    CommonUtils.showToast("登录成功")
    LiveEventBus.get<Boolean>("login_state").post(true)
    PushAliasManager.setAlias(loginResult.data?.id.toString())
    context.finish()
}
