package com.quamedex.zhw.lite.ui.personinfo

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityModifyPhoneBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.util.PhoneValidator
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import org.json.JSONObject

/**
 * 更换手机号, in two steps on one page: first a code sent to the bound phone proves it is the
 * user's, then the new phone is entered, gets its own code and is bound.
 */
class ModifyPhoneActivity : BaseAppCompatActivity<ActivityModifyPhoneBinding>(), OnLazyClickListener {

    val vm by viewModels<BindPhoneVM>()

    var countDownTimer: CountDownTimer? = null

    /**
     * False while the bound phone is being checked, true once the new phone is asked for.
     */
    private var newPhoneStep = false

    private val oldPhone get() = CommonUtils.userConfig["user_phone", ""] as String

    override fun getViewBinding(): ActivityModifyPhoneBinding {
        return ActivityModifyPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvBinderPhone.text = "当前绑定手机号：" + PhoneValidator.maskPhone(oldPhone)
        binding.etBindedPhone.visibility = View.GONE
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.tvGetCode.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.tvGetCode.text = "重新获取"
                binding.tvGetCode.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "s后重新获取"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun phone() = if (newPhoneStep) binding.etBindedPhone.text.toString().trim() else oldPhone

    override fun onLazyClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> requestCode()
            R.id.btn_next -> submit()
        }
    }

    private fun requestCode() {
        if (!PhoneValidator.isPhoneNumber(phone())) {
            CommonUtils.showToast("请输入正确的手机号")
            return
        }
        val json = JSONObject().put("phone", phone()).put("timestamp", TimeUtils.getCurrentTimestamp())
        val params = hashMapOf<String, Any>(
            "token" to App.instance.userToken,
            "value" to Rc4Util.encryptToHex(json.toString(), "RC4_KEY_PLACEHOLDER"),
            "system" to 1,
            "type" to if (newPhoneStep) 2 else 1
        )
        loadingLiveData.value = true
        vm.requestCode(params).observe(this) {
            loadingLiveData.value = false
            if (it.status == 1) {
                binding.tvGetCode.isEnabled = false
                countDownTimer?.start()
                CommonUtils.showToast("验证码发送成功")
            } else {
                CommonUtils.showToast(it.message)
            }
        }
    }

    private fun submit() {
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            CommonUtils.showToast("请输入验证码")
            return
        }
        if (!PhoneValidator.isPhoneNumber(phone())) {
            CommonUtils.showToast("请输入正确的手机号")
            return
        }
        val phone = phone()
        val params = hashMapOf<String, Any>("token" to App.instance.userToken, "phone" to phone, "code" to code)
        loadingLiveData.value = true
        (if (newPhoneStep) vm.bindNewPhone(params) else vm.checkOldPhone(params)).observe(this) {
            loadingLiveData.value = false
            if (it.status != 1) {
                CommonUtils.showToast(it.message)
            } else if (newPhoneStep) {
                CommonUtils.showToast("绑定成功")
                CommonUtils.userConfig.put("user_phone", phone)
                finish()
            } else {
                showNewPhoneStep()
            }
        }
    }

    private fun showNewPhoneStep() {
        newPhoneStep = true
        countDownTimer?.cancel()
        binding.tvGetCode.text = "获取验证码"
        binding.tvGetCode.isEnabled = true
        binding.tvBinderPhone.text = "请输入新手机号"
        binding.etBindedPhone.visibility = View.VISIBLE
        binding.etCode.setText("")
        binding.btnNext.text = "确定"
    }
}
