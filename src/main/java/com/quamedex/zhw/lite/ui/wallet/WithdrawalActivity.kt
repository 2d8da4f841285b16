/*
 * Shows the withdrawal screen. On each resume it asks the view model for the user's withdrawal
 * options, fills the amount, account and fee texts from the answer, and keeps that answer in
 * typeVO for the click handler. A withdrawal click first checks the user's saved setup (isReady)
 * and an amount above zero. It then asks for the pay password in a dialog and hands the request
 * map to the view model. The view model posts a success dialog through successDialog, which the
 * activity shows once and then clears.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityWithdrawalBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import com.quamedex.zhw.lite.vo.WithdrawalTypeVO
import com.quamedex.zhw.lite.widget.MoneyInputFilter
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

/**
 * 提现: shows the withdrawable money and the Alipay account it goes to. A withdrawal needs a pay
 * password, real name, phone and Alipay account; missing ones are named and opened one by one.
 */
class WithdrawalActivity : BaseAppCompatActivity<ActivityWithdrawalBinding>(), OnLazyClickListener {
    private val vm by viewModels<WithdrawalVM>()
    /**
     * The last withdrawal options shown. This is null until the first answer arrives, and the
     * clicks that need it do nothing before then.
     */
    private var typeVO: WithdrawalTypeVO? = null

    override fun getViewBinding(): ActivityWithdrawalBinding =
        ActivityWithdrawalBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.ivClear.setOnClickListener(this)
        binding.tvAllWithdrawal.setOnClickListener(this)
        binding.tvHintHelp.setOnClickListener(this)
        binding.tvWithdrawal.setOnClickListener(this)
        binding.etMoneyWithdrawal.filters = arrayOf<InputFilter>(MoneyInputFilter(7, 2))
        vm.successDialog.observe(this) { dialog ->
            dialog ?: return@observe
            // The value is cleared before the dialog is shown, so an observer added again later,
            // for example after a rotation, does not get the same dialog a second time.
            vm.successDialog.value = null
            // Confirming the success dialog closes the withdrawal screen.
            dialog.onConfirmListener = { finish() }
            dialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * Reloaded on every resume, so what was set up on the way (pay password, Alipay ...) shows.
     */
    override fun onResume() {
        super.onResume()
        vm.fetchWithdrawalType(App.instance.userToken).observe(this) {
            // A failed answer only toasts its message. The screen keeps whatever an earlier answer
            // put there.
            if (it.isSuccess) {
                it.data?.let { vo -> showWithdrawalType(vo) }
            } else {
                CommonUtils.showToast(it.message)
            }
        }
    }

    private fun showWithdrawalType(vo: WithdrawalTypeVO) {
        typeVO = vo
        binding.tvCanWithdrawal.text = String.format("可提现金额%.2f元", vo.money)
        // Only the first entry of vo.list is used, both here and for the request's type. An empty
        // or null list shows 未绑定支付宝.
        binding.tvZfbAccount.text = vo.list?.firstOrNull()?.cardNum ?: "未绑定支付宝"
        // The quick-withdrawal row shows only when the switch value is exactly 1. Any other value,
        // null included, hides it.
        binding.llQuickDo.visibility = if (vo.zhwQuickWithdrawSwitch == 1) View.VISIBLE else View.GONE
        binding.switchQuick.text =
            "快速提现（手续费${vo.zhwQuickWithdrawFee}，${vo.zhwQuickWithdrawBegTime}-${vo.zhwQuickWithdrawEndTime}申请${vo.zhwQuickWithdrawHours}小时内到账）"
        // When setup is complete the hint shows the fee and hours. Otherwise it shows the view
        // model's tip, and tapping it then opens the next missing step.
        binding.tvHintHelp.text = if (isReady()) {
            "手续费${vo.withdrawFee}，${vo.zhw_general_withdraw_hours}小时内到账"
        } else {
            vm.getWithdrawalTips()
        }
    }

    /**
     * All four saved settings must hold: the pay password flag, the verified flag, a non-empty
     * phone and a non-empty Alipay account. If any one fails, the user is sent to set it up.
     */
    private fun isReady(): Boolean {
        val config = CommonUtils.userConfig
        return config["user_has_pay_password", false] as Boolean && config["user_verify", false] as Boolean &&
                (config["user_phone", ""] as String).isNotEmpty() && (config["user_alipay_account", ""] as String).isNotEmpty()
    }

    override fun onLazyClick(v: View?) {
        val vo = typeVO
        when (v?.id) {
            R.id.iv_clear -> binding.etMoneyWithdrawal.setText("")
            R.id.tv_all_withdrawal -> vo?.let { binding.etMoneyWithdrawal.setText(String.format("%.2f", it.money)) }
            R.id.tv_hint_help -> if (!isReady()) vm.redirectToNextStep(this)
            R.id.tv_withdrawal -> {
                // Before the options have loaded there is no account or fee to use, so the tap is
                // ignored.
                if (vo == null) return
                if (!isReady()) {
                    CommonUtils.showToast(vm.getWithdrawalTips())
                    vm.redirectToNextStep(this)
                    return
                }
                val money = binding.etMoneyWithdrawal.text.toString().trim()
                // Text that is empty or not a number counts as 0.0, so "", "abc" and "0" all get
                // the same toast.
                if ((money.toDoubleOrNull() ?: 0.0) <= 0.0) {
                    CommonUtils.showToast("请输入提现金额")
                    return
                }
                // A withdrawal is quick only if the server turns the feature on and the user
                // checked the switch. A checked switch with the feature off is sent as a normal
                // withdrawal.
                val isQuick = vo.zhwQuickWithdrawSwitch == 1 && binding.switchQuick.isChecked
                // The quick hours arrive as text: "2" gives 2, while null or "2h" gives 0. The
                // normal hours are used as they are.
                val hours = if (isQuick) vo.zhwQuickWithdrawHours?.toIntOrNull() ?: 0 else vo.zhw_general_withdraw_hours
                PayPasswordDialog.newInstance(getString(R.string.dialog_pay_password_title)).apply {
                    setPasswordListener(object : PayPasswordDialog.OnPasswordConfirmListener {
                        override fun onPasswordConfirmed(dialog: DialogFragment, pwd: String) {
                            dialog.dismiss()
                            // The amount is sent as the trimmed text the user typed, not as the
                            // parsed number.
                            val params = hashMapOf<String, Any>(
                                "token" to App.instance.userToken,
                                "money" to money,
                                "type" to (vo.list?.firstOrNull()?.type ?: ""),
                                "payPass" to pwd,
                                "is_quick" to if (isQuick) 1 else 0
                            )
                            vm.doWithdrawal(params, hours, isQuick)
                        }
                    })
                }.showDialog(supportFragmentManager)
            }
        }
    }
}
