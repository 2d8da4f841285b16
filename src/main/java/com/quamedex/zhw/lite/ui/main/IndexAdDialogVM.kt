/*
 * Sends a user-log request through Api.service.upUserLog, wrapped in suspendSafeCall, on an IO
 * coroutine in GlobalScope; the caller gets no result or completion signal.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IndexAdDialogVM : BaseViewModel(){

    fun upUserLog(token: String, aid: String, position: Int,type : Int) {
        GlobalScope.launch(Dispatchers.IO) {
            suspendSafeCall { Api.service.upUserLog(token,aid,position,type) }
        }
    }

}
