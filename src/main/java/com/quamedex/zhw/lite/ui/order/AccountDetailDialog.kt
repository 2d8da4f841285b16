/*
 * Shows a loading dialog that fetches renter details and then opens either the detail screen or
 * the order screen. initView reads the arguments written by newInstance and checks login, unless
 * the skip flag bypasses that check. It runs the request on the IO dispatcher through the view
 * model. It dismisses itself before navigating or toasting the failure message. initData sizes the
 * window to wrap its content and keeps it open on outside touches.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogLoadingBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.detail.RentDetailActivity
import com.quamedex.zhw.lite.vo.SearchRecordVO
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountDetailDialog : BaseDialogFragment<DialogLoadingBinding>() {
    val viewModel by viewModels<AccountDetailDialogVM>()

    companion object Factory {

        // This factory is the only place that fills the argument keys initView reads, so the
        // dialog should be built through it.
        fun newInstance(
            id: String,
            orderId: String = "",
            pageSource: String,
            extraParam: String? = null,
            diamondId: Int = 0,
            searchRecordVO: SearchRecordVO = SearchRecordVO(),
            isSkipDetail: Boolean
        ) = AccountDetailDialog().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putString("orderId", orderId)
                putString("pageFrom", pageSource)
                putString("_f_bd_hc2_", extraParam)
                putInt("diamondId", diamondId)
                putSerializable("searchRecord", searchRecordVO)
                putBoolean("isSkipDetail", isSkipDetail)
            }
        }
    }


    override fun initView() {
        // The hard casts throw if the dialog was created without these arguments.
        val isSkipDetail = arguments?.get("isSkipDetail") as Boolean
        val pageFrom = arguments?.get("pageFrom") as String
        // When isSkipDetail is true, the request goes ahead even for a logged-out user.
        if (isSkipDetail || isLoggedIn()) {
            // Tying the coroutine to viewLifecycleOwner cancels the fetch if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The id argument is non-null-asserted, so a missing id fails before the request
                // is sent.
                val params = hashMapOf(
                    "token" to App.instance().userToken,
                    "uid" to CommonUtils.userConfig.get("user_id", "") as String,
                    "id" to arguments?.getString("id")!!,
                    "version" to "145"
                ).apply {
                    // The extra parameter is sent only when it was supplied. With the default
                    // null, the key is left out entirely.
                    arguments?.getString("_f_bd_hc2_")?.let { put("_f_bd_hc2_", it) }
                }
                val result = withContext(Dispatchers.IO) { viewModel.requestRenterDetail(params) }
                // The dialog is dismissed on both success and failure, before any navigation or
                // toast.
                dismissDialog()
                if (result.isSuccess) {
                    if (isSkipDetail) {
                        val intent =
                            Intent(hostContext, RentDetailActivity::class.java).apply {
                                putExtra(
                                    "diamondId",
                                    arguments?.getInt("diamondId") as Serializable?
                                )
                                putExtra(
                                    "renterDetailVO",
                                    result.data as Serializable?
                                )
                                putExtra(
                                    "searchRecord",
                                    arguments?.getSerializable("searchRecord")
                                )
                            }
                        startActivity(intent)
                    } else {
                        // The non-skip path opens the order screen and also passes the order id
                        // and page source.
                        val intent =
                            Intent(hostContext, PlaceOrderDialogActivity::class.java).apply {
                                putExtra(
                                    "RenterDetailVO",
                                    result.data as Serializable?
                                )
                                putExtra("OrderId", arguments?.getString("orderId"))
                                putExtra("PageFrom", pageFrom)
                                putExtra(
                                    "diamondId",
                                    arguments?.getInt("diamondId") as Serializable?
                                )
                                putExtra(
                                    "searchRecord",
                                    arguments?.getSerializable("searchRecord")
                                )
                            }
                        startActivity(intent)
                        // The popup animation must be set straight after startActivity to apply to
                        // this transition.
                        requireActivity().overridePendingTransition(
                            R.anim.anim_popup_in,
                            R.anim.anim_popup_out
                        )
                    }
                } else {
                    CommonUtils.showToast(result.message)
                }
            }
        } else {
            // A logged-out user without the skip flag is sent to login with the page source and
            // never reaches the request.
            dismissDialog()
            goLogin(pageFrom)
        }
    }

    override fun initData() {
        // These calls assume the dialog and its window already exist when initData runs.
        val window = dialog!!.window!!
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDialogStyle(): Int = R.style.TipDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoadingBinding = DialogLoadingBinding.inflate(inflater, container, false)


}
