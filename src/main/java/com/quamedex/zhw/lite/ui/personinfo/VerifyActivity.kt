package com.quamedex.zhw.lite.ui.personinfo

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseActivity
import com.quamedex.zhw.lite.d.SpHelper
import com.quamedex.zhw.lite.databinding.ActivityPersonVerifyBinding
import com.quamedex.zhw.lite.util.AppSignatureUtil
import com.quamedex.zhw.lite.vo.VerifyGuideVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyActivity : BaseActivity<ActivityPersonVerifyBinding, VerifyVM>(), Observer {
    override val vmClass: Class<VerifyVM>
        get() = VerifyVM::class.java

    override fun onInitView(savedInstanceState: Bundle?, binding: ActivityPersonVerifyBinding, vm: VerifyVM) {

        loadVerifyStatus()
    }

    fun initView(termsBean: VerifyGuideVO?) {

        binding.verifyInfo.tvTerms.text = termsBean?.agreement_name

        binding.verifyInfo.tvTerms.movementMethod = ScrollingMovementMethod.getInstance()

        // A null bean or null content falls back to an empty string before RestoreText.getBefore
        // is applied.
        binding.verifyInfo.tvTerms.setText(RestoreText.getBefore(termsBean?.agreement_content ?: ""))

        // Next is enabled and styled as active only while the agreement box is checked.
        binding.verifyInfo.cvBox.setOnCheckedChangeListener { buttonView, isChecked ->

            binding.verifyInfo.btnNext.isEnabled = isChecked

            binding.verifyInfo.btnNext.setBackgroundResource(
                if (isChecked) R.drawable.selector_main_btn else R.drawable.btn_push_notif
            )

        }

    }


    suspend fun checkVerifyGuide() {
        val result = vm.verifyGuide(SpHelper.getInstance().token)
        // The activity may have closed while the request ran, so stop before touching views or
        // showing a message.
        if (isFinishing || isDestroyed) {
            return
        }
        if (result.isSuccess()) {
            // postValue lets this run off the main thread; observers of vm.finish receive the
            // guide data.
            RestoreText.restore(this, result.data?.agreement_content)
            vm.finish.postValue(result.data)
        } else {
            to(result.msgRes())
        }
    }


    override fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tvChangeRealname.setOnClickListener {

            binding.verifyInfo.root.visibility = View.VISIBLE
            binding.verifyGuide.root.visibility = View.GONE
        }
        binding.verifyInfo.btnNext.setOnClickListener {
            val termsBox = binding.verifyInfo.cvBox.isChecked
            val termsName = binding.verifyInfo.tvTerms.text.toString()

            if (!termsBox) {
                // The message appends whatever text tvTerms currently shows.
                to("请阅读并同意" + termsName)
            } else {
                binding.verifyInfo.root.visibility = View.GONE
                binding.verifyGuide.root.visibility = View.VISIBLE
                // The guide check runs in its own coroutine alongside the status reload, so their
                // order is not fixed.
                launch { checkVerifyGuide() }
                loadVerifyStatus()
            }
        }
        binding.verifyGuide.btnVerify.setOnClickListener {
            val idName = binding.verifyGuide.inputName.text.toString()
            val idCardNo = binding.verifyGuide.inputIdcard.text.toString()
            // The name is checked first, so only the first missing field is reported.
            if (TextUtils.isEmpty(idName)) {
                to("请输入实名信息")
            } else if (TextUtils.isEmpty(idCardNo)) {
                to("请输入身份证号")
            } else {
                doFactName(idName, idCardNo)
            }
        }
    }


    private fun doFactName(name: String, cardId: String) {
        launch {
            val map: HashMap<String, Any> = HashMap()

            // A missing token is sent as an empty string.
            map["token"] = SpHelper.getInstance().getString("user_token", "") as String
            map["IDName"] = name
            // The card number is upper-cased so a lowercase check character x is sent as X.
            map["IDCardNo"] = cardId.uppercase()
            map["checkAge"] = 1
            map["imei"] = AppSignatureUtil.getImei(this@VerifyActivity)
            loading.postValue(true)
            val result = vm.getVerifyResult(map)
            loading.postValue(false)
            // The result handler updates the UI, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                DoFactNameResultHandler(this@VerifyActivity, result)
            }
        }
    }


    private fun loadVerifyStatus() {
        launch {
            val map: HashMap<String, String> = HashMap()

            map["token"] = SpHelper.getInstance().getString("user_token", "") as String
            loading.postValue(true)
            val result = vm.loadVerifyStatus(map)
            loading.postValue(false)
            withContext(Dispatchers.Main) {
                when (result.status) {
                    1 -> {
                        binding.tvChangeRealname.visibility = View.GONE
                    }
                    // this status carries the anti-indulgence details
                    20181222 -> {
                        // The link appears only when modify_authname is exactly 1; null data hides
                        // it.
                        if (result.data?.modify_authname == 1) {
                            // Runs while still in the main context, so the link becomes visible
                            // only after this call returns.
                            checkVerifyGuide()
                            binding.tvChangeRealname.visibility = View.VISIBLE
                        } else {
                            binding.tvChangeRealname.visibility = View.GONE
                        }
                    }
                    else -> {
                        binding.tvChangeRealname.visibility = View.GONE
                    }
                }
            }
        }
    }

}
