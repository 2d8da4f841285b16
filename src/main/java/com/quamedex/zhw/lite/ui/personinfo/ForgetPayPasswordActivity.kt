/*
 * Drives a screen for resetting the pay password with a phone number, an SMS code and a new
 * 6-digit password. Text watchers on the three fields re-run updateConfirmButton, so confirm is
 * enabled only while all three are non-blank. Tapping get-code checks the phone, RC4-encrypts a
 * JSON body of phone and timestamp, and asks PayPasswordVM for a code. Success starts the shared
 * 60-second countDownTimer and greys out the button until onFinish restores it. Confirm checks the
 * inputs and posts the reset; a failed reset cancels the timer and re-enables get-code. initEvent
 * must run before any click, since it builds the timer and attaches every listener.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityForgetPayPasswordBinding
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.util.AppConfig
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.noober.background.drawable.DrawableCreator
import org.json.JSONException
import org.json.JSONObject

class ForgetPayPasswordActivity :
    BaseAppCompatActivity<ActivityForgetPayPasswordBinding>(),
    OnLazyClickListener {
    /**
     * Supplies the LiveData-returning requests for sending the code and for resetting the
     * password.
     */
    val vm: PayPasswordVM by viewModels()

    /**
     * Built in initEvent and null before that, so the ?. start and cancel calls do nothing until
     * then.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the argument for the next toggle call. togglePasswordVisibility stores !show here, so
     * taps alternate, and the first tap runs the reveal branch.
     */
    var showPassword = true

    /**
     * Each of the three fields re-checks the whole form on every edit, so the button state always
     * reflects all three fields together.
     */
    private fun addTextWatchers() {
        binding.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }
        })

        binding.etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }
        })

        binding.etPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }
        })
    }

    private fun sendVerifyCode(phone: String) {
        // The caller has already trimmed the phone; an empty or malformed number ends here with a
        // toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号")
            return
        }
        if (!AppConfig.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号")
            return
        }
        // Phone and timestamp travel only inside the encrypted "value" string, while token and
        // system are sent in plain.
        val jsonObject = JSONObject()
        try {
            val map = hashMapOf<String, Any>()
            jsonObject.put("phone", phone)
            jsonObject.put("timestamp", TimeUtils.ClockProvider.currentTimestamp())
            map["token"] = App.instance().userToken
            val encryptToHex =
                Rc4Util.encry_RC4_string(jsonObject.toString(), "YOUR_RC4_KEY")
            map["value"] = encryptToHex
            map["system"] = 1
            // The loading flag set here is cleared in the observer whatever status comes back.
            loadingLiveData.value = true
            vm
                .requestPayCode(map)
                .observe(this) {
                    loadingLiveData.value = false
                    // Only status 1 counts as success; any other status, or a null response, shows
                    // the response message instead.
                    if (it?.status == 1) {
                        // The countdown starts only after the server accepts, and the disabled
                        // button blocks repeat requests for those 60 seconds.
                        countDownTimer?.start()
                        disableGetCodeButton()
                    } else {
                        showToast(it?.message)
                    }
                }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty; for example "  " in the code field
     * keeps the button disabled at alpha 0.5.
     */
    private fun updateConfirmButton() {
        val phoneNumber = binding.etPhone.text.toString()
        val hasPhone = !TextUtils.isEmpty(phoneNumber.trim())
        val verificationCode = binding.etCode.text.toString()
        val hasCode = !TextUtils.isEmpty(verificationCode.trim())

        val password = binding.etPassword.text.toString()
        val hasPassword = !TextUtils.isEmpty(password.trim())
        if (hasPhone && hasCode && hasPassword) {
            binding.tvConfirm.isEnabled = true
            binding.tvConfirm.alpha = 1f
        } else {
            binding.tvConfirm.isEnabled = false
            binding.tvConfirm.alpha = .5f
        }
    }

    private fun togglePasswordVisibility(show: Boolean) {
        if (show) {
            binding.ivPasswordSwitch.setImageResource(R.drawable.pwd_show_icon)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // Moves the cursor to the end of the text after the transformation method is swapped.
            binding.etPassword.setSelection(binding.etPassword.text.toString().length)
        } else {
            binding.ivPasswordSwitch.setImageResource(R.drawable.pwd_hide_icon)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etPassword.setSelection(binding.etPassword.text.toString().length)
        }
        showPassword = !show
    }

    /**
     * Greys the get-code button for the countdown. enableGetCodeButton is its mirror and restores
     * the white text and the gradient.
     */
    private fun disableGetCodeButton() {
        binding.tvGetCode.isEnabled = false
        val background =
            DrawableCreator.Builder()
                .setCornersRadius(getDimenRes(R.dimen.dp16))
                .setSolidColor(getColorRes(R.color.color_df_f5f5f5))
                .build()
        binding.tvGetCode.setTextColor(getColorRes(R.color.color_df_gray_level1))
        binding.tvGetCode.background = background
    }

    private fun enableGetCodeButton() {
        binding.tvGetCode.setTextColor(getColorRes(R.color.color_df_white))
        binding.tvGetCode.isEnabled = true
        val background =
            DrawableCreator.Builder()
                .setCornersRadius(getDimenRes(R.dimen.dp16))
                .setGradientColor(
                    getColorRes(R.color.color_df_ff5f4f),
                    getColorRes(R.color.color_df_ff1d38)
                )
                .build()
        binding.tvGetCode.background = background
    }

    /**
     * The checks run in order and the first one that fails shows its toast and returns. Length 6
     * is the only format check, and it counts characters.
     */
    private fun submitResetPassword(
        phoneNumber: String,
        verificationCode: String,
        newPassword: String
    ) {
        if (phoneNumber.isEmpty()) {
            showToast("手机号不能为空")
            return
        }
        if (verificationCode.isEmpty()) {
            showToast("验证码不能为空")
            return
        }
        if (newPassword.isEmpty()) {
            showToast("新密码不能为空")
            return
        }
        if (newPassword.length != 6) {
            showToast("密码长度要是6位数字哦")
            return
        }
        val map = hashMapOf<String, Any>()
        map["token"] = App.instance().userToken
        map["phone"] = phoneNumber
        map["code"] = verificationCode
        map["newpaw"] = newPassword
        // Both password fields carry the same value because the screen has only one password
        // input.
        map["checkpwd"] = newPassword
        loadingLiveData.value = true
        vm
            .forgetPayPassword(map)
            .observe(this) {
                loadingLiveData.value = false
                if (it.status == 1) {
                    showToast("重置支付密码成功")
                    // On success the screen closes and the user returns to the previous page.
                    finish()
                } else {
                    showToast(it.message)
                    // A failed reset stops the countdown and resets the label, so the user can ask
                    // for a new code at once.
                    countDownTimer?.cancel()
                    binding.tvGetCode.text = "获取验证码"
                    enableGetCodeButton()
                }
            }
    }

    override fun getViewBinding(): ActivityForgetPayPasswordBinding =
        ActivityForgetPayPasswordBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(
            object : TitleBarClickListener {
                override fun onBackClick(v: View) {
                    finish()
                }
            }
        )
        // All three views send their clicks to onLazyClick.
        listOf(binding.tvGetCode, binding.ivPasswordSwitch, binding.tvConfirm).forEach { it.setOnClickListener(this) }
        // 60000 ms in total, ticking every 1000 ms. Integer division floors the remaining time, so
        // 59500 ms shows as "59s后重新获取".
        countDownTimer =
            object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvGetCode.text = "${millisUntilFinished / 1000}s后重新获取"
                }

                override fun onFinish() {
                    binding.tvGetCode.text = "重新获取"
                    enableGetCodeButton()
                }
            }
        addTextWatchers()
    }

    /**
     * Routes clicks by view id; every input is trimmed before it is passed on.
     */
    override fun onLazyClick(view: View?) {
        when (view?.id) {
            R.id.tv_get_code -> {
                val phone = binding.etPhone.text.toString().trim()
                sendVerifyCode(phone)
            }

            R.id.iv_password_switch -> {
                togglePasswordVisibility(showPassword)
            }

            R.id.tv_confirm -> {
                val phoneNumber = binding.etPhone.text.toString().trim()
                val verificationCode = binding.etCode.text.toString().trim()
                val newPassword = binding.etPassword.text.toString().trim()

                submitResetPassword(phoneNumber, verificationCode, newPassword)
            }
        }
    }
}
