/*
 * Hosts the settings screen, where tapping an account, payment, policy, update or exit row either
 * opens another screen or shows a dialog. Row clicks arrive through onLazyClick, which dispatches
 * on the view id. Most choices are read from CommonUtils.getUserConfig() at click time, and
 * onResume re-reads the phone, verification and quick-pay values so that changes made on screens
 * it launched show up on return. Network work goes through SettingVM, with loadingLiveData
 * switched on before each request and off when the result arrives.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivitySettingBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.personinfo.AccountDeleteDialog
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeDetailDialog
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeYoungActivity
import com.quamedex.zhw.lite.ui.personinfo.BindPhoneActivity
import com.quamedex.zhw.lite.ui.personinfo.LoginOutDialog
import com.quamedex.zhw.lite.ui.personinfo.ModifyPayPasswordActivity
import com.quamedex.zhw.lite.ui.personinfo.ModifyPhoneActivity
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import com.quamedex.zhw.lite.ui.personinfo.PersonInfoActivity
import com.quamedex.zhw.lite.ui.personinfo.PrivacyActivity
import com.quamedex.zhw.lite.ui.personinfo.RealNameNoticeDialog
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity
import com.quamedex.zhw.lite.ui.personinfo.SetPayPasswordActivity
import com.quamedex.zhw.lite.util.PhoneValidator
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Receives its layout from getViewBinding and gets its setup split between initEvent and initView,
 * both of which are called by the base class.
 */
