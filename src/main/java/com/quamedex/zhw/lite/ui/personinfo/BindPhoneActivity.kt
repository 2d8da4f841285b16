/*
 * Binds a phone number to the signed-in user through an SMS verification code. Text watchers on
 * both inputs keep the bind button enabled only while both hold text. Requesting a code validates
 * the number, encrypts a JSON payload with the phone and a timestamp, and sends it through the
 * view model. On success, a shared 60-second countdown locks the get-code label until onFinish
 * restores it. Binding sends the token, phone and code, returns RESULT_OK or RESULT_CANCELED to
 * the caller, and shows the loading flag while each request is pending.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityBindPhoneBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.PhoneValidator
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.noober.background.drawable.DrawableCreator
import org.json.JSONException
import org.json.JSONObject

class BindPhoneActivity: BaseAppCompatActivity<ActivityBindPhoneBinding>(), OnLazyClickListener {

    val vm by viewModels<BindPhoneVM>()

    var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.btnBindPhone.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.etPhone.addTextChangedListener(object : com.quamedex.zhw.lite.widget.SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }
        })
        binding.etCode.addTextChangedListener(object : com.quamedex.zhw.lite.widget.SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }
        })
        // Counts 60000 ms in 1000 ms ticks. countDownTimer is only assigned here, so initEvent
        // must run before any request can start or reset it.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.tvGetCode.text = "重新获取"
                showResendStyle()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time, so a tick at 59400 ms shows
                // "59s后重新获取".
                binding.tvGetCode.text =
                    (millisUntilFinished / 1000).toString() + "s后重新获取"

            }
        }
    }

    override fun onClick(v: View?) {
        // Forwards to the default onClick that OnLazyClickListener supplies. The per-view handling
        // lives in onLazyClick.
        super<OnLazyClickListener>.onClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they don't write to the views of a destroyed activity.
        countDownTimer?.cancel()
    }

    override fun onLazyClick(view: View?) {
        when (view?.id) {

            R.id.tv_get_code -> {
                requestVerifyCode()
            }

            R.id.btn_bind_phone -> {
                bindPhone()
            }
        }
    }

    private fun bindPhone() {
        // The code is checked before the phone format. An empty code is reported first even when
        // the phone is also wrong.
        if (TextUtils.isEmpty(binding.etCode.text.toString())){
            CommonUtils.showToast("请输入验证码")
            return
        }
        if(!PhoneValidator.isPhoneNumber(binding.etPhone.text.toString())){
            CommonUtils.showToast("请输入正确的手机号")
            return
        }
        loadingLiveData.value = true
        vm.bindPhone(App.instance.userToken,binding.etPhone.text.toString().trim(),binding.etCode.text.toString().trim()).observe(this){
            loadingLiveData.value = false
            // Any status other than 1 counts as failure, including a missing response.
            if(it?.status != 1){
                setResult(Activity.RESULT_CANCELED)
                CommonUtils.showToast(it.message)
                // cancel() alone does not call onFinish. Calling it directly resets the label text
                // and the resend style at once, so the user can request a new code.
                countDownTimer?.cancel()
                countDownTimer?.onFinish()
            } else {
                setResult(Activity.RESULT_OK)
                CommonUtils.showToast("绑定成功")
                // finish() does not stop the rest of this block, so the phone number is still
                // cached under "user_phone" afterwards.
                finish()

                //增加缓存
                CommonUtils.getUserConfig().put("user_phone", binding.etPhone.text.toString())
            }
        }
    }


    /**
     * Both values are trimmed before the check. For example, a phone field of "  " leaves the
     * button disabled at alpha 0.5.
     */
    private fun updateButtonState() {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        if (phone.isNotEmpty() && code.isNotEmpty()) {
            binding.btnBindPhone.isEnabled = true
            binding.btnBindPhone.alpha = 1.0f
        } else {
            binding.btnBindPhone.isEnabled = false
            binding.btnBindPhone.alpha = 0.5f
        }
    }

    private fun requestVerifyCode() {
        // The untrimmed text is tested for emptiness here, while the payload below uses the
        // trimmed value.
        if(binding.etPhone.text.toString().isEmpty()){
            CommonUtils.showToast("请输入手机号")
            return
        }
        if(!PhoneValidator.isPhoneNumber(binding.etPhone.text.toString())){
            CommonUtils.showToast("请输入正确的手机号")
            return
        }
        // The payload is the RC4-encrypted text of a JSON object holding the phone and the current
        // timestamp.
        val jsonObject = JSONObject()
        var encryptData: String = ""
        try {
            jsonObject.put(
                "phone",
                binding.etPhone.text.toString().trim()
            )
            jsonObject.put("timestamp", TimeUtils.getCurrentTimestamp())

            encryptData = Rc4Util.encry_RC4_string(jsonObject.toString(), "RC4_KEY_PLACEHOLDER")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        loadingLiveData.value = true
        vm.requestBindCode(App.instance.userToken, encryptData,1).observe(this) {
            loadingLiveData.value = false
            if(it?.status != 1){
                CommonUtils.showToast(it?.message)
            }else{
                // The countdown starts only after the server confirms the send. A failed request
                // leaves the label enabled for another try.
                countDownTimer?.start()
                CommonUtils.showToast("验证码发送成功")
                showCountdownStyle()
            }
        }
    }

    private fun showCountdownStyle(){
        // Disabling the label blocks repeat requests until showResendStyle re-enables it from
        // onFinish.
        binding.tvGetCode.isEnabled = false

        val drawable: Drawable = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(this, R.dimen.dp16))
            .setSolidColor(getColorRes(this, R.color.color_df_f5f5f5))
            .build()
        binding.tvGetCode.setTextColor(getColorRes(this, R.color.color_df_gray_level1))
        binding.tvGetCode.background = drawable
    }

    private fun showResendStyle(){
        // Runs from onFinish and from the failure path of bindPhone. It turns the label back into
        // an active button with a rounded gradient background.
        binding.tvGetCode.setTextColor(getColorRes(this, R.color.color_df_white))
        binding.tvGetCode.isEnabled = true
        val drawable: Drawable = DrawableCreator.Builder()
            .setCornersRadius(getDimenRes(this, R.dimen.dp16))
            .setGradientColor(
                getColorRes(this, R.color.color_df_ff5f4f),
                getColorRes(this,R.color.color_df_ff1d38),
            )
            .build()
        binding.tvGetCode.background = drawable
    }
}
