/*
 * Captures the application in this provider's onCreate, which runs before the application's own
 * onCreate, and registers the activity tracker there. After that, the companion exposes both
 * statically. Reading appContext before that point throws, because mAppContext is lateinit.
 */
package com.quamedex.zhw.lite.context

import android.app.Activity
import android.app.Application

import androidx.core.content.FileProvider

class ContextProvider : FileProvider() {
    companion object {
        lateinit var mAppContext: Application
        val appContext: Application get() = mAppContext
        @JvmName("appContextOf") fun getAppContext() = mAppContext
        val activityStack = ActivityStack()

        @JvmStatic
        fun getCurrentActivity(): Activity? {
            return activityStack.getTopActivity()
        }
    }

    override fun onCreate(): Boolean {
        mAppContext = context?.applicationContext as Application
        activityStack.register(mAppContext)
        return super.onCreate()
    }
}
