/*
 * Collects a name and ID card number, submits them for real-name verification through VerifyVM,
 * and shows any verification already saved in SpHelper preferences. initView fills the fields from
 * preferences, then either locks them for a verified user or fetches a guide link; initEvent wires
 * the listeners and starts a status request. Each request runs in a lifecycleScope coroutine,
 * posts loadingLiveData true and false around the call, then switches to Main before touching
 * views. A successful submission writes the verification keys that initView reads, sets RESULT_OK
 * and finishes.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.util.AppSignatureUtil
import com.quamedex.zhw.lite.util.LazyClickListener
import com.quamedex.zhw.lite.util.SpHelper
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.databinding.ActivityVerifyBinding
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class VerifyActivity : BaseAppCompatActivity<ActivityVerifyBinding>(), LazyClickListener {

    /**
     * ViewModelProvider scoped to this activity returns the same VerifyVM across configuration
     * changes; it is created on first access.
     */
    val vm: VerifyVM by lazy {
        ViewModelProvider(this).get(VerifyVM::class.java)
    }

    /**
     * 执行实名认证
     * @param cardName String
     * @param cardId String
     */
    private fun doFactName(cardName: String, cardId: String) {
        // onLazyClick passes trimmed text, so a whitespace-only name arrives here empty and is
        // rejected before any request is made.
        if (cardName.isEmpty()) {
            ToastUtil.show("姓名不能为空")
            return
        }
        if (cardId.isEmpty()) {
            ToastUtil.show("身份证号不能为空")
            return
        }
        // Runs on IO inside lifecycleScope, so the request is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            doFactNameCoroutine(cardName, cardId)
        }
    }

    private suspend fun doFactNameCoroutine(
        cardName: String,
        cardId: String
    ) {
        // Values are typed Any because checkAge is an Int while the other entries are Strings.
        val map: HashMap<String, Any> = HashMap()

        map["token"] = SpHelper.getPrefs().get("user_token", "") as String
        map["IDName"] = cardName
        // Upper-cased before sending, e.g. "12ab" is sent as "12AB".
        map["IDCardNo"] = cardId.uppercase()
        map["checkAge"] = 1
        map["imei"] = AppSignatureUtil.getImei(this@VerifyActivity)
        // postValue is used because this runs on an IO thread, where setValue is not allowed.
        loadingLiveData.postValue(true)
        val res = vm.getVerifyResult(map)
        loadingLiveData.postValue(false)
        withContext(Dispatchers.Main) {
            handleDoFactNameResult(res, cardName, cardId)
        }
    }

    private fun handleDoFactNameResult(res: ApiResponse<String>?, cardName: String, cardId: String) {
        // A null response falls through to else and toasts a null message.
        when (res?.status) {
            0 -> {
                ToastUtil.show(res.message)
            }

            // On success the saved card ID is upper-cased and the name is stored as submitted;
            // initView and showVerifiedState read these keys on the next visit.
            1 -> {
                ToastUtil.show(res.message)
                val prefs = SpHelper.getPrefs()
                prefs.put("user_verify", true)
                prefs.put("user_has_card_id", true)
                prefs.put("user_real_name", cardName)
                prefs.put("user_card_id", cardId.uppercase(Locale.getDefault()))
                prefs.put("user_is_big_people", true)
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Status 2 shows fixed text instead of the server message.
            2 -> {
                ToastUtil.show("身份证未满18岁，认证失败")
            }

            else -> {
                ToastUtil.show(res?.message)
            }
        }
    }

    /**
     * 监听输入框变化
     */
    private fun watchInputs() {
        // Both watchers call the same method, so the button state is recomputed after any edit,
        // including the setText calls in initView, showVerifiedState and resetToEditable.
        binding.etName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })
        binding.etCardId.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })
    }

    /**
     * 加载认证信息
     */
    private fun loadAuthInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadVerifyStatusCoroutine()
        }
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton() {

        // Trimming here matches the trimming in onLazyClick, so the button is enabled only when
        // the submitted values would be non-empty.
        val name = binding.etName.text.toString()
        val hasName = !TextUtils.isEmpty(name.trim())

        val cardId = binding.etCardId.text.toString()
        val hasCardId = !TextUtils.isEmpty(cardId.trim())

        // 如果姓名和身份证同时不为空，则启用提交按钮
        if (hasName && hasCardId) {
            binding.btnSubmit.alpha = 1.0f
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.alpha = 0.7f
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * 显示已认证状态信息
     */
    private fun showVerifiedState() {

        binding.etName.setText(SpHelper.getPrefs().get("user_real_name", "") as String)
        binding.etCardId.setText(SpHelper.getPrefs().get("user_card_id", "") as String)
        // resetToEditable makes llBottom visible again.
        binding.llBottom.visibility = View.GONE

        // 禁用输入框编辑功能
        binding.etName.isFocusable = false
        binding.etName.isFocusableInTouchMode = false
        binding.etCardId.isFocusable = false
        binding.etCardId.isFocusableInTouchMode = false
    }

    /**
     * 重置为可编辑状态
     */
    private fun resetToEditable() {
        // 清空并启用输入框
        binding.etName.setText("")
        // setText("") above fires the watchers, which disables the submit button until both fields
        // are filled again.
        binding.etName.isFocusable = true
        binding.etName.isFocusableInTouchMode = true

        binding.etCardId.setText("")
        binding.etCardId.isFocusable = true
        binding.etCardId.isFocusableInTouchMode = true

        binding.llBottom.visibility = View.VISIBLE
    }

    /**
     * 加载认证引导
     */
    private suspend fun checkVerifyGuide() {
        // Moves the request to IO itself, because callers invoke it from Main: from initView's
        // launch and from inside withContext(Main) in loadVerifyStatusCoroutine.
        val apiResponse = withContext(Dispatchers.IO) {
            vm.verifyGuide(SpHelper.getPrefs().get("user_token", "") as String)
        }
        // On failure nothing is changed here, so the guide view keeps its current visibility.
        if (apiResponse.isSuccess()) {
            withContext(Dispatchers.Main) {
                binding.tvVerifyGuide.visibility = View.VISIBLE
                // Assigning flags replaces every existing paint flag, which also clears
                // anti-aliasing; the next line turns it back on.
                binding.tvVerifyGuide.paint.flags = Paint.UNDERLINE_TEXT_FLAG    //下划线
                binding.tvVerifyGuide.paint.isAntiAlias = true  //抗锯齿
                val guide = apiResponse.data
                val url = guide?.url
                binding.tvVerifyGuide.text = guide?.text
                binding.tvVerifyGuide.setOnClickListener {
                    // If the response carried no url, the click does nothing.
                    url?.let { WebActivity.start(this@VerifyActivity, it) }
                }
            }
        }
    }

    override fun initEvent() {
        // The activity is the listener, and onLazyClick handles the submit id.
        binding.btnSubmit.setOnClickListener(this)
        // 设置输入框监听
        watchInputs()

        // 设置返回按钮点击事件
        binding.titleBar.setOnTitleBarClickListener(object :TitleBarClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })
        // 设置修改实名点击事件
        binding.tvChangeRealname.setOnClickCallBack(object : AutoLinkStyleTextView.AutoLinkClickListener{
            // The link index is ignored. Any link clears and unlocks both fields and shows the
            // bottom area.
            override fun onLinkClick(index: Int) {
                binding.tvChangeRealname.visibility = View.GONE
                resetToEditable()
            }
        })

        // 加载认证信息
        loadAuthInfo()
    }

    override fun initView() {
        // setText fires the watchers, so the submit button state matches the restored text.
        binding.etName.setText(SpHelper.getPrefs().get("user_real_name", "") as String)
        binding.etCardId.setText(SpHelper.getPrefs().get("user_card_id", "") as String)

        // 根据认证状态设置界面
        val userVerify = SpHelper.getPrefs().get("user_verify", false) as Boolean
        if (userVerify) {
            showVerifiedState()
        } else {
            // Launched on lifecycleScope's default main dispatcher; checkVerifyGuide moves its
            // network call to IO.
            lifecycleScope.launch {
                checkVerifyGuide()
            }
        }

        // 加载提示文字和背景图片
        val userAuthTip = SpHelper.getPrefs().get("user_auth_tip", "") as String
        val userAuthTipImage = SpHelper.getPrefs().get("user_auth_tip_image", "") as String
        // Empty preference values leave the layout's own text and image in place.
        if (userAuthTip.isNotEmpty()) {
            binding.tvTip.text = userAuthTip
        }
        if (userAuthTipImage.isNotEmpty()) {
            // The bundled background is shown while loading and kept if the load fails.
            Glide.with(this)
                .load(userAuthTipImage)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.img_fact_name_bg)
                .error(R.drawable.img_fact_name_bg)
                .into(binding.ivTipImage)
        }
    }

    override fun getViewBinding(): ActivityVerifyBinding {
        return ActivityVerifyBinding.inflate(layoutInflater)
    }

    override fun onLazyClick(v: View?) {
        // A null view or any other id is ignored.
        when (v?.id) {
            R.id.btn_submit -> {
                val realName = binding.etName.text.toString().trim()
                val cardId = binding.etCardId.text.toString().trim()
                doFactName(realName, cardId)
            }
        }
    }

    private suspend fun loadVerifyStatusCoroutine() {
        val map: HashMap<String, String> = HashMap()

        map["token"] = SpHelper.getInstance().get("user_token", "") as String
        loadingLiveData.postValue(true)
        val result = vm.loadVerifyStatus(map)
        loadingLiveData.postValue(false)
        withContext(Dispatchers.Main) {
            // The result only controls tvChangeRealname. It becomes visible only for status
            // 20181222 with modify_authname equal to 1, and every other case hides it.
            when (result.status) {
                1 -> {
                    binding.tvChangeRealname.visibility = View.GONE
                }
                // this status carries the anti-indulgence details
                20181222 -> {
                    if (result.data?.modify_authname == 1) {
                        // checkVerifyGuide suspends, so the link is shown only after the guide
                        // request has finished.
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
