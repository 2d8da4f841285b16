/*
 * Shows an order-failure message read from the fragment arguments that newInstance packs, and
 * offers three ways out. The acknowledge button only dismisses. The refund button dismisses and
 * posts the trade number on the LiveEventBus channel that matches the stored caller name. The
 * wallet link logs a statistics event, dismisses and opens MyWalletActivity. initView reads every
 * argument back by key, so the dialog has to be created through newInstance.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mobstat.StatService
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.stat.AnalyticsEvents
import com.quamedex.zhw.lite.model.OrderFailContent
import com.quamedex.zhw.lite.ui.wallet.MyWalletActivity
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderFailDialog : BaseDialogFragment() {


    companion object {
        /**
         * Stores the message, trade number and caller name under the keys "data", "tradeno" and
         * "from", which initView reads back, so the keys on both sides must match.
         */
        fun newInstance(content: OrderFailContent): OrderFailDialog {
            val data = Bundle()
            data.putString("data", content.data)
            data.putString("tradeno", content.tradeNo)
            data.putString("from", content.from)
            val dialog = OrderFailDialog()
            dialog.arguments = data
            return dialog

        }
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_order_fail
    }



    /**
     * Makes the window full width and content height, centres it and lets a touch outside cancel
     * it; the non-null assertions require the dialog to exist already.
     */
    override fun setupWindow() {
        val window = dialog!!.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)

        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_error_msg).text =
            arguments?.get("data") as String

        val tradeNo = arguments?.get("tradeno") as String
        // An empty trade number hides the refund button, so the refund handler below can only run
        // when a trade number was passed.
        if (tradeNo.isEmpty()) {
            requireView().findViewById<TextView>(R.id.btn_refundment).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.btn_know).setOnClickListener {
            // Dismissal is guarded by isShowing so a repeated tap does not dismiss an already
            // hidden dialog.
            if (dialog?.isShowing!!) {
                dismiss()

            }

        }
        requireView().findViewById<TextView>(R.id.btn_refundment).setOnClickListener {
            if (dialog?.isShowing!!) {
                dismiss()
                val from = arguments?.get("from") as String
                // Only these three caller names post anything; for example "SearchActivity" sends
                // the trade number to "order_refund_in_search". Any other value just dismisses.
                when (from) {
                    "OrderListActivity" -> {
                        LiveEventBus.get<String>("order_refund_in_order_list")
                            .post(arguments?.get("tradeno") as String)
                    }
                    "SearchActivity" -> {
                        LiveEventBus.get<String>("order_refund_in_search")
                            .post(arguments?.get("tradeno") as String)
                    }
                    "MainActivity" -> {
                        LiveEventBus.get<String>("order_refund_in_main")
                            .post(arguments?.get("tradeno") as String)
                    }
                }
            }

        }

        requireView().findViewById<AutoLinkStyleTextView>(R.id.tv_money_package)
            .setOnClickCallBack(object : AutoLinkStyleTextView.OnClickCallBack {
                override fun onClick(index: Int) {

                    // The event is logged with the fixed label "success" on every tap of the link,
                    // before the dialog closes.
                    StatService.onEvent(
                        context,
                        AnalyticsEvents.events.moneyPackage(),
                        "success"
                    )

                    if (dialog?.isShowing!!) {
                        dismiss()
                    }
                    // The start goes through appContext, which is not an Activity, so Android
                    // needs FLAG_ACTIVITY_NEW_TASK for it to launch.
                    appContext.startActivity(
                        Intent(context, MyWalletActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )

                }
            })

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
