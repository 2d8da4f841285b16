/*
 * Shows a centered, full-width prompt to turn on notifications, which a touch outside does not
 * close. initView records the current time under "notification_recent_time" in the app config as
 * soon as the view is set up, whichever button is then pressed. The settings button opens the
 * system notification settings for this app's package and then closes the dialog; cancel only
 * closes it.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogNotificationHintBinding
import com.quamedex.zhw.lite.extras.CommonUtils

/**
 * Asks to turn notifications on. The time it is shown is stored, so the home screen asks at most
 * once a day.
 */
class NotificationHintDialog : BaseDialogFragment<DialogNotificationHintBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance() = NotificationHintDialog()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNotificationHintBinding {
        return DialogNotificationHintBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    override fun initView() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSetting.setOnClickListener(this)
        // The time is stored in milliseconds when the view is built, so it counts even if the
        // dialog is closed without a choice.
        CommonUtils.appConfig.put("notification_recent_time", System.currentTimeMillis())
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> dismissDialog()
            R.id.btn_setting -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, hostContext.packageName)
                startActivity(intent)
                dismissDialog()
            }
        }
    }
}
