/*
 * Shows a centered loading dialog, which an outside touch does not close, while
 * getUserAntiIndulgeInfo runs for the user's token. The answer dismisses the dialog whether it
 * succeeds or not. On success the data goes to AntiIndulgeDetailActivity as the "data" extra;
 * otherwise the server message is toasted.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogLoadingBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api

/**
 * 防沉迷明细: shows the loading spinner while the user's anti-addiction info is fetched, then hands
 * it to AntiIndulgeDetailActivity, which lays out the rows.
 */
class AntiIndulgeDetailDialog : BaseDialogFragment<DialogLoadingBinding>() {

    companion object {
        fun newInstance(): AntiIndulgeDetailDialog {
            return AntiIndulgeDetailDialog()
        }
    }

    override fun initView() {
        // The request is observed with the view's lifecycle owner, so an answer that arrives after
        // the view is destroyed is not delivered.
        Api.service.getUserAntiIndulgeInfo(App.instance.userToken).observe(viewLifecycleOwner) {
            dismissDialog()
            if (it.isSuccess) {
                // The activity is started from hostContext after dismissDialog has already run.
                startActivity(Intent(hostContext, AntiIndulgeDetailActivity::class.java).putExtra("data", it.data))
            } else {
                CommonUtils.showToast(it.message)
            }
        }
    }

    override fun initData() {
        val window = dialog!!.window!!
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDialogStyle(): Int = R.style.TipDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLoadingBinding.inflate(inflater, container, false)
}
