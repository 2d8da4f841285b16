/*
 * Keeps one process-wide stack of Activity instances: add pushes one on top, remove drops a given
 * one, and clear calls finish on each held activity before emptying the stack. getInstance creates
 * the single instance lazily behind a double-checked lock on the class object.
 */
package com.quamedex.zhw.lite.util

import android.app.Activity

import java.util.Stack

class ActivityStack private constructor() {

    private val activities: Stack<Activity>

    init {
        this.activities = Stack()
    }

    /**
     * 结束所有的activity
     */
    private fun finishAll() {
        for (activity in activities) {
            if (activity == null)
                continue
            activity.finish()
        }
        activities.clear()
    }

    companion object {

        private var instance: ActivityStack? = null

        /**
         * 获取Activity栈实例
         */
        fun getInstance(): ActivityStack {
            if (instance == null) {
                synchronized(ActivityStack::class.java) {
                    // Checked again inside the lock, so two threads that both saw null create only
                    // one instance.
                    if (instance == null)
                        instance = ActivityStack()
                }
            }
            return instance!!
        }
    }

    // Fed by context.ActivityStack's lifecycle callbacks, so clear() reaches every live activity.
    fun add(activity: Activity) = activities.push(activity)

    fun remove(activity: Activity) = activities.remove(activity)

    /**
     * 清除所有activity
     */
    fun clear() {
        finishAll()
        activities.clear()
    }
}
