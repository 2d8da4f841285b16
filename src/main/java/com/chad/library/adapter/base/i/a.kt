/*
 * Inflates a layout resource using this ViewGroup for its layout params, without attaching the
 * view to it.
 */
@file:JvmName("a")

package com.chad.library.adapter.base.i

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    val view = LayoutInflater.from(context).inflate(layoutResId, this, false)
    return view
}
