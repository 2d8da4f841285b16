/*
 * Shows the privacy settings screen, with a title bar whose back button closes it, rows that open
 * the privacy protocol web page and the permission screen, and a switch that stops or resumes
 * push. initEvent wires every listener and seeds the switch from the push SDK's stopped state.
 * Each tap on the switch goes through onClick to setPushEnabled, which changes the SDK state, sets
 * the switch to match and logs a tracking event.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityPrivacyBinding
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

class PrivacyActivity : BaseAppCompatActivity<ActivityPrivacyBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): ActivityPrivacyBinding {
        return ActivityPrivacyBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        // The non-null assertion throws at startup if any of these three ids is missing from the
        // layout.
        listOf(R.id.rl_privacy, R.id.rl_permission, R.id.switch_jpush).forEach { findViewById<View>(it)!!.setOnClickListener(this) }
        // The switch is read from the SDK each time the screen opens, so it shows the stored push
        // state and not a remembered UI value.
        binding.switchJpush.isChecked = !JPushInterface.isPushStopped(applicationContext)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_privacy -> {
                WebActivity.start(
                    this,
                    getStringRes(this, R.string.user_privacy_protocol)
                )
            }

            R.id.rl_permission -> {
                startActivity(Intent(this, PermissionActivity::class.java))
            }

            R.id.switch_jpush -> {
                setPushEnabled(!binding.switchJpush.isChecked)
            }
        }
    }

    // Receives the switch state from before the click: true means push was on and gets stopped.
    private fun setPushEnabled(enabled: Boolean) {
        if (enabled) {
            JPushInterface.stopPush(applicationContext)
            // Setting isChecked explicitly keeps the switch in step with the SDK state just
            // applied.
            binding.switchJpush.isChecked = false
            // The event value 1 records a stop and 0 records a resume.
            EventTracker.onEvent("极速版_隐私极光推送开关", "1")
        } else {
            JPushInterface.resumePush(applicationContext)
            binding.switchJpush.isChecked = true
            EventTracker.onEvent("极速版_隐私极光推送开关", "0")
        }
    }

}
