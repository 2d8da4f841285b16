/*
 * Receives the results of alias, tag check, mobile number and tag operations and forwards each one
 * to the shared PushClient before the base class handling runs. If PushClient.getInstance()
 * returns null, the forward is skipped but the super call still runs.
 */
package com.quamedex.zhw.lite.receiver

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver

class MyJPushMessageReceiver : JPushMessageReceiver() {
    /**
     * Forwarding comes first, so PushClient sees each result before the library's default
     * handling.
     */
    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushClient.getInstance()?.handleAliasResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushClient.getInstance()?.handleCheckTagResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushClient.getInstance()?.handleMobileNumberResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        PushClient.getInstance()?.handleTagResult(context, jPushMessage)

        super.onTagOperatorResult(context, jPushMessage)
    }
}