class SettingActivity : BaseAppCompatActivity<ActivitySettingBinding>(),
    OnLazyClickListener {
    val vm by viewModels<SettingVM>()
    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })

        val curYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.tvCopyright.text = "CopyRight@" + curYear
        binding.tvVersion.text = "v1.4.5"

        // Each path posted under "index_install_apk" is kept in apkPath and handed to
        // CommonUtils.installApk; the observer is tied to this activity's lifecycle.
        LiveEventBus.get("index_install_apk", String::class.java)
            .observe(this, Observer {
                apkPath = it
                CommonUtils.installApk(this@SettingActivity, it)
            })
        // Every listed row routes its clicks to onLazyClick; the !! means each id must exist in
        // this activity's layout.
        listOf(R.id.rl_person_info, R.id.rl_phone, R.id.rl_verify, R.id.rl_anti_indulge_young, R.id.rl_quick_pay,
            R.id.rl_pay_password, R.id.rl_policy, R.id.rl_check_version, R.id.tv_exit, R.id.rl_delete_account,
            R.id.rl_anti_indulge, R.id.rl_ali_pay_bind).forEach { findViewById<View>(it)!!.setOnClickListener(this) }
    }

    override fun initView() {


        // The minor-protection row is shown only when the stored "anti_indulge_young_show" equals
        // 1, and a missing key reads as 0, which hides it.
        if (CommonUtils.getUserConfig().get("anti_indulge_young_show", 0) as Int == 1){
            binding.rlAntiIndulgeYoung.visibility = View.VISIBLE
        }else{
            binding.rlAntiIndulgeYoung.visibility = View.GONE
        }

    }

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onLazyClick(v: View?) {
        when (v?.id) {
            R.id.rl_person_info -> {
                EventTracker.track("zhwlitesetpersonal")
                startActivity(Intent(this@SettingActivity, PersonInfoActivity::class.java))

            }

            R.id.rl_phone -> {
                val phone = CommonUtils.getUserConfig().get("user_phone", "") as String
                // An empty stored phone means none is bound, so the tap opens binding instead of
                // modification.
                if (phone.isEmpty()) {
                    startActivity(Intent(this@SettingActivity, BindPhoneActivity::class.java))
                } else {
                    EventTracker.track("zhwlitesetphone")
                    startActivity(Intent(this@SettingActivity, ModifyPhoneActivity::class.java))
                }

            }

            R.id.rl_verify -> {
                EventTracker.track("zhwlitesetrealname")
                val verify = CommonUtils.getUserConfig().get("user_verify", false) as Boolean
                // Unverified users get the notice dialog, while verified users go straight to the
                // verification screen.
                if (!verify) {
                    RealNameNoticeDialog.newInstance().showDialog(supportFragmentManager)
                } else {
                    startActivity(Intent(this@SettingActivity, RealNameVerifyActivity::class.java))
                }
            }
            R.id.rl_anti_indulge_young -> {
                startActivity(Intent(this@SettingActivity, AntiIndulgeYoungActivity::class.java))
            }
            R.id.rl_quick_pay -> {
                handlePayPasswordClick(true)  // 快速支付
            }

            R.id.rl_pay_password -> {
                handlePayPasswordClick(false) // 修改支付密码
            }

            R.id.rl_policy -> {
                startActivity(Intent(this@SettingActivity, PrivacyActivity::class.java))
            }

            R.id.rl_check_version -> {
                checkAppUpdate()
            }

            R.id.tv_exit -> {
                LoginOutDialog.create().showDialog(supportFragmentManager)
            }

            R.id.rl_delete_account -> {
                AccountDeleteDialog.create().showDialog(supportFragmentManager)
            }

            R.id.rl_anti_indulge -> {
                AntiIndulgeDetailDialog.newInstance().showDialog(supportFragmentManager)
            }
            R.id.rl_ali_pay_bind -> {
                vm.navigateToAlipayBinding(this)
            }
        }

    }


    /**
     * Requests the latest version info from the server on the lifecycle scope and offers
     * AppUpdateDialog only for a newer build.
     */
    private fun checkAppUpdate() {

        EventTracker.track("zhwlitesetversion")

        lifecycleScope.launch {
            loadingLiveData.postValue(true)
            val token = App.getMemoryCacheVO().userToken
            val result = vm.suspendCheckUpdate(token)
            loadingLiveData.postValue(false)
            // A failed call, null data, a version_code that is not above 145, or a finishing
            // activity all end in the same "latest version" toast. For example, 146 on a live
            // screen opens the dialog, and 145 shows the toast.
            if (result.isSuccess) {
                result.data?.let { appVersionVO ->
                    if (appVersionVO.version_code > 145 && !this@SettingActivity.isFinishing) {
                        AppUpdateDialog.newInstance(appVersionVO)
                            .showDialog(this@SettingActivity.supportFragmentManager)
                    } else
                        CommonUtils.showToast("最新版本，无需更新")
                } ?: let {
                    CommonUtils.showToast("最新版本，无需更新")
                }
            } else {
                CommonUtils.showToast("最新版本，无需更新")
            }
        }
    }

    private var apkPath: String? = null


    /**
     * Reloaded from config on each pay-password tap, so a password set on SetPayPasswordActivity
     * is seen on the next tap.
     */
    var hasPayPassword = false   //是否设置了支付密码



    /**
     * Routes users without a pay password to SetPayPasswordActivity whichever row they tapped.
     * Users with one go to the modify screen for the password row, or to a password prompt that
     * toggles quick pay for the quick-pay row.
     */
    private fun handlePayPasswordClick(isQuickPay: Boolean) {
        EventTracker.track("zhwlitesetpaypass")
        hasPayPassword = CommonUtils.getUserConfig().get("user_has_pay_password", false) as Boolean
        if (hasPayPassword) {
            if (isQuickPay) {
                EventTracker.track("zhwlitesetnopass")
                val pwdDialog = PayPasswordDialog.newInstance(getStringRes(R.string.dialog_pay_password_title))
                pwdDialog.setPasswordListener(object : PayPasswordDialog.OnPasswordConfirmListener {
                    override fun onPasswordConfirmed(dialog: DialogFragment, pwd: String) {
                        // The request carries the switch state as it is at confirmation, with 1
                        // for checked and 0 for unchecked.
                        val quickPaySwitchStatus = if (binding.switchQuickPay.isChecked) 1 else 0
                        loadingLiveData.setValue(true)
                        val livedata = vm.quickPaySwitch(App.getMemoryCacheVO().userToken,quickPaySwitchStatus,pwd)
                        // The returned LiveData is observed with this activity as owner, and the
                        // loading indicator is cleared before the status is examined.
                        livedata.observe(this@SettingActivity){
                            loadingLiveData.setValue(false)
                            when(it?.status){
                                1->{
                                    // On success the server's new token replaces both the
                                    // in-memory token and the persisted "user_token".
                                    App.getMemoryCacheVO().userToken = CommonUtils.orDefault(it?.data?.token)
                                    CommonUtils.getUserConfig().put("user_token", CommonUtils.orDefault(it?.data?.token))
                                    // The stored flag is written as the opposite of the switch,
                                    // and the switch is then reloaded from it, so a checked switch
                                    // ends up unchecked and the reverse.
                                    CommonUtils.getUserConfig().put("user_has_quick_pay", !binding.switchQuickPay.isChecked)
                                    binding.switchQuickPay.isChecked = CommonUtils.getUserConfig().get("user_has_quick_pay", false) as Boolean
                                    dialog.dismiss()
                                    CommonUtils.showToast("免密切换成功")
                                }
                                // This status gets its own wrong-password toast and leaves the
                                // dialog open for another try, while any other non-1 status shows
                                // a general failure toast.
                                2019021101 -> {
                                    CommonUtils.showToast("支付密码不正确")

                                }
                                else->{
                                    CommonUtils.showToast("免密切换失败")
                                }
                            }
                        }
                    }


                })
                pwdDialog.showDialog(supportFragmentManager)
            } else {
                startActivity(Intent(this@SettingActivity, ModifyPayPasswordActivity::class.java))
            }
        } else {
            startActivity(Intent(this@SettingActivity, SetPayPasswordActivity::class.java))
        }

    }


    /**
     * Runs on every return to the screen, so edits made in the launched phone, verification or
     * quick-pay flows are reflected here.
     */
    override fun onResume() {
        super.onResume()
        val phone = CommonUtils.getUserConfig().get("user_phone", "") as String
        binding.tvPhone.text = PhoneValidator.maskPhone(phone)

        binding.switchQuickPay.isChecked = CommonUtils.getUserConfig().get("user_has_quick_pay", false) as Boolean

        val verify = CommonUtils.getUserConfig().get("user_verify", false) as Boolean
        val verifyStr = if (verify) "已认证" else "未认证"

        binding.tvVerify.text = verifyStr
    }
}
