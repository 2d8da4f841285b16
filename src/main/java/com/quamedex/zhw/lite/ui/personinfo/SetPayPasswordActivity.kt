/*
 * Lets the user set a six-character payment password. Two input fields control whether the submit
 * button is enabled. A tap reads and trims both fields, validates them, and sends a valid pair
 * through PayPasswordVM along with the current token. initEvent wires up the title bar, the text
 * watchers and the button; the click reaches onLazyClick, which calls submitPassword.
 * handleSetPasswordResult handles the observed response: on success it stores the returned token
 * in both userConfig and App.memoryCacheVO and closes the screen.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivitySetPayPasswordBinding
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.defaultIfNull
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.userConfig
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.TokenVO
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

/**
 * 设置支付密码
 */
class SetPayPasswordActivity : BaseAppCompatActivity<ActivitySetPayPasswordBinding>(), OnLazyClickListener {

    /**
     * Activity-scoped view model that performs the pay-password request; submitPassword observes
     * the LiveData it returns.
     */
    val vm: PayPasswordVM by viewModels()

    /**
     * 为密码输入框添加文本变化监听器
     */
    private fun addTextWatchers() {
        // Both watchers re-run the same check after every edit, so the button state follows the
        // current contents of both fields.
        binding.etPayPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
        })
        binding.etPayPasswordAgain.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
        })
    }

    /**
     * 设置标题栏点击事件
     */
    private fun setupTitleBar() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
    }

    /**
     * 更新提交按钮的状态
     */
    private fun updateSubmitState() {
        // Whitespace-only input counts as empty because of the trim, which matches the trimmed
        // values that onLazyClick submits.
        val hasPassword = !TextUtils.isEmpty(binding.etPayPassword.text.toString().trim())
        val hasPasswordAgain = !TextUtils.isEmpty(binding.etPayPasswordAgain.text.toString().trim())
        // The button is enabled only when both fields have text; otherwise it is disabled and
        // drawn at half opacity.
        if (hasPassword && hasPasswordAgain) {
            binding.tvSetPwd.isEnabled = true
            binding.tvSetPwd.alpha = 1f
        } else {
            binding.tvSetPwd.isEnabled = false
            binding.tvSetPwd.alpha = 0.5f
        }
    }

    /**
     * 提交密码
     */
    private fun submitPassword(password: String, passwordAgain: String) {
        // The checks run in the order empty, mismatch, length, so only the first failing rule is
        // shown; for example "12345" typed twice passes the first two checks and stops at the
        // length check.
        if (password.isEmpty()) {
            showToast("密码不能为空")
            return
        }

        if (password != passwordAgain) {
            showToast("密码前后不一致")
            return
        }

        if (password.length != 6) {
            showToast("密码长度要是6位数字哦")
            return
        }

        // version and rent_verify are sent as fixed values alongside the token and both copies of
        // the password.
        val params: MutableMap<String, Any?> = HashMap()
        // The loading flag is raised before the request and is cleared only in
        // handleSetPasswordResult.
        loadingLiveData.value = true
        params["token"] = App.memoryCacheVO.userToken
        params["payPass"] = password
        params["rePayPass"] = passwordAgain
        params["version"] = 145
        params["rent_verify"] = 1
        vm.setPayPassword(params).observe(this) { result: ApiResponse<*>? ->
            handleSetPasswordResult(result)
        }
    }

    /**
     * 处理设置密码结果
     */
    private fun handleSetPasswordResult(response: ApiResponse<*>?) {
        loadingLiveData.value = false
        val status = response?.status
        // Only status 1 counts as success; a null response or any other status falls through to a
        // toast of the response message.
        if (status != null && status == 1) {
            showToast("设置支付密码成功")
            userConfig.put("user_has_pay_password", true)
            // The token from the response data replaces the stored token in both userConfig and
            // the in-memory cache, so both hold the same value afterwards.
            userConfig.put("user_token", defaultIfNull((response.data as TokenVO?)?.token))
            userConfig.put("user_has_quick_pay", false)
            App.memoryCacheVO.userToken = defaultIfNull((response.data as TokenVO?)?.token)
            finish()
        } else {
            showToast(response?.message)
        }
    }

    override fun initEvent() {
        setupTitleBar()
        addTextWatchers()
        binding.tvSetPwd.setOnClickListener(this)
    }

    /**
     * Defers to the interface's default onClick; the button handling itself lives in onLazyClick.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
    }

    override fun onLazyClick(view: View?) {
        when (view?.id) {
            R.id.tv_set_pwd -> {
                val password = binding.etPayPassword.text.toString().trim()
                val passwordAgain = binding.etPayPasswordAgain.text.toString().trim()
                submitPassword(password, passwordAgain)
            }
        }
    }

    override fun getViewBinding(): ActivitySetPayPasswordBinding {
        return ActivitySetPayPasswordBinding.inflate(layoutInflater)
    }
}
