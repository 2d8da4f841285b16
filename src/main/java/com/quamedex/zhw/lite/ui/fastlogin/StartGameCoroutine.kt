package com.quamedex.zhw.lite.ui.fastlogin

import android.content.Intent
import com.quamedex.zhw.lite.extras.CommonUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Launches the game app directly when the token is empty, otherwise opens it by the given token.
 */
class StartGameCoroutine(
    private val isTokenEmpty: Boolean,
    private val vm: WXQuickLoginVM,
    private val gameToken: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isTokenEmpty){
            try {
                // Any failure here, including a null gamePackageName, is caught below and turned
                // into a toast; a missing package gives a null intent, which startActivity is
                // expected to reject.
                val intent = vm.mContext.packageManager?.getLaunchIntentForPackage(vm.gamePackageName!!)?.apply {
                    // NEW_TASK is needed because vm.mContext may not be an Activity; SINGLE_TOP
                    // reuses the game's top activity when it is already running.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                vm.mContext.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.showToast("启动游戏失败，或未检测到游戏")
            }
        }else{
            // With a token, the launch goes through the view model using the token passed to the
            // constructor.
            vm.openGameByToken(gameToken)
        }
    }
}
