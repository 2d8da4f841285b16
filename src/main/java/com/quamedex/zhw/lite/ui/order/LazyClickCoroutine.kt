/*
 * Runs the first ordering step: a qualification check requested on the IO dispatcher, then a
 * branch on the returned status. Status 1 goes on to the face check or the account-health check.
 * Three other statuses open verification dialogs whose listeners continue the flow. The loading
 * flag brackets the whole sequence.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import com.quamedex.zhw.lite.util.SpHelper
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.ui.personinfo.VerifyActivity
import com.quamedex.zhw.lite.ui.personinfo.VerifyDialog
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OrderDialogNewActivity.handleLazyClick() {
    val activity = this
    var canModify = true
    (activity).loadingLiveData.value = true
    val factNameMap = HashMap<String, String>()
    factNameMap["token"] = token
    // The !! throws before any request is made if the renter detail or its id is null.
    factNameMap["hid"] = activity.renterVO.renterDetailVO?.id!!
    val placeOrderStep1FactName = withContext(Dispatchers.IO) {
        activity.orderVm.requestCheckUserFactName(factNameMap) // 认证资质检查
    }
    if (placeOrderStep1FactName.data?.status == 1) {
        // The stored threshold defaults to 0.0, and 0.0 switches off large-payment verification.
        var largeSwitch = SpHelper.getInstance()["user_pay_large_switch", 0.0] as Double
        val factMoney = BigDecimal(activity.binding.layoutOrder.tvFactMoney.text.toString()).toDouble()
        // With a threshold of 500.0 and an amount of 500.0 this is true; with a threshold of 0.0
        // it is false for any amount.
        val needVerify = largeSwitch != 0.0 && factMoney >= largeSwitch
        if (needVerify && (ToastUtil.isChannel("zhwlite") || ToastUtil.hasChannel("zhwlite"))) {
            // 大额支付且渠道匹配时才启动认证
            activity.placeOrderStep2CheckFace()
        } else {
            // Reached for amounts under the threshold, a zero threshold, or a non-matching
            // channel.
            activity.placeOrderStep2CheckAccountHealth()
        }
    } else if (placeOrderStep1FactName.data?.status == 20181220) {
        val verifyDialog = VerifyDialog.newInstance()
        verifyDialog.showDialog(activity.supportFragmentManager)
    } else if (placeOrderStep1FactName.data?.status == 20181221) {
        val verifyDialog = VerifyDialog.newInstance()
        // Only this branch attaches payListener; the dialog in the previous branch gets no
        // listener.
        verifyDialog.setListener(payListener)
        verifyDialog.showDialog(activity.supportFragmentManager)
    } else if (placeOrderStep1FactName.data?.status == 20181222) {
        // Only an explicit 0 disables modification; any other value, including null, leaves
        // canModify true.
        if (placeOrderStep1FactName.data?.modify_authname == 0) {
            canModify = false
        }
        // The activity is captured here because inside the listener object, this would refer to
        // the listener.
        val from = activity
        activity.supportFragmentManager.also {
            VerifyModifyDialog.newInstance(canModify, placeOrderStep1FactName.data?.message!!)
                .apply {
                    setListener(object : VerifyModifyDialog.OnConfirmListener {
                        override fun onConfirm() {
                            val intent = Intent(from, VerifyActivity::class.java)
                            from.startActivity(intent)
                        }
                    })
                }.showDialog(it)
        }
    }
    // Runs after every branch, including statuses that match none, while any dialog shown stays
    // open.
    activity.loadingLiveData.value = false
}
