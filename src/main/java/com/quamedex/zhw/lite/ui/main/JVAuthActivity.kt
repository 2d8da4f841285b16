/*
 * Runs one-tap phone-number login through the JVerification SDK, offering verification-code, QQ
 * and WeChat login as buttons on the SDK's auth page. initEvent reads two userConfig switches, and
 * only when both are on does startQuickLogin show the auth page styled by getJVerifyUIConfig;
 * otherwise control goes straight to LoginActivity. The token from the SDK callback or from the
 * SocialLoginHelper listener is packed into a parameter map and handed to vm.loginStart. The view
 * model reports back through the bind-phone and quick-login LiveData observers registered in
 * initEvent. The SDK callbacks share three flags: one stops a second login from starting, one
 * blocks social login until the privacy box is checked, and one keeps the activity open while a QQ
 * login is pending.
 */
package com.quamedex.zhw.lite.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityJvAuthBinding
import com.quamedex.zhw.lite.extras.colorRes
import com.quamedex.zhw.lite.extras.dpToPx
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.userConfig
import com.quamedex.zhw.lite.login.LoginType
import com.quamedex.zhw.lite.sdk.SocialLoginHelper
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneForThirdActivity
import com.quamedex.zhw.lite.vo.ThirdLoginVO
import com.orhanobut.logger.Logger
import com.tsy.sdk.social.SocialApi

/**
 * Hosts no login UI of its own: the visible screen is the SDK's auth page, and this activity only
 * holds callbacks, flags and result launchers behind it.
 */
class JVAuthActivity : BaseAppCompatActivity<ActivityJvAuthBinding>() {

    /**
     * LoginVM is scoped to this activity's own ViewModelStore, so it lives across configuration
     * changes of this screen only; it is exposed through the vm delegate declared further down.
     */
    private val viewModelLazy = ViewModelLazy(LoginVM::class, { viewModelStore }, { defaultViewModelProviderFactory })
    /**
     * Read from the launching intent; forwarded both to vm.setCurrentPage and to LoginActivity
     * when quick login is skipped.
     */
    private val pageSource by lazyStringExtra("pageSource")

    /**
     * Set once a login request has been sent to the view model, so that repeated 6000 callbacks or
     * auth-page close events do not start a second login or finish the activity mid-request; reset
     * only when quick-login status 1002 arrives.
     */
    private var isLoginStarted = false
    /**
     * Mirrors the auth page's privacy checkbox through page events 6 and 7; starts false, matching
     * setPrivacyState(false) in the UI config.
     */
    private var isProtocolChecked = false
    /**
     * Set before the QQ button dismisses the auth page, so the page event 1 handler does not
     * finish the activity while the QQ authorization is still outstanding.
     */
    private var isQqLogin = false
    
