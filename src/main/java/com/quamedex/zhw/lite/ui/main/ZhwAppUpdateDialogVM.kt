package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends two reward requests on the IO dispatcher in GlobalScope, so each call outlives the view
 * model, then shows the result message as a toast.
 */
class ZhwAppUpdateDialogVM : BaseViewModel() {

    fun transferAdSendRP(token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = suspendSafeCall { Api.service.requestTransferAdSendRP(token) }
            result.message.showToast()
        }
    }

    /**
     * Same flow as transferAdSendRP, against a different endpoint.
     */
    fun transferForceSendRP(token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = suspendSafeCall { Api.service.sendForceZhwAppHb(token) }
            result.message.showToast()
        }
    }
}
