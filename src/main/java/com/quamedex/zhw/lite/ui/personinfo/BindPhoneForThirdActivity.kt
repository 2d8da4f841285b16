/*
 * Screen that binds a phone number to the account named by the token extra, either as a forced
 * step or as an optional one the user may skip. The user enters a phone, requests a code through
 * BindPhoneVM, then submits the phone and code. Both calls return LiveData that is observed here
 * while the shared loadingLiveData flag is on. After a send succeeds, a 60-second CountDownTimer
 * locks the code button, and enableCodeButton and disableCodeButton restyle it. The timer is null
 * until initEvent runs, so the ?. calls on it do nothing before then.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityBindPhoneThirdBinding
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.extras.getUserConfig
import com.quamedex.zhw.lite.extras.lazyBooleanExtra
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.util.AppConfig
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.noober.background.drawable.DrawableCreator
import org.json.JSONException
import org.json.JSONObject

class BindPhoneForThirdActivity : BaseAppCompatActivity<ActivityBindPhoneThirdBinding>(), OnLazyClickListener {

    val vm by viewModels<BindPhoneVM>()
    private val token: String by lazyStringExtra("token")
    /**
     * When true, the title bar with its back action and the must-bind hint are shown and the skip
     * button is hidden; initView applies this.
     */
    private val isMustBind: Boolean by lazyBooleanExtra("isMustBind")
    var countDownTimer: CountDownTimer? = null

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        listOf(binding.tvGetCode, binding.btnBindPhone, binding.tvBindNo).forEach { it.setOnClickListener(this) }
        // Counts 60000 ms in 1000 ms ticks. onTick shows whole seconds left by integer division,
        // so 59999 ms becomes "59s后重新获取". The timer is started only after a send succeeds, and
        // onFinish restores the button.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.setText((millisUntilFinished / 1000).toString() + "s后重新获取")
            }

            override fun onFinish() {
                binding.tvGetCode.text = "重新获取"
                enableCodeButton()
            }
        }
        binding.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both fields call updateSubmitState, so the bind button follows whichever field
                // changes.
                updateSubmitState()
            }
        })
        binding.etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
        })
    }

    override fun initView() {
        if (isMustBind) {
            binding.titleBar.visibility = View.VISIBLE
            binding.tvBindMustHint.visibility = View.VISIBLE
            binding.tvBindNo.visibility = View.GONE
        } else {
            binding.titleBar.visibility = View.GONE
            binding.tvBindMustHint.visibility = View.GONE
            binding.tvBindNo.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(): ActivityBindPhoneThirdBinding {
        return ActivityBindPhoneThirdBinding.inflate(layoutInflater)
    }

    override fun onLazyClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                requestVerifyCode()
            }

            R.id.btn_bind_phone -> {
                submitBindPhone()
            }

            R.id.tv_bind_no -> {
                // A successful bind also returns 2000, so the caller gets the same result code
                // whether the user skipped or bound.
                setResult(2000)
                finish()
            }

            else -> {}
        }
    }

    private fun submitBindPhone() {
        // The code is checked before the phone, so if both are wrong the user sees the code
        // prompt. The phone is validated untrimmed but sent trimmed.
        if (TextUtils.isEmpty(binding.etCode.text.toString())) {
            showToast("请输入验证码")
            return
        }
        if (!AppConfig.isPhoneNumber(binding.etPhone.text.toString())) {
            showToast("请输入正确的手机号")
            return
        }
        loadingLiveData.value = true
        vm.bindPhone(token, binding.etPhone.text.toString().trim(), binding.etCode.text.toString().trim()).observe(this) {
            loadingLiveData.value = false
            if (it?.status == 1) {
                showToast("绑定成功")
                setResult(2000)
                finish()
                getUserConfig().put("user_phone", binding.etPhone.text.toString())
            } else {
                showToast(it.message)
                // On failure the countdown is stopped and the button re-enabled, so a new code can
                // be requested at once.
                countDownTimer?.cancel()
                binding.tvGetCode.text = "重新获取"
                enableCodeButton()
            }
        }
    }

    private fun requestVerifyCode() {
        if (binding.etPhone.text.toString().isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (!AppConfig.isPhoneNumber(binding.etPhone.text.toString())) {
            showToast("请输入正确的手机号")
            return
        }
        // Phone and timestamp are sent RC4-encrypted as a single JSON string
        val jsonObject = JSONObject()
        // If building the JSON throws, requestData falls back to an empty string and the request
        // is still sent.
        val requestData = try {
            jsonObject.put("phone", binding.etPhone.text.toString().trim())
            jsonObject.put("timestamp", TimeUtils.getTimestamp())
            Rc4Util.encry_RC4_string(jsonObject.toString(), "RC4_KEY_PLACEHOLDER")
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        loadingLiveData.value = true
        vm.requestBindCode(token, requestData, 1).observe(this) {
            loadingLiveData.value = false
            if (it?.status == 1) {
                // The lock and countdown start only when status is 1; otherwise the button stays
                // enabled.
                countDownTimer?.start()
                showToast("验证码发送成功")
                disableCodeButton()
            } else {
                showToast(it?.message)
            }
        }
    }

    private fun updateSubmitState() {
        // Both fields are trimmed here, so a code of only spaces keeps the button disabled at
        // alpha 0.5, even though submitBindPhone checks the code untrimmed.
        val phoneNonEmpty = !TextUtils.isEmpty(binding.etPhone.text.toString().trim())
        val codeNonEmpty = !TextUtils.isEmpty(binding.etCode.text.toString().trim())
        if (phoneNonEmpty && codeNonEmpty) {
            binding.btnBindPhone.setAlpha(1.0f)
            binding.btnBindPhone.isEnabled = true
        } else {
            binding.btnBindPhone.setAlpha(0.5f)
            binding.btnBindPhone.isEnabled = false
        }
    }

    private fun disableCodeButton() {
        binding.tvGetCode.isEnabled = false
        // Disabled look: grey solid fill and grey text, with the same 16dp corners as the enabled
        // gradient.
        val shape = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(R.dimen.dp16))
            .setSolidColor(getColorRes(R.color.color_df_f5f5f5))
            .build()
        binding.tvGetCode.setTextColor(getColorRes(R.color.color_df_gray_level1))
        binding.tvGetCode.background = shape
    }

    private fun enableCodeButton() {
        binding.tvGetCode.setTextColor(getColorRes(R.color.color_df_white))
        binding.tvGetCode.isEnabled = true
        val shape = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(R.dimen.dp16))
            .setGradientColor(getColorRes(R.color.color_df_ff5f4f), getColorRes(R.color.color_df_ff1d38))
            .build()
        binding.tvGetCode.background = shape
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching binding after the screen is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
