/*
 * Screen for changing the pay password. It checks the old and new password locally, then sends
 * them through PayPasswordVM. On success it clears the login session and opens MainActivity. Two
 * text watchers keep the submit button enabled only while both fields hold non-blank text.
 * onLazyClick handles the submit button, the visibility switch and the forget-password link, and
 * showPassword decides what the next tap on the switch does.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityModifyPayPasswordBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

class ModifyPayPasswordActivity : BaseAppCompatActivity<ActivityModifyPayPasswordBinding>(),
    OnLazyClickListener {

    val vm by viewModels<PayPasswordVM>()
    /**
     * True means the next tap reveals the new password, and it starts true, so the first tap shows
     * plain text.
     */
    var showPassword = true

    override fun initEvent() {
        binding.btnSubmit.setOnClickListener(this)
        binding.ivNewPasswordSwitch.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this)
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })
        bindTextWatchers()
    }

    /**
     * 绑定监听器
     */
    private fun bindTextWatchers(){
        binding.etOldPassword.addTextChangedListener(object : SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               updateSubmitButton()
            }
        })
        binding.etNewPassword.addTextChangedListener(object : SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               updateSubmitButton()
            }
        })
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton(){
        // Whitespace-only input counts as empty, so "   " leaves the button disabled at half
        // opacity.
        val oldPassword = binding.etOldPassword.text.toString()
        val hasOldPassword = !TextUtils.isEmpty(oldPassword.trim())
        val newPassword = binding.etNewPassword.text.toString()
        val hasNewPassword = !TextUtils.isEmpty(newPassword.trim())
        if (hasOldPassword && hasNewPassword){
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.alpha = 1.0f
        }else{
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.alpha = 0.5f
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * 切换密码可见性
     */
    private fun togglePasswordVisibility(show: Boolean){
        if (show){
            binding.ivNewPasswordSwitch.setImageResource(R.drawable.pwd_show_icon)
            binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // A new transformation method moves the cursor, so it is put back at the end of the
            // text.
            binding.etNewPassword.setSelection(binding.etNewPassword.text.toString().length)
        }else{
            binding.ivNewPasswordSwitch.setImageResource(R.drawable.pwd_hide_icon)
            binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etNewPassword.setSelection(binding.etNewPassword.text.toString().length)
        }
        // This stores the opposite of what was just applied, so taps alternate: true shows and
        // sets false, and false hides and sets true.
        showPassword = !show
    }

    /**
     * 执行修改支付密码操作
     */
    private fun submitChangePassword(oldPass: String, newPass: String){
        // Checks run in this order and stop at the first failure with a toast: old empty, new
        // empty, old outside 6 to 15 characters, new not exactly 6 characters. For example, an old
        // value "abc12" (5 characters) is rejected before the new one is checked.
        if (TextUtils.isEmpty(oldPass)){
            CommonUtils.showToast("原始密码不能为空")
            return
        }
        if (TextUtils.isEmpty(newPass)){
            CommonUtils.showToast("新密码不能为空")
            return
        }
        if (oldPass.length < 6 || oldPass.length > 15){
            CommonUtils.showToast("原始密码长度是6-15位哦")
            return
        }
        if (newPass.length != 6){
            CommonUtils.showToast("密码长度要是6位数字哦")
            return
        }
        val params: MutableMap<String, String?> = java.util.HashMap()
        params["token"] = App.instance().userToken
        params["oldPass"] = oldPass
        params["newPass"] = newPass
        // The repeat field is sent the same new value because this screen has no confirm field.
        params["reNewPass"] = newPass
        // The loading state stays on until the response arrives, and it is turned off there before
        // the status is checked.
        loadingLiveData.value = true
        vm.changePayPassword(params).observe(this){ response ->
            loadingLiveData.value = false
            // Any status other than 1, or a null response, shows the response message and leaves
            // the session as it is.
            if (response?.status != 1) {
                CommonUtils.showToast(response?.message)
                return@observe
            }
            CommonUtils.showToast("修改支付密码成功，需要重新登录")
            // Only the token is removed here; the login state flag and the cleared in-memory token
            // force a new sign-in.
            CommonUtils.getUserConfig().apply {
                put("user_login_state", false)
                remove("user_token")
            }
            App.instance().userToken = ""
            LiveEventBus.get<Boolean>("login_state").post(false)
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onLazyClick(v: View?) {
        when(v?.id){
            R.id.iv_new_password_switch ->{
                togglePasswordVisibility(showPassword)
            }
            R.id.tv_forget_password ->{
                val phone: String = CommonUtils.getUserConfig().get("user_phone", "") as String
                // Without a stored phone number the forget flow is refused; otherwise the forget
                // screen opens and this one finishes.
                if (phone.length <= 0) {
                    CommonUtils.showToast("请先绑定手机号")
                    return
                }
                startActivity(Intent(this, ForgetPayPasswordActivity::class.java))
                finish()
            }
            R.id.btn_submit ->{
                // Both fields are trimmed before validation, so length checks count only the inner
                // text, for example " 123456 " passes as 6.
                val oldPass=binding.etOldPassword.text.toString().trim()
                val newPass=binding.etNewPassword.text.toString().trim()
                submitChangePassword(oldPass,newPass)
            }
        }
    }

    override fun getViewBinding(): ActivityModifyPayPasswordBinding = ActivityModifyPayPasswordBinding.inflate(layoutInflater)
}
