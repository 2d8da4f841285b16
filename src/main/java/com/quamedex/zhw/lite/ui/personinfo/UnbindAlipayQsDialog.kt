/*
 * Shows a centered confirmation dialog for unbinding the Alipay account passed in its arguments.
 * Cancel only dismisses it. Confirm shows loading and sends the unbind request with the user
 * token. A success clears the stored account and finishes the host activity, and a failure shows
 * the server message.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogUnbindQsBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.ApiResponse

class UnbindAlipayQsDialog : BaseDialogFragment<DialogUnbindQsBinding>() {

    companion object {
        /**
         * Use this factory so that the account is in the arguments bundle that initView reads.
         */
        fun newInstance(account: String): UnbindAlipayQsDialog {
            val ret = UnbindAlipayQsDialog()
            val b = Bundle()
            b.putString("account", account)
            ret.arguments = b
            return ret
        }
    }

    val viewModel by viewModels<BindAlipayVM>()

    override fun initView() {
        // Arguments must be set, or the non-null assertion throws. A missing key yields an empty
        // account.
        val account = arguments?.getString("account", "")!!
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnUnbind.setOnClickListener { onConfirmClick(account, it) }
    }

    override fun initData() {
        // The assertion requires the dialog to already exist when initData runs.
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUnbindQsBinding =
        DialogUnbindQsBinding.inflate(inflater, container, false)

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onConfirmClick(alipayAccount: String, view: View) {
        // Loading is turned on before the request and turned off only in onUnbindResponse.
        loadingLiveData.value = true
        viewModel.requestUnbindAccount(App.instance.userToken, alipayAccount)
            .observe(this, this::onUnbindResponse)
    }

    private fun onUnbindResponse(response: ApiResponse<*>) {
        loadingLiveData.value = false
        // Any status of 1 or more counts as success. For example, 1 or 2 unbind, and 0 shows the
        // error message.
        if (response.status >= 1) {
            dismissDialog()
            CommonUtils.showToast("解绑成功")
            if (CommonUtils.getUserConfig().contains("user_alipay_account")) {
                CommonUtils.getUserConfig().remove("user_alipay_account")
            }
            // Closes the hosting activity as well as this dialog.
            activity?.finish()
        } else {
            CommonUtils.showToast(response.message)
        }
    }

}
