package com.quamedex.zhw.lite.ui.fastlogin

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WeChat-zone quick login: the order is queued (source "805"), then the login token is polled for
 * until the server hands it out, and the game is started with it. While waiting, the server's
 * messages become the dialog's rotating tips.
 */
class WXQuickLoginVM : BaseViewModel() {

    lateinit var mContext: Context
    var token: String? = null
    var orderId: String? = null
    var gamePackageName: String? = null

    val loginFinished = MutableLiveData<Boolean>()
    val tipList = MutableLiveData<ArrayList<String>>()

    fun startQuickLogin(context: Context, token: String, orderId: String, packageName: String, isRepair: Boolean = false) {
        mContext = context.applicationContext
        this.token = token
        this.orderId = orderId
        gamePackageName = packageName
        viewModelScope.launch(Dispatchers.IO) {
            // If the order cannot be queued, the server's message is shown, loginFinished gets
            // false, and no polling takes place.
            val queue = suspendSafeCall(WxQueueDataRequest(isRepair, this@WXQuickLoginVM))
            if (!queue.isSuccess) {
                CommonUtils.showToast(queue.message)
                loginFinished.postValue(false)
                return@launch
            }
            val tips = arrayListOf<String>()
            // Every 3 s for the 9 minutes the dialog waits.
            repeat(180) {
                val result = suspendSafeCall {
                    if (isRepair) Api.service.getWxResetToken(token, orderId) else Api.service.getWxToken(token, orderId)
                }
                if (result.isSuccess) {
                    // A success without a "token" entry still ends the polling. The empty token
                    // goes on to StartGameCoroutine as gameToken.isEmpty() == true.
                    val gameToken = result.data?.get("token").orEmpty()
                    // This runs on the main thread, and loginFinished(true) is posted only after
                    // it returns.
                    withContext(Dispatchers.Main) { StartGameCoroutine(gameToken.isEmpty(), this@WXQuickLoginVM, gameToken).invoke(this) }
                    loginFinished.postValue(true)
                    return@launch
                }
                val message = result.message
                // Each distinct non-empty message is kept once, in the order it first arrived. A
                // copy is posted, so observers never hold the list that keeps growing here.
                if (!message.isNullOrEmpty() && message !in tips) {
                    tips.add(message)
                    tipList.postValue(ArrayList(tips))
                }
                delay(3000)
            }
            // All 180 polls came back without success.
            loginFinished.postValue(false)
        }
    }

    /**
     * The token is the game's own login link; it is opened in the game package.
     */
    fun openGameByToken(gameToken: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gameToken)).apply {
                // Without a package name, any app that handles the link may open it.
                gamePackageName?.let { setPackage(it) }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast("启动游戏失败，或未检测到游戏")
        }
    }
}
