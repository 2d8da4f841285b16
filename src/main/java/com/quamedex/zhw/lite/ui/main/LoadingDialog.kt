/*
 * Shows a centered, content-sized loading dialog in the TipDialog style that the user can dismiss
 * by touching outside it.
 */
package com.quamedex.zhw.lite.ui.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quamedex.zhw.lite.R

class LoadingDialog(mContext: Context) : Dialog(mContext, R.style.TipDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window!!.apply {

            // WRAP_CONTENT on both axes sizes the window to the layout rather than to the screen.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        setCanceledOnTouchOutside(true)
    }

}
