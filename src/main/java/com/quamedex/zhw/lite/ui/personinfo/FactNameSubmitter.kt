/*
 * Builds the real-name submission parameters and asks the activity's view model to submit them,
 * raising the loading flag before the call and lowering it after. It then passes the response to
 * FactNameResultHandler on the main dispatcher.
 */
package com.quamedex.zhw.lite.ui.personinfo

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.util.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/** 执行实名认证提交流程 */
internal class FactNameSubmitter(
    private val name: String,
    private val cardId: String,
    private val activity: RealNameVerifyActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The card number is upper-cased with the default locale, so a lowercase final letter is
        // sent in upper case. checkAge is always sent as 1.
        val params = hashMapOf<String, Any>(
            "token" to App.getInstance().userToken,
            "IDName" to name,
            "IDCardNo" to cardId.uppercase(Locale.getDefault()),
            "checkAge" to 1,
            "imei" to DeviceInfo.getDeviceIdentifier(activity)
        )
        activity.loadingLiveData.postValue(true)
        val response = activity.vm.getVerifyResult(params)
        activity.loadingLiveData.postValue(false)
        withContext(Dispatchers.Main, FactNameResultHandler(response, name, cardId, activity))
    }
}
