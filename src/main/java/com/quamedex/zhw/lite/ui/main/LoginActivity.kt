/*
 * Runs a phone login screen with an SMS code, plus QQ and WeChat login through SocialLoginHelper.
 * initEvent wires everything: it creates the countdown timer, installs the input watchers and the
 * social-login listener, routes the four buttons to onLazyClick, and observes the view model's
 * bind-phone and retry events. Each login path builds a parameter map and hands it to
 * vm.loginStart. When the view model asks for a phone binding, BindPhoneForThirdActivity is opened
 * through loginLauncher. A result code of 2000 from it resumes login with the view model's last
 * login result.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityLoginBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.extras.hideKeyBoard
import com.quamedex.zhw.lite.login.LoginType
import com.quamedex.zhw.lite.sdk.SocialLoginHelper
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneForThirdActivity
import com.quamedex.zhw.lite.ui.personinfo.PrivacyAgreeDialog
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.util.AppConfig
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.ThirdLoginVO
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.noober.background.drawable.DrawableCreator
import com.tsy.sdk.social.SocialApi
import org.json.JSONException
import org.json.JSONObject

//登陆
class LoginActivity : BaseAppCompatActivity<ActivityLoginBinding>(), OnLazyClickListener {
    /**
     * Owns the network calls and keeps the last login result, which launchBindPhone and
     * loginLauncher read back.
     */
    val vm: LoginVM by viewModels()
    /**
     * Read from the "pageSource" intent extra and passed to the view model in initView.
     */
    private val pageSource by CommonUtils.lazyStringExtra(this, "pageSource")
    /**
     * Sent as "login_code" in submitCodeLogin's parameters.
     */
    var login_code = 0
    /**
     * Null until initEvent creates it, so the safe calls before that point do nothing. It is
     * started after a successful SMS request and cancelled by resetCodeButton and onDestroy.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Registered when the field is initialized, because the Activity Result API requires
     * registration before the activity is started. Any result code other than 2000, or a missing
     * cached login result, leaves the screen as it is.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2000) {
                vm.getLastLoginResult()?.let { loginResult ->
                    loadingLiveData.postValue(true)
                    vm.startPersonLogin(this@LoginActivity, loginResult)
                }
            }
        }

    /**
     * Only the four views registered in initEvent arrive here. The login buttons go through
     * performLoginAction so the agreement check applies, but the code request skips it.
     */
    override fun onLazyClick(view: View?) {
        when (view?.id) {
            R.id.tv_get_code -> requestSmsCode()
            R.id.btn_login -> performLoginAction(R.id.btn_login)
            R.id.tv_wx -> performLoginAction(R.id.tv_wx)
            R.id.tv_qq -> performLoginAction(R.id.tv_qq)
        }
    }

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    /**
     * 获取验证码按钮恢复为可点击样式
     */
    private fun setCodeButtonActiveStyle() {
        binding.tvGetCode.setTextColor(getColorRes(this, R.color.color_df_white))
        binding.tvGetCode.isEnabled = true
        val drawable =
            DrawableCreator.Builder().setCornersRadius(getDimenRes(this, R.dimen.dp16))
                .setGradientColor(
                    getColorRes(this, R.color.color_df_ff5f4f),
                    getColorRes(this, R.color.color_df_ff1d38)
                ).build()
        binding.tvGetCode.background = drawable
    }

    /**
     * With the protocol box unchecked, the action is deferred to the dialog callback, which ticks
     * the box and then runs the same dispatch. The two when blocks must be kept identical.
     */
    private fun performLoginAction(@IdRes id: Int) {
        if (!binding.cbProtocol.isChecked) {
            // 未勾选协议时先弹出隐私协议确认，同意后再继续登录
            val dialog = PrivacyAgreeDialog.newInstance()
            dialog.setCallback {
                binding.cbProtocol.isChecked = true
                when (id) {
                    R.id.btn_login -> {
                        submitCodeLogin()
                    }

                    R.id.tv_qq -> SocialLoginHelper.login(this@LoginActivity, LoginType.QQLOGIN)
                    R.id.tv_wx -> SocialLoginHelper.login(this@LoginActivity, LoginType.WXLOGIN)
                }
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            when (id) {
                R.id.btn_login -> {
                    submitCodeLogin()
                }

                R.id.tv_qq -> SocialLoginHelper.login(this@LoginActivity, LoginType.QQLOGIN)
                R.id.tv_wx -> SocialLoginHelper.login(this@LoginActivity, LoginType.WXLOGIN)
            }
        }
    }

    private fun setupInputWatchers() {
        // 手机号输入框限制13个字符
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(13))

        // 手机号格式化（以空格分段）
        binding.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            // Rebuilds the text on every change so the field always reads as 3-4-4 digit groups,
            // then moves the cursor to match.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    updateLoginButtonState()
                    return
                }

                // 格式化电话号码，按照 000 0000 0000 格式插入空格
                val formattedPhone = StringBuilder()
                // Drops spaces unless they sit at raw index 3 or 8, and inserts a space whenever
                // the built string reaches 4 or 9 characters. For example, pasting "13812345678"
                // yields "138 1234 5678", which is 13 characters and matches the length filter.
                for (i in s.indices) {
                    if (i != 3 && i != 8 && s[i] == ' ') {
                        continue
                    }
                    formattedPhone.append(s[i])
                    if (formattedPhone.length == 4 || formattedPhone.length == 9) {
                        if (formattedPhone[formattedPhone.length - 1] != ' ') {
                            formattedPhone.insert(formattedPhone.length - 1, ' ')
                        }
                    }
                }

                // The new offset assumes one character changed. If a space now sits at start, a
                // typed character jumps past it and a deletion moves back before it. For example,
                // typing the fourth digit of "1381" gives start=3, before=0, a space at index 3,
                // so the cursor goes to 5, after the "1".
                if (formattedPhone.toString() != s.toString()) {
                    var newOffset = start + 1
                    if (start < formattedPhone.length) {
                        if (formattedPhone[start] == ' ') {
                            if (before == 0) {
                                newOffset++
                            } else {
                                newOffset--
                            }
                        } else if (before == 1) {
                            newOffset--
                        }
                        // setText fires this watcher again, but the second pass finds the text
                        // already formatted, so the equality check stops the recursion.
                        binding.etPhone.setText(formattedPhone.toString())
                        binding.etPhone.setSelection(newOffset)
                    }
                }
                updateLoginButtonState()
            }
        })

        // 验证码输入框监听
        binding.etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButtonState()
            }
        })
    }

    /**
     * Spaces are stripped first, so validation and the request use digits only.
     */
    private fun requestSmsCode() {
        val phone = binding.etPhone.text.toString().replace(" ", "")
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast("请输入手机号")
        } else if (!AppConfig.isPhoneNumber(phone)) {
            CommonUtils.showToast("请输入正确的手机号")
        } else {
            // 组装数据
            val map = JSONObject()
            var encryptRequest = ""
            try {
                map.put("phone", phone)
                map.put("timestamp", TimeUtils.getTimestamp())
                // 获取加密参数
                encryptRequest =
                    Rc4Util.encry_RC4_string(map.toString(), "RC4_KEY_PLACEHOLDER")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            loadingLiveData.value = true
            // The loading indicator is hidden as soon as any response arrives.
            vm.fetchSmsCodeResult(encryptRequest).observe(this) {
                loadingLiveData.value = false
                // Status 1 means the code was sent. Only then does the 60-second countdown start
                // and the button get disabled, so a failed request leaves it tappable and shows
                // the server's message.
                if (it?.status == 1) {
                    countDownTimer?.start()
                    CommonUtils.showToast("短信验证码已发送")
                    setCodeButtonDisabled()
                } else {
                    CommonUtils.showToast(it?.message)
                }
            }
        }
    }

    private fun setupThirdPartyLogin() {
        // Registered once from initEvent. A successful authorization builds the shared device
        // parameters with device_type "5" and login_code 0, then adds the QQ access token or the
        // WeChat code. Any other login type is ignored.
        SocialLoginHelper.setListener(object : SocialLoginHelper.OnAuthLoginListener {
            override fun onLoginSuccess(loginWay: LoginType, result: ThirdLoginVO) {
                val params = hashMapOf<String, Any>(
                    "channel" to App.getMemoryCacheVO().appChannel,
                    "channelName" to App.getMemoryCacheVO().appChannel,
                    "uniqueId" to App.getMemoryCacheVO().uniqueId,
                    "imei" to App.getMemoryCacheVO().imei,
                    "device_type" to "5",
                    "login_code" to 0
                )
                when (loginWay) {
                    LoginType.QQLOGIN -> {
                        params["access_token"] = result.access_token.toString()
                        vm.loginStart(this@LoginActivity, loginWay, params)
                    }
                    LoginType.WXLOGIN -> {
                        params["wx_code"] = result.code!!
                        vm.loginStart(this@LoginActivity, loginWay, params)
                    }
                    else -> {
                    }
                }
            }

            override fun onLoginCancel(loginWay: LoginType) {
                CommonUtils.showToast("登录取消")
            }

            override fun onLoginFailed(loginWay: LoginType) {
                CommonUtils.showToast("登录失败")
            }

        })
    }

    /**
     * A status of 1 makes binding mandatory; null or any other value makes it optional. The token
     * comes from the view model's last login result, and the outcome returns through
     * loginLauncher.
     */
    private fun launchBindPhone(mustBindStatus: Int?) {
        val intent = Intent(
            this@LoginActivity,
            BindPhoneForThirdActivity::class.java
        )
        //是否强制绑定
        intent.putExtra("isMustBind", mustBindStatus == 1)
        intent.putExtra("token", vm.getLastLoginResult()?.data?.token)
        loginLauncher.launch(intent)
    }

    /**
     * Stops any running countdown and restores the active look, so the user can request a new code
     * after a failed login.
     */
    private fun resetCodeButton(retry: Boolean?) {
        countDownTimer?.cancel()
        binding.tvGetCode.text = "获取验证码"
        setCodeButtonActiveStyle()
    }

    /**
     * Only the phone number is validated here. The code field is not checked, because the login
     * button is enabled only when both fields are non-empty. Code login sends device_type "4".
     */
    private fun submitCodeLogin() {
        hideKeyBoard(binding.btnLogin)

        val phone = binding.etPhone.text.toString().replace(" ", "")
        val code = binding.etCode.text.toString()

        if (!AppConfig.isPhoneNumber(phone)) {
            CommonUtils.showToast("请输入正确的手机号")
            return
        }

        val params = hashMapOf<String, Any>(
            "uniqueId" to App.getMemoryCacheVO().uniqueId,
            "phone" to phone,
            "code" to code,
            "device_type" to "4",
            "imei" to App.getMemoryCacheVO().imei,
            "login_code" to login_code
        )
        vm.loginStart(this@LoginActivity, LoginType.CODELOGIN, params)
    }

    /**
     * Only emptiness is checked, not length or format. The 0.5 alpha gives the disabled look.
     */
    private fun updateLoginButtonState() {
        // 启用按钮
        if (binding.etPhone.text.toString().isNotEmpty() && binding.etCode.text.toString()
                .isNotEmpty()
        ) {
            binding.btnLogin.alpha = 1.0f
            binding.btnLogin.isEnabled = true
        } else {
            // 禁用按钮
            binding.btnLogin.alpha = 0.5f
            binding.btnLogin.isEnabled = false
        }
    }

    /**
     * Grey, untappable state during the countdown. It is undone by the timer's onFinish or by
     * resetCodeButton.
     */
    private fun setCodeButtonDisabled() {
        binding.tvGetCode.isEnabled = false
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(this, R.dimen.dp16))
            .setSolidColor(getColorRes(this, R.color.color_df_f5f5f5)).build()
        binding.tvGetCode.setTextColor(getColorRes(this, R.color.color_df_gray_level1))
        binding.tvGetCode.background = drawable
    }

    /**
     * The timer is created before the click listeners are attached, so a code request can always
     * start it. tv_wx and tv_qq must exist in the layout, because their lookups are asserted
     * non-null.
     */
    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })

        // 设置协议点击事件
        binding.tvProtocol.setOnClickCallBack(object : AutoLinkStyleTextView.AutoLinkClickListener {
            // Link type 0 opens the platform service agreement and type 1 opens the privacy
            // policy; other types are ignored.
            override fun onLinkClick(type: Int) {
                when (type) {
                    0 -> WebActivity.start(
                        this@LoginActivity,
                        getStringRes(this@LoginActivity, R.string.platform_server_protocol)
                    )

                    1 -> WebActivity.start(
                        this@LoginActivity,
                        getStringRes(this@LoginActivity, R.string.user_privacy_protocol)
                    )
                }
            }
        })

        // 验证码倒计时
        countDownTimer = object : CountDownTimer(60000, 1000) {
            // Runs for 60 s with 1 s ticks. The label shows whole seconds left, so 45500 ms reads
            // "45s后重新获取".
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                binding.tvGetCode.text = "重新获取"
                setCodeButtonActiveStyle()
            }
        }

        setupInputWatchers()
        setupThirdPartyLogin()
        listOf<View>(binding.tvGetCode, binding.btnLogin, findViewById(R.id.tv_wx)!!, findViewById(R.id.tv_qq)!!).forEach {
            it.setOnClickListener(this)
        }

        // Fires when a login needs a phone binding; the emitted status decides whether binding is
        // forced.
        vm.getBindPhoneStatus().observe(this) {
            launchBindPhone(it)
        }
        //验证码按钮恢复初始状态
        vm.getLoginRetryEvent().observe(this){
            resetCodeButton(it)
        }

    }


    /**
     * Must run before any login so the view model knows which page opened the screen.
     */
    override fun initView() {
        vm.setCurrentPage(pageSource)
    }

    /**
     * Forwards results to the social SDK so it can finish QQ or WeChat authorization. Calling
     * super keeps delivery to registered launchers such as loginLauncher working.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 社交登录SDK回调
        SocialApi.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stops the timer so its callbacks never touch the binding after destruction.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