    // Activity Result Launcher
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleLoginResult(result)
    }

    /**
     * Any result code other than 2000, including a cancelled bind-phone screen, is ignored. With
     * 2000 but no cached last login result, nothing happens and no loading state is posted.
     */
    private fun handleLoginResult(result: ActivityResult) {
        when (result.resultCode) {
            2000 -> {
                vm.getLastLoginResult()?.let {
                    loadingLiveData.postValue(true)
                    vm.startPersonLogin(this, it)
                }
            }
        }
    }

    // 微信登录按钮点击
    private fun onWxLoginClick() {
        // WeChat login needs the privacy box checked; unlike the QQ path it leaves the auth page
        // open, and setupThirdPartyLogin dismisses it once authorization succeeds.
        if (isProtocolChecked) {
            SocialLoginHelper.login(this, LoginType.WXLOGIN)
        } else {
            showToast(getStringRes(this, R.string.login_protocol_hint))
        }
    }

    /**
     * Not gated by the privacy checkbox; the auth page is closed first so LoginActivity opens on
     * top of this activity rather than behind the SDK page.
     */
    private fun onCodeLoginClick() {
        JVerificationInterface.dismissLoginAuthActivity()
        startActivity(Intent(this, LoginActivity::class.java))
    }
    
    /**
     * isQqLogin must be set before dismissLoginAuthActivity, because the page event 1 handler
     * reads it when the page closes to decide whether to finish this activity.
     */
    private fun onQqLoginClick() {
        if (isProtocolChecked) {
            isQqLogin = true
            JVerificationInterface.dismissLoginAuthActivity()
            SocialLoginHelper.login(this, LoginType.QQLOGIN)
        } else {
            showToast(getStringRes(this, R.string.login_protocol_hint))
        }
    }

    /**
     * Must be registered before any social button can be tapped, which is why startQuickLogin
     * calls it before the auth page is shown.
     */
    private fun setupThirdPartyLogin() {
        SocialLoginHelper.setListener(object : SocialLoginHelper.OnAuthLoginListener {
            override fun onLoginSuccess(loginWay: LoginType, result: ThirdLoginVO) {
                // Shared fields for both social logins: channel and channelName carry the same
                // value, and device_type "5" with an integer login_code 0 differs from the
                // quick-login map, which sends "4" and the string "0".
                var map = HashMap<String, Any>()
                map["channel"] = App.memoryCacheVO.appChannel
                map["channelName"] = App.memoryCacheVO.appChannel
                map["uniqueId"] = App.memoryCacheVO.uniqueId
                map["imei"] = App.memoryCacheVO.imei
                map["device_type"] = "5"
                map["login_code"] = 0

                when (loginWay) {
                    LoginType.WXLOGIN -> {
                        // 微信登录
                        map["wx_code"] = result.code!!
                        // The flags are set before dismissing the auth page, so the page event 1
                        // handler sees a login in progress and does not finish the activity.
                        isLoginStarted = true
                        isQqLogin = false
                        vm.loginStart(this@JVAuthActivity, loginWay, map)
                        JVerificationInterface.dismissLoginAuthActivity()
                    }

                    LoginType.QQLOGIN -> {
                        // QQ登录
                        map["access_token"] = result.access_token.toString()
                        isLoginStarted = true
                        isQqLogin = true
                        vm.loginStart(this@JVAuthActivity, loginWay, map)
                        JVerificationInterface.dismissLoginAuthActivity()
                    }

                    else -> {}
                }
            }

            // Cancel and failure only show a toast; the flags stay unchanged, so the user can try
            // again if the activity is still open.
            override fun onLoginCancel(loginWay: LoginType) {
                showToast("授权取消")
            }

            override fun onLoginFailed(loginWay: LoginType) {
                showToast("授权失败")
            }
        })
    }

    /**
     * Forwards every result to SocialApi before the base class handles it; the bind-phone flow
     * does not come through here, because it uses loginLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SocialApi.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        vm.setCurrentPage(pageSource)
        // Any touch on the content view closes the activity, and returning true consumes the
        // event; the isFinishing check avoids calling finish twice.
        binding.contentView.setOnTouchListener { _, _ ->
            if (!isFinishing) {
                finish()
            }
            true
        }
    }

    override fun initEvent() {
        // Quick login needs both switches: user_one_click_switch alone, with jv_pre_login off,
        // still sends the user to LoginActivity.
        val isOneClick = userConfig.get("user_one_click_switch", false) as Boolean
        val isPreLogin =
            isOneClick && (userConfig.get("jv_pre_login", false) as Boolean)

        if (isPreLogin) {
            startQuickLogin()
        } else {
            // The observers below are still registered after finish() here, because finish() only
            // schedules the activity's destruction and does not return from initEvent.
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("pageSource", pageSource)
            startActivity(intent)
            finish()
        }

        // The bind-phone result comes back through loginLauncher. Only resultCode 2000 continues
        // to step 2 with the cached lastLoginResult.
        vm.getBindPhoneStatus().observe(this) { mustBindStatus ->
            val intent = Intent(this, BindPhoneForThirdActivity::class.java).apply {
                // isMustBind is true only for status 1; a null or any other value gives false. The
                // token is null when there is no cached login result.
                putExtra("isMustBind",mustBindStatus != null && mustBindStatus == 1 )
                putExtra("token", vm.getLastLoginResult()?.data?.token)
            }
            loginLauncher.launch(intent)
        }

        // Every status value finishes this activity. Status 1002 first clears isLoginStarted,
        // closes the auth page and opens LoginActivity, so for example 1002 leads to code login,
        // while any other value just closes the screen.
        vm.getQuickLoginStatus().observe(this) {
            when (it) {
                1002 -> {
                    isLoginStarted = false
                    JVerificationInterface.dismissLoginAuthActivity()
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            finish()
        }
    }

    /**
     * The transition arguments are applied right after super.finish(), so they affect the exit of
     * this activity, including every internal finish() call.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(-1, -1)
    }

    private fun startQuickLogin() {
        setupThirdPartyLogin()

        // The UI config must be set before loginAuth shows the page; the second argument false is
        // passed through to loginAuth unchanged.
        JVerificationInterface.setCustomUIWithConfig(getJVerifyUIConfig())
        JVerificationInterface.loginAuth(this, false, { code, content, operator ->
            handleAuthResult(code, content, operator)
        }, object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                Logger.d("JVerificationInterface->AuthPageEventListener(cmd=$cmd,msg=$msg)")
                when (cmd) {
                    // When the page sends event 1, the activity is finished only if no login was
                    // started and the QQ path is not pending. For example, after a WeChat success
                    // isLoginStarted is true, so the activity stays open for the view model's
                    // result.
                    1 -> {
                        JVerificationInterface.dismissLoginAuthActivity()
                        if (!isLoginStarted) {
                            if (!isQqLogin) {
                                finish()
                            }
                        }
                    }
                    6 -> {
                        // 选中协议
                        isProtocolChecked = true
                    }
                    7 -> {
                        // 未选中协议
                        isProtocolChecked = false
                    }
                }
            }
        })
    }

    /**
     * Network failure takes priority over every SDK code: with no connection, the page is closed
     * and the activity finishes, even on code 6000.
     */
    private fun handleAuthResult(code: Int, content: String?, operator: String?) {
        if (!checkNetworkAvailable()) {
            JVerificationInterface.dismissLoginAuthActivity()
            finish()
            return
        }
        
        when {
            // Only the first 6000 with a non-empty token starts the login. An empty content
            // returns before the flag is set, so a later 6000 can still succeed; a 6000 that
            // arrives after the flag is set falls through to the no-op branch below.
            code == 6000 && !isLoginStarted -> {
                if (TextUtils.isEmpty(content)) return
                isLoginStarted = true
                var map = HashMap<String, Any>()
                map["uniqueId"] = App.memoryCacheVO.uniqueId
                map["device_type"] = "4"
                map["imei"] = App.memoryCacheVO.imei
                map["login_code"] = "0"
                map["jpush"] = 1
                // content is the p_token forwarded to the server; the !! cannot throw here because
                // the empty check above also rejects null.
                map["p_token"] = content!!
                map["version"] = 145
                vm.loginStart(this, LoginType.QUICKLOGIN, map)
                JVerificationInterface.dismissLoginAuthActivity()
            }

            // These codes, and a repeated 6000, leave the page and the activity as they are.
            code == 6000 || code == 6004 || code == 6002 || code == 6006 -> {
            }

            else -> {
                // 改走验证码登录
                JVerificationInterface.dismissLoginAuthActivity()
                // Any other code falls back to code login; startActivity still runs after
                // finish(), because finish() does not return from the method.
                finish()
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    //获取授权页面以及自定义控件
    fun getJVerifyUIConfig(): JVerifyUIConfig {
        // Custom views are positioned with RelativeLayout rules and added below the builder
        // options; only the last three views carry click callbacks.
        val builder = JVerifyUIConfig.Builder()

        val mTitleText = TextView(this)
        mTitleText.text = "本机号码一键登录"
        mTitleText.setTextColor(colorRes(R.color.color_df_text))
        mTitleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        val mTitleLayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTitleLayoutParams.setMargins(0, dpToPx(40f), 0, 0)
        mTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        mTitleText.setBackgroundColor(colorRes(R.color.color_df_transparent))
        mTitleText.layoutParams = mTitleLayoutParams

        // The separator row sits 128dp above the bottom: two 118dp by 0.5dp lines, 14dp from each
        // side, with the "其他登录方式" text centred between them.
        val mLoginTypeLayout = RelativeLayout(this)
        val mLoginTypeLayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLoginTypeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        mLoginTypeLayoutParams.setMargins(0, 0, 0, dpToPx(128f))
        val mLoginTypeLeftLineView = View(this)
        mLoginTypeLeftLineView.setBackgroundResource(R.color.color_df_vg_line)
        val mLoginTypeLeftLineLayoutParams = RelativeLayout.LayoutParams(dpToPx(118f), dpToPx(0.5f))
        mLoginTypeLeftLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        mLoginTypeLeftLineLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        mLoginTypeLeftLineLayoutParams.setMargins(dpToPx(14f), 0, 0, 0)
        mLoginTypeLeftLineView.layoutParams =
            mLoginTypeLeftLineLayoutParams
        val mLoginTypeText = TextView(this)
        mLoginTypeText.text = "其他登录方式"
        mLoginTypeText.setTextColor(colorRes(R.color.color_df_gray_level1))
        mLoginTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val mLoginTypeTextLayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLoginTypeTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        mLoginTypeTextLayoutParams.setMargins(0, 0, 0, 0)
        mLoginTypeText.layoutParams = mLoginTypeTextLayoutParams
        val mLoginTypeRightLineView = View(this)
        mLoginTypeRightLineView.setBackgroundResource(R.color.color_df_vg_line)
        val mLoginTypeRightLineLayoutParams = RelativeLayout.LayoutParams(dpToPx(118f), dpToPx(0.5f))
        mLoginTypeRightLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        mLoginTypeRightLineLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        mLoginTypeRightLineLayoutParams.setMargins(0, 0, dpToPx(14f), 0)
        mLoginTypeRightLineView.layoutParams = mLoginTypeRightLineLayoutParams
        mLoginTypeLayout.addView(mLoginTypeLeftLineView)
        mLoginTypeLayout.addView(mLoginTypeText)
        mLoginTypeLayout.addView(mLoginTypeRightLineView)
        mLoginTypeLayout.layoutParams = mLoginTypeLayoutParams

        // 验证码登录
        val mCodeLoginText = TextView(this)
        mCodeLoginText.text = "验证码登录"
        mCodeLoginText.setTextColor(colorRes(R.color.color_df_c0c1c9))
        mCodeLoginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Setting bounds to the drawable's minimum size is required, because setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, draws nothing without bounds.
        val codeLoginDrawable: Drawable = resources.getDrawable(R.drawable.code_login)
        codeLoginDrawable.setBounds(
            0,
            0,
            codeLoginDrawable.minimumWidth,
            codeLoginDrawable.minimumHeight
        )
        mCodeLoginText.setCompoundDrawables(null, codeLoginDrawable, null, null)
        mCodeLoginText.compoundDrawablePadding = dpToPx(10f)
        val mCodeLoginTextParam =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mCodeLoginTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        mCodeLoginTextParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        // The three bottom buttons share a 32dp bottom margin: code login is 51dp from the left,
        // QQ is centred, and WeChat is 52dp from the right.
        mCodeLoginTextParam.setMargins(dpToPx(51f), 0, 0, dpToPx(32f))
        mCodeLoginText.layoutParams = mCodeLoginTextParam

        // QQ登录
        val mQQLoginText = TextView(this)
        mQQLoginText.text = "QQ登录"
        mQQLoginText.setTextColor(colorRes(R.color.color_df_c0c1c9))
        mQQLoginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val qqLoginDrawable: Drawable = resources.getDrawable(R.drawable.qq_login)
        qqLoginDrawable.setBounds(
            0,
            0,
            qqLoginDrawable.minimumWidth,
            qqLoginDrawable.minimumHeight
        )
        mQQLoginText.setCompoundDrawables(null, qqLoginDrawable, null, null)
        mQQLoginText.compoundDrawablePadding = dpToPx(10f)
        val mQQLoginTextParam =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mQQLoginTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        mQQLoginTextParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        mQQLoginTextParam.setMargins(0, 0, 0, dpToPx(32f))
        mQQLoginText.layoutParams = mQQLoginTextParam

        // 微信登录
        val mWxLoginText = TextView(this)
        mWxLoginText.text = "微信登录"
        mWxLoginText.setTextColor(colorRes(R.color.color_df_c0c1c9))
        mWxLoginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val wxLoginDrawable: Drawable = resources.getDrawable(R.drawable.wx_login)
        wxLoginDrawable.setBounds(
            0,
            0,
            wxLoginDrawable.minimumWidth,
            wxLoginDrawable.minimumHeight
        )
        mWxLoginText.setCompoundDrawables(null, wxLoginDrawable, null, null)
        mWxLoginText.compoundDrawablePadding = dpToPx(10f)
        val mWxLoginTextParam =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mWxLoginTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        mWxLoginTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        mWxLoginTextParam.setMargins(0, 0, dpToPx(52f), dpToPx(32f))
        mWxLoginText.layoutParams = mWxLoginTextParam

        // 返回按钮
        val mNavReturnImg = ImageView(this)
        // Positions such as the number field at 120, the slogan at 150 and the login button at 220
        // are passed to the builder without conversion, whereas the custom views above use dpToPx.
        builder
            .setNavColor(colorRes(R.color.color_df_transparent))
            .setNavText("")
            .setNavReturnImgPath("jv_return_bg")
            .setNavReturnBtnOffsetX(20)
            .setNavReturnBtnWidth(14)
            .setNavReturnBtnHeight(14)
            .setLogoHidden(true)
            .setNumberSize(17)
            .setNumberColor(-0xcccccd)
            .setLogBtnText("一键登录")
            .setLogBtnTextSize(14)
            .setLogBtnImgPath("jv_login_btn_bg")
            .setLogBtnHeight(43)
            .setLogBtnWidth(263)
            .setStatusBarDarkMode(true)
            .setStatusBarColorWithNav(true)
            .setUncheckedImgPath("icon_unchecked")
            .setCheckedImgPath("icon_checked")
            .setSloganTextSize(12)
            .setLogoOffsetY(46)
            .setLogoImgPath("app_logo")
            .setNumFieldOffsetY(120)
            .setLogBtnOffsetY(220)
            .setNumberSize(21)
            .setSloganOffsetY(150)
            .setSloganTextColor(Color.parseColor("#A1A0AB"))
            .setPrivacyState(false)
            .setPrivacyTextCenterGravity(true)
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyCheckboxSize(12)
            .setPrivacyOffsetX(50)
            .setPrivacyOffsetY(230)
            .setPrivacyTopOffsetY(280)
            .setPrivacyTextSize(12)
            .setAppPrivacyColor(Color.parseColor("#A1A0AB"), Color.parseColor("#F82B2A"))
            .setPrivacyNavColor(colorRes(R.color.color_df_white))
            .setPrivacyNavTitleTextColor(colorRes(R.color.color_df_text))
            .setPrivacyNavReturnBtn(mNavReturnImg)
            .setPrivacyStatusBarTransparent(true)
            .setPrivacyText("我已阅读并同意", "")
            .setPrivacyNameAndUrlBeanList(
                listOf<PrivacyBean>(
                    PrivacyBean(
                        getStringRes(this, R.string.jauth_protocol_name),
                        getStringRes(this, R.string.platform_server_protocol), "、", "、"
                    ),
                    PrivacyBean(
                        "隐私政策",
                        getStringRes(this, R.string.user_privacy_protocol), "", "。"
                    )
                )
            )
            .addCustomView(mTitleText, false, null)
            .addCustomView(mLoginTypeLayout, false, null)
            .addCustomView(mCodeLoginText, false) { context, view -> onCodeLoginClick() }
            .addCustomView(mQQLoginText, false) { context, view -> onQqLoginClick() }
            .addCustomView(mWxLoginText, false) { context, view -> onWxLoginClick() }

        mNavReturnImg.setImageResource(R.drawable.jv_return_bg)

        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(dpToPx(20f), dpToPx(20f), 0, 0)
        mNavReturnImg.layoutParams = params
        // Returns a new config on each call; startQuickLogin calls it once per quick-login
        // attempt.
        return builder.build()
    }

    /**
     * Delegates to viewModelLazy, so the LoginVM is created on first access, which happens in
     * initView via setCurrentPage.
     */
    val vm by viewModelLazy

    override fun getViewBinding(): ActivityJvAuthBinding {
        return ActivityJvAuthBinding.inflate(layoutInflater)
    }

}
