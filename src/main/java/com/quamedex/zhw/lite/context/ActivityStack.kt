/*
 * Tracks live activities in a stack of weak references, fed by lifecycle callbacks once register
 * is called with the application. Each created activity is pushed and each destroyed one is
 * removed wherever it sits. So getTopActivity gives the most recently created activity not yet
 * destroyed. Both events are also forwarded to the util ActivityStack singleton.
 */
package com.quamedex.zhw.lite.context

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference
import java.util.Stack

class ActivityStack {
    private val stack: Stack<WeakReference<Activity?>> = Stack()
    private val callbacks:ActivityLifecycleAdapter = object : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            pushActivity(activity)
            com.quamedex.zhw.lite.util.ActivityStack.getInstance().add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivity(activity)
            com.quamedex.zhw.lite.util.ActivityStack.getInstance().remove(activity)
        }
    }

    private fun pushActivity(activity: Activity?) {
        stack.add(WeakReference(activity))
    }

    private fun removeActivity(activity: Activity?) {
        removeFromList(stack, activity)
    }

    private fun removeFromList(list: MutableList<WeakReference<Activity?>>, activity: Activity?) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            // Matches by identity, so a reference whose activity was already collected is not
            // removed by this loop.
            if (iterator.next().get() === activity) {
                iterator.remove()
            }
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun getTopActivity(): Activity? {
        // On an empty stack peek throws; the catch turns that into null.
        return try {
            stack.peek().get()
        } catch (e: Exception) {
            null
        }

    }
}
