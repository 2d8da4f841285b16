/*
 * Runs the real-name verification screen, using the user config keys user_verify, user_real_name
 * and user_card_id, which FactNameResultHandler writes after a successful submission. initView
 * fills both fields from that config, then either locks them when already verified or fetches an
 * optional guide link. initEvent wires the submit button, text watchers that enable it only when
 * both trimmed fields are non-empty, a link that unlocks the fields for a new entry, and a status
 * request whose reply VerifyStatusHandler applies on the main thread. Submitting checks the
 * trimmed input and then runs FactNameSubmitter on the IO dispatcher.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityRealNameVerifyBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealNameVerifyActivity : BaseAppCompatActivity<ActivityRealNameVerifyBinding>(),
    OnLazyClickListener {

    /**
     * ViewModelLazy resolves the view model on first access of vm, not at construction.
     */
    val vm: RealNameVerifyVM by ViewModelLazy(
        RealNameVerifyVM::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this)
    )

    /**
     * 检查认证引导信息
     */
    suspend fun checkVerifyGuide() {
        // The tip request runs on the IO dispatcher with the cached user token, so the caller may
        // be on the main thread.
        val response = withContext(Dispatchers.IO) {
            vm.getRealNameTip(App.memoryCacheVO.userToken)
        }
        // On a failed response the guide view is neither shown nor given a click handler.
        if (!response.isSuccess) return
        withContext(Dispatchers.Main) {
            binding.tvVerifyGuide.visibility = View.VISIBLE
            // Assigning flags replaces every paint flag with underline alone, which clears
            // anti-aliasing, so the next line turns it back on.
            binding.tvVerifyGuide.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvVerifyGuide.paint.isAntiAlias = true
            // The url is captured once here; the click handler asserts it is non-null only when
            // the link is tapped.
            val url = response.data?.url
            binding.tvVerifyGuide.text = response.data?.text
            binding.tvVerifyGuide.setOnClickListener {
                WebActivity.start(
                    this@RealNameVerifyActivity,
                    url!!
                )
            }
        }
    }

    /**
     * The callers pass trimmed values, so a field of only spaces arrives empty and stops here with
     * a toast and no request. The submission runs in lifecycleScope, which is cancelled when the
     * activity is destroyed.
     */
    private fun doFactName(name: String, cardId: String) {
        if (name.isEmpty()) {
            CommonUtils.showToast("姓名不能为空")
            return
        }
        if (cardId.isEmpty()) {
            CommonUtils.showToast("身份证号不能为空")
            return
        }
        lifecycleScope.launch(Dispatchers.IO, block = FactNameSubmitter(name, cardId, this))
    }

    private fun bindInputWatchers() {
        // 监听输入变化，实时更新按钮状态
        binding.editName.addTextChangedListener(object : SimpleTextWatcher() {
            // Each watcher re-evaluates both fields, so typing in either one can enable or disable
            // the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })
        binding.editCardId.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })
    }

    private fun loadVerifyStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String>().apply {
                put("token", App.memoryCacheVO.userToken)
            }
            // postValue is used because this block runs off the main thread; the loading flag is
            // cleared only if loadVerifyStatus returns rather than throws.
            loadingLiveData.postValue(true)
            val response = vm.loadVerifyStatus(params)
            loadingLiveData.postValue(false)
            // The reply is applied on the main thread, and the handler receives this activity to
            // update its views.
            withContext(Dispatchers.Main, VerifyStatusHandler(response, this@RealNameVerifyActivity))
        }
    }

    /**
     * For example, a name of "  " trims to empty and leaves the button disabled at alpha 0.5. A
     * name "A" with a card id "1" enables it at full alpha.
     */
    private fun updateSubmitButton() {
        val nameFilled = !TextUtils.isEmpty(binding.editName.text.toString().trim())
        val cardIdFilled = !TextUtils.isEmpty(binding.editCardId.text.toString().trim())
        if (nameFilled && cardIdFilled) {
            binding.btnSubmit.alpha = 1.0f
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.alpha = 0.5f
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * Shows the stored identity read-only and hides the bottom area; resetInputs undoes each of
     * these changes.
     */
    private fun fillVerifiedInfo() {
        binding.editName.setText(CommonUtils.getUserConfig().get("user_real_name", "") as String)
        binding.editCardId.setText(CommonUtils.getUserConfig().get("user_card_id", "") as String)
        binding.llBottom.visibility = View.GONE
        binding.editName.isFocusable = false
        binding.editName.isFocusableInTouchMode = false
        binding.editCardId.isFocusable = false
        binding.editCardId.isFocusableInTouchMode = false
    }

    private fun resetInputs() {
        // Clearing the text fires the watchers, so the submit button becomes disabled again.
        binding.editName.setText("")
        binding.editName.isFocusable = true
        binding.editName.isFocusableInTouchMode = true
        binding.editCardId.setText("")
        binding.editCardId.isFocusable = true
        binding.editCardId.isFocusableInTouchMode = true
        binding.llBottom.visibility = View.VISIBLE
    }

    override fun initEvent() {
        // 提交按钮点击处理
        binding.btnSubmit.setOnClickListener(this)
        // 监听输入框变化，实时更新按钮状态
        bindInputWatchers()
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.tvChangeRealname.setOnClickCallBack(object :
            AutoLinkStyleTextView.AutoLinkClickListener {
            override fun onLinkClick(clickIndex: Int) {
                // Hiding the link first stops it from being tapped again while the fields are
                // editable.
                binding.tvChangeRealname.visibility = View.GONE
                resetInputs()
            }
        })
        // The status request is started last, after every listener is attached.
        loadVerifyStatus()
    }

    override fun initView() {
        // The fields are filled from config whether or not the user is verified; the casts assume
        // these keys hold strings.
        binding.editName.setText(CommonUtils.getUserConfig().get("user_real_name", "") as String)
        binding.editCardId.setText(CommonUtils.getUserConfig().get("user_card_id", "") as String)
        val userVerify = CommonUtils.getUserConfig().get("user_verify", false) as Boolean
        if (userVerify) {
            fillVerifiedInfo()
        } else {
            // lifecycleScope runs on the main thread; checkVerifyGuide moves the network call to
            // IO itself.
            lifecycleScope.launch {
                checkVerifyGuide()
            }
        }
        val tip = CommonUtils.getUserConfig().get("user_auth_tip", "") as String
        val tipImage = CommonUtils.getUserConfig().get("user_auth_tip_image", "") as String
        // An empty stored tip leaves the text defined by the layout in place.
        if (tip.isNotEmpty()) {
            binding.tvTip.text = tip
        }
        if (tipImage.isNotEmpty()) {
            // The same drawable serves as placeholder and error image, so a failed load looks like
            // the load never finished.
            Glide.with(this)
                .load(tipImage)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.img_fact_name_bg)
                .error(R.drawable.img_fact_name_bg)
                .into(binding.ivTipImage)
        }
    }

    override fun onLazyClick(view: View?) {
        when (view?.id) {
            // Only the submit button is handled; clicks on other views are ignored.
            R.id.btn_submit -> {
                val name = binding.editName.text.toString().trim()
                val cardId = binding.editCardId.text.toString().trim()
                doFactName(name, cardId)
            }
        }
    }

    override fun getViewBinding(): ActivityRealNameVerifyBinding =
        ActivityRealNameVerifyBinding.inflate(layoutInflater)

}
