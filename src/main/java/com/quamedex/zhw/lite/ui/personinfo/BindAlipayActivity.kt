/*
 * Lets the user bind an Alipay account. initView fills the real name and phone from the stored
 * user config. Sending an SMS code builds a JSON payload of phone and timestamp, encrypts it with
 * Rc4Util and posts it through BindAlipayVM. A successful send starts a 60-second countdown that
 * greys out the code button until onFinish restores it. Binding checks five fields, sends them as
 * a map, saves the account to the user config and closes on success. On failure it cancels the
 * countdown and re-enables the code button. loadingLiveData is set true before each request and
 * false when its response arrives.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityBindAlipayBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.noober.background.drawable.DrawableCreator
import org.json.JSONException
import org.json.JSONObject

class BindAlipayActivity : BaseAppCompatActivity<ActivityBindAlipayBinding>() {

    /**
     * Null until initEvent creates it. It is started by a successful code send and cancelled on
     * bind failure and in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    val vm: BindAlipayVM by viewModels()

    override fun getViewBinding(): ActivityBindAlipayBinding {
        return ActivityBindAlipayBinding.inflate(this.layoutInflater)
    }

    override fun initEvent() {
        binding.tvBind.setOnClickListener { onBindClick(it) }
        binding.tvGetCode.setOnClickListener { onSendCodeClick(it) }

        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                this@BindAlipayActivity.finish()
            }
        })

        // 按钮状态监听逻辑
        binding.etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateButtonState()
            }
        })

        binding.etPayPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateButtonState()
            }
        })

        // The timer runs 60000 ms with a 1000 ms tick. onTick shows whole seconds by integer
        // division, so 59400 ms left shows 59. After onFinish, the same timer is started again by
        // the next successful send.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                binding.tvGetCode.text = "重新获取"
                showResendStyle()
            }
        }
    }

    override fun initView() {
        // Both values are cast to String. The empty default leaves the views blank, and bindAlipay
        // then rejects the form with a toast.
        val userConfig = CommonUtils.getUserConfig()
        // 填入姓名
        binding.tvAliFactName.setText(userConfig.get("user_real_name", "") as String)
        binding.tvPhone.setText(userConfig.get("user_phone", "") as String)
    }

    private fun onSendCodeClick(view: View) {
        sendSmsCode()
    }

    private fun sendSmsCode() {
        val userConfig = CommonUtils.getUserConfig()
        // The phone for the code request is read from the config, not from the tvPhone view.
        val phone = userConfig.get("user_phone", "") as String
        var encryptStr = ""

        if (phone.isEmpty()) {
            CommonUtils.showToast("请先绑定手机号")
            return
        }

        // The payload is {"phone", "timestamp"} encrypted as a whole. If put throws, encryptStr
        // stays empty and the request below is still sent.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", phone)
            jsonObject.put("timestamp", TimeUtils.ClockProvider.currentTimestamp())
            encryptStr = Rc4Util.encry_RC4_string(jsonObject.toString(), "RC4_KEY_PLACEHOLDER")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        loadingLiveData.value = true

        // typeCode 固定传 1
        val userToken = App.getMemoryCacheVO().userToken
        // A fresh LiveData is observed with this activity as lifecycle owner on every click. The
        // response is delivered only while the activity is at least started.
        vm.requestBindCode(userToken, encryptStr, 1).observe(this) { apiResponse ->
            handleSmsResponse(apiResponse)
        }
    }

    private fun handleSmsResponse(apiResponse: ApiResponse<String>?) {
        loadingLiveData.value = false
        val status = apiResponse?.status

        // Only status 1 counts as success. A null response or any other status shows the response
        // message in a toast.
        if (status != null && status == 1) {
            countDownTimer?.start() // 启动读秒
            CommonUtils.showToast("验证码发送成功")
            showCountdownStyle()
        } else {
            CommonUtils.showToast(apiResponse?.message)
        }
    }

    private fun onBindClick(view: View) {
        bindAlipay()
    }

    private fun bindAlipay() {
        // Name and phone come from the views filled by initView. The checks run in order, and the
        // first empty field stops the bind with its own toast.
        val alipayAccount = binding.etAliAccount.text.toString().trim()
        val alipayFactName = binding.tvAliFactName.text
        val phone = binding.tvPhone.text
        val code = binding.etCode.text.toString().trim()
        val payPwd = binding.etPayPwd.text.toString().trim()

        if (alipayAccount.isEmpty()) {
            CommonUtils.showToast("请输入支付宝账号")
            return
        }
        if (alipayFactName.isEmpty()) {
            CommonUtils.showToast("请先实名认证")
            return
        }
        if (phone.isEmpty()) {
            CommonUtils.showToast("请先绑定手机号")
            return
        }
        if (code.isEmpty()) {
            CommonUtils.showToast("请输入验证码")
            return
        }
        if (payPwd.isEmpty()) {
            CommonUtils.showToast("请输入租号玩支付密码")
            return
        }

        // alipayName and phone go in as the views' CharSequence text, not converted to String. The
        // other values are trimmed Strings.
        val params = hashMapOf<String, Any>(
            "token" to App.getMemoryCacheVO().userToken,
            "alipayNum" to alipayAccount,
            "alipayName" to alipayFactName,
            "phone" to phone,
            "code" to code,
            "payPass" to payPwd
        )

        loadingLiveData.value = true
        vm.requestBindResult(params).observe(this) { apiResponse ->
            handleBindResponse(alipayAccount, apiResponse)
        }
    }

    /**
     * On success the account is stored under user_alipay_account before finish(). On failure the
     * countdown is cancelled and the code button is reset, so a new code can be requested at once.
     */
    private fun handleBindResponse(alipayAccount: String, apiResponse: ApiResponse<String>?) {
        loadingLiveData.value = false
        val status = apiResponse?.status

        if (status != null && status == 1) {
            CommonUtils.showToast("绑定成功")
            // 保存配置
            CommonUtils.getUserConfig().put("user_alipay_account", alipayAccount)
            finish()
        } else {
            CommonUtils.showToast(apiResponse!!.message)
            countDownTimer?.cancel()
            binding.tvGetCode.text = "重新获取"
            showResendStyle()
        }
    }

    // 按钮状态切换与自定义背景样式
    private fun updateButtonState() {
        // Trimming means whitespace-only input keeps the button disabled. Alpha 0.5 only dims the
        // button; isEnabled is what blocks clicks.
        val code = binding.etCode.text.toString().trim()
        val pwd = binding.etPayPwd.text.toString().trim()

        if (code.isNotEmpty() && pwd.isNotEmpty()) {
            binding.tvBind.isEnabled = true
            binding.tvBind.alpha = 1.0f
        } else {
            binding.tvBind.isEnabled = false
            binding.tvBind.alpha = 0.5f
        }
    }

    /**
     * Used while the countdown runs. The button is disabled and gets a grey rounded background, so
     * a second send cannot start during the 60 seconds.
     */
    private fun showCountdownStyle() {
        binding.tvGetCode.isEnabled = false
        val bg = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(this, R.dimen.dp16))
            .setSolidColor(getColorRes(this, R.color.color_df_f5f5f5)) // 底色
            .build()
        binding.tvGetCode.setTextColor(getColorRes(this, R.color.color_df_gray_level1))
        binding.tvGetCode.background = bg
    }

    /**
     * Restores the clickable red gradient style. It is called from the timer's onFinish and after
     * a failed bind.
     */
    private fun showResendStyle() {
        binding.tvGetCode.setTextColor(getColorRes(this, R.color.color_df_white))
        binding.tvGetCode.isEnabled = true
        val bg = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(this, R.dimen.dp16))
            .setGradientColor(
                getColorRes(this, R.color.color_df_ff5f4f),
                getColorRes(this, R.color.color_df_ff1d38)
            ) // 渐变
            .build()
        binding.tvGetCode.background = bg
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy, so no later tick or onFinish writes to
        // the binding of a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
