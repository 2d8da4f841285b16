/*
 * Posts ad interaction logs to the server on an IO coroutine, with the call wrapped in
 * suspendSafeCall. Nothing is returned to the caller.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IndexAdVM : BaseViewModel() {
    fun uploadUserLog(token: String, aid: String, position: Int, type: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            suspendSafeCall {
                Api.service.upUserLog(token, aid, position, type)
            }
        }
    }
}
