/*
 * Builds alias requests for a user id and sends them through PushClient with the application
 * context. The two methods differ only in the operation code. Empty ids are ignored.
 */
package com.quamedex.zhw.lite.receiver

import android.util.Log
import com.quamedex.zhw.lite.context.ContextProvider

object PushAliasManager {
    fun setAlias(uid: String) {
        if(uid.isEmpty())return
        val req = PushClient.PushRequest()
        // operation 2: set the alias
        req.setOperation(2)
        req.setAlias(uid)
        req.setOverride(true)
        val pushClient = PushClient.getInstance()
        // When getInstance returns null, nothing is sent, but the log line below still appears.
        pushClient?.sendRequest(ContextProvider.getAppContext(), 1, req)

        Log.d("JPush", "Set alias in handler.")
    }

    fun deleteAlias(uid: String) {
        if(uid.isEmpty())return
        val req = PushClient.PushRequest()
        // operation 3: delete the alias
        req.setOperation(3)
        req.setAlias(uid)
        req.setOverride(true)
        val pushClient = PushClient.getInstance()
        pushClient?.sendRequest(ContextProvider.getAppContext(), 1, req)
        Log.d("JPush", "Del alias in handler.")

    }
}
