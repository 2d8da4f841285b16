package com.quamedex.zhw.lite.ui.fastlogin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * QQ-zone auto login for a rented account: the server hands out the account's login credential for
 * the order's unlock code, the game is started, and the outcome is reported back to the server.
 * launchResult tells the dialog the game was started; errorMessage carries the reason it was not.
 */
open class QQAutoLoginVM : BaseViewModel() {

    val launchResult = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    fun autoLogin(context: Context, fm: FragmentManager, vo: QQAutoLoginVO) {
        // The application context keeps the coroutine from holding on to the screen.
        val appContext = context.applicationContext
        // execute() blocks, so the whole flow runs on IO, and results go out with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>(
                "token" to App.memoryCacheVO.userToken,
                "order_id" to vo.orderid,
                "unlock_code" to vo.unlockCode.orEmpty(),
            )
            // A network error or an unreadable reply gives null, which is handled like a refusal.
            val credential = runCatching { Api.service.getQQWebPwd(params).execute().body() }.getOrNull()
            // An empty encrypt is refused as well, since the game is started with it.
            if (credential == null || !credential.isSuccess || credential.data?.encrypt.isNullOrEmpty()) {
                // Without a server message a generic one is reported.
                fail(params, credential?.message ?: "服务异常，请稍后再试")
                return@launch
            }
            // Stored on vo so launchGame can put it in the intent.
            vo.quickToken = credential.data?.encrypt
            launchGame(appContext, vo, params)
        }
    }

    /**
     * Starts the game package of the order with the credential; a game that is not installed ends
     * the login with an error.
     */
    protected suspend fun launchGame(context: Context, vo: QQAutoLoginVO, params: HashMap<String, Any>) {
        // The package from game_package_info takes priority; baoName is the fallback.
        val packageName = vo.gameInfo?.game_package_info?.bao_name ?: vo.gameInfo?.baoName
        // This is null when the package is not installed or has no launcher activity.
        val intent = packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        if (intent == null) {
            fail(params, "启动游戏失败，或未检测到游戏")
            return
        }
        // NEW_TASK is needed because the activity is started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("quick_token", vo.quickToken)
        context.startActivity(intent)
        // The server hears of the launch before launchResult tells the dialog.
        suspendSafeCall { Api.service.reportQQAutoLoginToken(params) }
        launchResult.postValue(true)
    }

    private suspend fun fail(params: HashMap<String, Any>, message: String?) {
        // The message is added to a copy of params, so the caller's map stays unchanged.
        suspendSafeCall { Api.service.reportQQAutoLoginTokenError(HashMap(params).apply { put("msg", message.orEmpty()) }) }
        errorMessage.postValue(message.orEmpty())
    }
}
