/*
 * Shows the bound Alipay account passed in the "alipay_account" extra. Tapping the unbind text
 * opens UnbindAlipayQsDialog for that account, and the title bar's back action closes the screen.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityUnbindAlipayBinding
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

/**
 * 解绑支付宝
 */
class UnBindAlipayActivity : BaseAppCompatActivity<ActivityUnbindAlipayBinding>() {

    val vm: BindAlipayVM by viewModels()
    /**
     * Delegated to lazyStringExtra with the "alipay_account" key; the label and the dialog both
     * use this one value.
     */
    private val alipayAccount by lazyStringExtra("alipay_account")

    private fun showUnbindDialog(view: View) {
        // Each tap creates a new dialog instance and shows it on supportFragmentManager.
        UnbindAlipayQsDialog.newInstance(alipayAccount)
            .showDialog(supportFragmentManager)
    }

    override fun initEvent() {
        binding.tvAlipayAccount.text = alipayAccount
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.tvUnbind.setOnClickListener {
            showUnbindDialog(it)
        }
    }

    override fun getViewBinding(): ActivityUnbindAlipayBinding {
        return ActivityUnbindAlipayBinding.inflate(layoutInflater)
    }
}
