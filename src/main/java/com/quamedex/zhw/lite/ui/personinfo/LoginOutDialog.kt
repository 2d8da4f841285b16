/*
 * Shows a centered logout confirmation dialog. Cancel only closes it. Confirm closes it, clears
 * the stored session and opens MainActivity. The base class calls initView, initData and
 * createBinding during setup, and both buttons are handled in the single onClick.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogLoginOutBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.receiver.PushAliasManager
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginOutDialog : BaseDialogFragment<DialogLoginOutBinding>(), View.OnClickListener{


    override fun initView() {
        binding.btnCancle.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
    }

    override fun initData() {
        // The dialog is full width and as tall as its content, and a tap outside it cancels it.
        getDialog()?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        getDialog()?.window!!.setGravity(Gravity.CENTER)
        getDialog()?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoginOutBinding {
        return DialogLoginOutBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_cancle ->{
                dismissDialog()
            }
            R.id.btn_sure ->{
                dismissDialog()
                EventTracker.onEvent("zhwlitesetlogout")
                // user_id is read here before removeAll below deletes it, so this order must stay;
                // with no stored id the alias call gets an empty string.
                PushAliasManager.deleteAlias(CommonUtils.getUserConfig()["user_id",""] as String)
                CommonUtils.getUserConfig().apply {
                    put("user_login_state", false)
                    removeAll("user_token", "user_id")
                }
                // Both the stored and in-memory tokens are cleared before login_state false is
                // posted, so observers of that key see a logged-out app.
                App.instance().userToken = ""
                LiveEventBus.get<Boolean>("login_state").post(false)
                startActivity(Intent(hostContext, MainActivity::class.java))
            }
        }
    }
    companion object {
        fun create(): LoginOutDialog {
            return LoginOutDialog()
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }
}
