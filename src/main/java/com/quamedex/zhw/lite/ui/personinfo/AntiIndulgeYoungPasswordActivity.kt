/*
 * The "type" extra picks the flow. Reset starts on the SMS page and every other type on the first
 * password page; open and close relabel that page as a password entry. Each field reacts as soon
 * as it holds four characters, through onFilled: the SMS code is checked, the first password
 * either switches youth mode directly (open, close) or moves on to the confirm page, and a
 * matching confirmation sets the password, with or without turning youth mode on. onSwitched ends
 * every such request.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityAntiIndulgeYoungPasswordBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.lazyIntExtra
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.widget.SimpleTextWatcher
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The youth-mode password, four digits, on three pages: the SMS code (reset only), the password,
 * and the password again (when it is set). Each page goes on as soon as its four digits are in.
 */
class AntiIndulgeYoungPasswordActivity : BaseAppCompatActivity<ActivityAntiIndulgeYoungPasswordBinding>(),
    OnLazyClickListener {

    companion object {
        const val TYPE_SET = 0      // set a password and turn youth mode on
        const val TYPE_OPEN = 1     // enter the password to turn youth mode on
        const val TYPE_CLOSE = 2    // enter the password to turn youth mode off
        const val TYPE_RESET = 3    // SMS code, then a new password

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, AntiIndulgeYoungPasswordActivity::class.java).putExtra("type", type))
        }
    }

    private val vm by viewModels<AntiIndulgeYoungPasswordVM>()
    private val type by lazyIntExtra("type")
    private val token get() = App.instance.userToken
    /**
     * Index 0 is the SMS page, and 1 and 2 are the containers of the two password fields; showPage
     * makes exactly one of them visible.
     */
    private val pages by lazy { listOf(binding.llCheckPhone, binding.etPwd.parent as View, binding.etPwd2.parent as View) }

    override fun getViewBinding(): ActivityAntiIndulgeYoungPasswordBinding =
        ActivityAntiIndulgeYoungPasswordBinding.inflate(layoutInflater)

    override fun initView() {
        showPage(if (type == TYPE_RESET) 0 else 1)
        if (type == TYPE_OPEN || type == TYPE_CLOSE) {
            binding.tvSetNumberPwd.text = "输入密码"
            binding.tvSetNumberPwdTips.text = if (type == TYPE_OPEN) "输入青少年模式密码，开启青少年模式" else "输入青少年模式密码，关闭青少年模式"
        }
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.btnGetCode.setOnClickListener(this)
        // A status of 1 moves on to the new-password page; any other status toasts the server
        // message and stays on the SMS page.
        binding.etPhonePwd.addTextChangedListener(onFilled { code ->
            vm.checkSmsCode(code, token).observe(this) { if (it.status == 1) showPage(1) else CommonUtils.showToast(it.message) }
        })
        binding.etPwd.addTextChangedListener(onFilled { pwd ->
            when (type) {
                // 1 asks the server to turn youth mode on and 0 to turn it off; the typed password
                // is sent as it is.
                TYPE_OPEN -> vm.switchAntiIndulgeYoungByUid(pwd, 1, token).observe(this) { onSwitched(it, true) }
                TYPE_CLOSE -> vm.switchAntiIndulgeYoungByUid(pwd, 0, token).observe(this) { onSwitched(it, false) }
                else -> showPage(2)
            }
        })
        // A mismatch clears only the confirm field, so the first password stays for another try. A
        // match sets the password with the mode on for TYPE_SET, and otherwise (reset) only
        // changes the password.
        binding.etPwd2.addTextChangedListener(onFilled { pwd ->
            if (pwd != binding.etPwd.text.toString()) {
                CommonUtils.showToast("两次输入的密码不一致")
                binding.etPwd2.setText("")
            } else if (type == TYPE_SET) {
                vm.setMmAndSwitchAntiIndulgeYoung(pwd, 1, token).observe(this) { onSwitched(it, true) }
            } else {
                vm.setMmAntiIndulgeYoung(pwd, token).observe(this) { onSwitched(it, null) }
            }
        })
    }

    override fun onLazyClick(v: View?) {
        if (v?.id == R.id.btn_get_code) {
            vm.getSmsCode(token).observe(this) { CommonUtils.showToast(if (it.status == 1) "验证码发送成功" else it.message) }
        }
    }

    private fun showPage(index: Int) {
        pages.forEachIndexed { i, page -> page.visibility = if (i == index) View.VISIBLE else View.GONE }
    }

    private fun onFilled(block: (String) -> Unit) = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Only a length of exactly 4 calls the block: "123" does nothing, and "1234" passes
            // "1234".
            if (s?.length == 4) block(s.toString())
        }
    }

    /**
     * open is the youth-mode state the request set, or null where only the password changed.
     */
    private fun onSwitched(response: ApiResponse<*>, open: Boolean?) {
        // On failure both password fields are cleared, which does not fire their watchers because
        // the length is 0, and the first password page is shown again.
        if (response.status != 1) {
            CommonUtils.showToast(response.message)
            binding.etPwd.setText("")
            binding.etPwd2.setText("")
            showPage(1)
            return
        }
        CommonUtils.showToast(if (open == null) "密码设置成功" else if (open) "青少年模式已开启" else "青少年模式已关闭")
        // Only an open or close result is posted on "inti_indulge_switch"; a plain password change
        // posts nothing.
        open?.let { LiveEventBus.get<Boolean>("inti_indulge_switch").post(it) }
        finish()
    }
}
