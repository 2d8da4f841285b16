/*
 * Base ViewModel whose postLoading broadcasts loading state on the "view_model_loading_event" bus,
 * which BaseAppCompatActivity mirrors into its loadingLiveData. Three suspend wrappers run a
 * request block and catch any Throwable. suspendSafeCall returns an error ApiResponse on failure
 * and opens LoginActivity when the status equals Api.API_TOKEN_EXCEPTION. suspendSafeCallArray
 * returns an empty list on failure, and suspendSafeCallString returns a fixed message.
 */
package com.quamedex.zhw.lite.base

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.main.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus

open class BaseViewModel : ViewModel() {
    init {
        MutableLiveData<Boolean>()
    }

    protected fun postLoading(isLoading: Boolean) {
        // Sent through the bus rather than held in a LiveData here, so any observing activity
        // receives it without a reference to this ViewModel.
        LiveEventBus.get<Boolean>("view_model_loading_event").post(isLoading)
    }

    suspend fun <T> suspendSafeCall(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            // Any Throwable from block results in an ApiResponse with null data, status
            // Api.API_ERROR and a fixed message, so callers must check status before using the
            // data.
            val result = block()
            // 状态为-1时跳转到登录页
            if (result.status == Api.API_TOKEN_EXCEPTION) {
                val intent = Intent(ContextProvider.getAppContext(), LoginActivity::class.java).apply {
                    // NEW_TASK is required because the start uses the application context instead
                    // of an activity context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ContextProvider.getAppContext().startActivity(intent)
            }
            // The response is still returned after the login redirect, so callers also receive the
            // token-error status.
            result
        } catch (e: Throwable) {
            // 捕获网络请求中的任何异常
            ApiResponse(null as T, Api.API_ERROR, "服务异常，请稍后再试")
        }
    }

    suspend fun <T> suspendSafeCallArray(block: suspend () -> ArrayList<T>): ArrayList<T> {
        try {
            return block()
        } catch (e: Throwable) {
            // 捕获网络请求中的任何异常
        }
        // Reached only when block throws, so callers cannot tell a failed request from an empty
        // result.
        return arrayListOf()
    }

    suspend fun suspendSafeCallString(block: suspend () -> String): String {
        try {
            return block()
        } catch (e: Throwable) {
            // 捕获网络请求中的任何异常
        }
        // Reached only when block throws, so the message is returned as an ordinary result and
        // must be compared against if callers need to detect failure.
        return "服务异常，请稍后再试"
    }
}
