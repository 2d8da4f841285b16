/*
 * Reads the activity's intent extra under key on every call, cast to ArrayList, or null if absent.
 */
package com.quamedex.zhw.lite.ui.search

import android.app.Activity

class SerializableExtraProvider(private val activity: Activity, private val key: String) : Function0<ArrayList<*>?> {
    override fun invoke(): ArrayList<*>? = activity.intent.getSerializableExtra(key) as ArrayList<*>?
}
