/*
 * Shows a centered, full-width confirmation dialog for logging out; confirming records a
 * statistics event, passes the stored user id to UserSession, marks the user logged out and
 * deletes the token and id from preferences, posts false on the login_state bus and starts
 * MainActivity with loginState false.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.mobstat.StatService
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogLogoutBinding
import com.quamedex.zhw.lite.receiver.UserSession
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.util.SpHelper
import com.jeremyliao.liveeventbus.LiveEventBus

class LogoutDialog : BaseDialogFragment<DialogLogoutBinding>(), View.OnClickListener {


    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLogoutBinding {
        return DialogLogoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
    }

    /**
     * Stretches the window to full width and content height, centers it, and lets a touch outside
     * close it.
     */
    override fun initData() {
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancle -> {
                dismissAllowingStateLoss()
            }
            R.id.btn_sure -> {
                dismissAllowingStateLoss()
                //埋点——退出登录成功
                StatService.onEvent(hostContext, "zhwlitesetlogout", "success")
                // The user id is read here, before removeAll below deletes it; a missing id falls
                // back to an empty string.
                UserSession.onLogout(SpHelper.prefs().get("user_id", "") as String)
                val prefs = SpHelper.prefs()
                prefs.put("user_login_state", false)
                prefs.removeAll("user_token", "user_id")
                // Subscribers to login_state receive false once preferences already show the
                // logged-out state.
                LiveEventBus.get<Boolean>("login_state").post(false)
                val intent = Intent(hostContext, MainActivity::class.java)
                // MainActivity gets the same logged-out flag through the intent.
                intent.putExtra("loginState", false)
                startActivity(intent)
            }
        }
    }
}
