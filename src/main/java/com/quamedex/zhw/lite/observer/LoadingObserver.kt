/*
 * Drives one loading dialog, built once with the observer, from observed Boolean values: true
 * shows it, false dismisses it, null leaves it as it is.
 */
package com.quamedex.zhw.lite.observer

import android.content.Context
import androidx.lifecycle.Observer
import com.quamedex.zhw.lite.ui.main.LoadingDialog

class LoadingObserver(context: Context) : Observer<Boolean?> {
    private val dialog = LoadingDialog(context)

    override fun onChanged(show: Boolean?) {
        show?.let {
            if (it) dialog.show() else dialog.dismiss()
        }
    }
}
