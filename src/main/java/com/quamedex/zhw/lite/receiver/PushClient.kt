/*
 * Forwards alias set and delete requests to JPush under a caller-chosen sequence number and logs
 * the results handed back to its handle methods. Each request waits in pending from sendRequest
 * until a result carrying its sequence removes it. Every access to the map is synchronized on the
 * map itself. A single instance is built with the class and served by getInstance.
 */
package com.quamedex.zhw.lite.receiver

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage

/**
 * Sends alias requests to JPush and takes their results back from MyJPushMessageReceiver. A
 * request is kept under its sequence number until its result arrives.
 */
class PushClient private constructor() {

    private val pending = HashMap<Int, PushRequest>()

    class PushRequest {
        var action = 0
            private set
        var aliasName: String? = null
            private set
        var overrides = false
            private set

        fun setOperation(operation: Int) {
            action = operation
        }

        fun setAlias(alias: String) {
            aliasName = alias
        }

        fun setOverride(override: Boolean) {
            overrides = override
        }
    }

    fun sendRequest(context: Context, sequence: Int, request: PushRequest) {
        // Stored before calling JPush so a result that comes back quickly finds it. A reused
        // sequence replaces the earlier request, and an unknown action stays in the map with no
        // JPush call made.
        synchronized(pending) { pending[sequence] = request }
        when (request.action) {
            ACTION_SET -> JPushInterface.setAlias(context, sequence, request.aliasName)
            ACTION_DELETE -> JPushInterface.deleteAlias(context, sequence)
            else -> Log.w(TAG, "unknown operation ${request.action}")
        }
    }

    fun handleAliasResult(context: Context, message: JPushMessage) {
        val request = synchronized(pending) { pending.remove(message.sequence) }
        Log.i(TAG, "alias operation ${request?.action} (override ${request?.overrides}) " +
                "alias=${message.alias} code=${message.errorCode}")
    }

    fun handleTagResult(context: Context, message: JPushMessage) = logResult("tag", message)

    fun handleCheckTagResult(context: Context, message: JPushMessage) = logResult("check tag", message)

    fun handleMobileNumberResult(context: Context, message: JPushMessage) = logResult("mobile number", message)

    private fun logResult(what: String, message: JPushMessage) {
        // Tag, check-tag and mobile-number results also clear their sequence from pending.
        synchronized(pending) { pending.remove(message.sequence) }
        Log.i(TAG, "$what result seq=${message.sequence} code=${message.errorCode}")
    }

    companion object {
        private const val TAG = "PushClient"
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3
        private val instance = PushClient()

        fun getInstance(): PushClient? = instance
    }
}
