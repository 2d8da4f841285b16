/*
 * When PayPasswordDialog reports a confirmed password, this closes that dialog, stores the
 * password on the OrderDialogNewActivity it was built with, and then calls launchAddOrder on it.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.fragment.app.DialogFragment
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog

/**
 * 支付密码输入完成：记下密码后下单
 */
class PayPasswordListener(
    private val activity: OrderDialogNewActivity
) : PayPasswordDialog.OnPasswordConfirmListener {

    override fun onPasswordConfirmed(dialog: DialogFragment, pwd: String) {
        // launchAddOrder reads payPassword, so it is stored first.
        dialog.dismiss()
        activity.payPassword = pwd
        activity.launchAddOrder()
    }
}
