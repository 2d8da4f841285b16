/*
 * A non-cancelable help dialog whose text view acts as the button. When shfs is 3 the dialog pages
 * through three help images, fading each one out and the next one in, and the text view's tag
 * tracks the current page. Any other shfs hands the first click to ShowHintCoroutine. The fragment
 * is its own MainScope, so its coroutines run on the main thread until onDestroy cancels them.
 * newInstance must supply shfs, because initView and onClick both read it from the arguments.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.animateAlpha
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OrderDetailSHHelpDialog: BaseDialogFragment(), View.OnClickListener, CoroutineScope by MainScope() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_order_detail_sh_help
    }

    override fun initView() {
        val tvHint = requireView().findViewById<TextView>(R.id.tv_hint)
        tvHint.setOnClickListener(this)
        // With no arguments this is null, and a missing key reads as 0, so either case takes the
        // non-3 branch.
        var shfs = arguments?.getInt("shfs")
        if (shfs != 3) {
            requireView().findViewById<ImageView>(R.id.iv_hint).setImageResource(R.drawable.img_mw_help1)
        } else {
            // Tag 1 marks the first of the three pages, while the other branch leaves the tag
            // null.
            tvHint.tag = 1
            requireView().findViewById<ImageView>(R.id.iv_hint).setImageResource(R.drawable.img_sh_help1)
        }
    }

    override fun setupWindow() {
        val dialogWindow: Window = dialog!!.window!!
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogWindow.setGravity(Gravity.CENTER)
        // Together with the next line, this blocks both the back key and outside touches, so only
        // dismiss() closes the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_hint -> {
                val tvHint = requireView().findViewById<TextView>(R.id.tv_hint)
                // After the third page, the text is set to this label, so the next click closes
                // the dialog.
                if (tvHint.text == "我知道了") {
                    dismiss()
                } else {
                    var shfs = arguments?.getInt("shfs")
                    if (shfs != 3) {
                        launch(block = ShowHintCoroutine(this@OrderDetailSHHelpDialog))
                    } else {
                        // the tag holds the help page currently shown
                        launch {
                            var tvHint = requireView().findViewById<TextView>(R.id.tv_hint)
                            // Each click advances one page. Tag 1 shows image 2 and sets tag 2,
                            // and tag 2 shows image 3, sets tag 3 and switches the label, while
                            // tag 3 does nothing.
                            if (tvHint.tag == 1) {
                                // Awaiting right away keeps the image swap from running until the
                                // fade-out block returns.
                                async {
                                    requireView().findViewById<ImageView>(R.id.iv_hint).animateAlpha(1f, 0f)
                                }.await()
                                requireView().findViewById<ImageView>(R.id.iv_hint).setImageResource(R.drawable.img_sh_help2)
                                async {
                                    requireView().findViewById<ImageView>(R.id.iv_hint).animateAlpha(0f, 1f)
                                }.await()
                                tvHint.tag = 2
                            } else if (tvHint.tag == 2) {
                                async {
                                    requireView().findViewById<ImageView>(R.id.iv_hint).animateAlpha(1f, 0f)
                                }.await()
                                requireView().findViewById<ImageView>(R.id.iv_hint).setImageResource(R.drawable.img_sh_help3)
                                async {
                                    requireView().findViewById<ImageView>(R.id.iv_hint).animateAlpha(0f, 1f)
                                }.await()
                                tvHint.tag = 3
                                tvHint.text = "我知道了"
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels the coroutines launched from this scope, so no page step keeps running once the
        // fragment is destroyed.
        cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Stores shfs in the arguments, which initView and onClick read back under the same key.
         */
        fun newInstance(shfs: Int): OrderDetailSHHelpDialog {
            val args = Bundle()
            args.putInt("shfs", shfs)
            val fragment = OrderDetailSHHelpDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
