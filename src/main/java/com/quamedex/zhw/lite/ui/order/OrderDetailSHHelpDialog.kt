/*
 * Shows a non-cancelable help dialog whose content is picked by the shfs argument. When shfs is 3,
 * it becomes a three-page walkthrough. Each click on the text button fades the image out, swaps
 * the drawable and fades it back in. The current page number is kept in the button's tag. On page
 * 3 the button label changes, and the next click dismisses the dialog. Any other shfs shows one
 * image, and a click hands control to ShowHintCoroutine.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.ext.AlphaAnimator
import com.noober.background.view.BLTextView
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OrderDetailSHHelpDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Stores shfs in the arguments bundle, so it survives fragment re-creation; initView and
         * onClick read it back, and only the value 3 selects the multi-page flow.
         */
        fun newInstance(shfs: Int): OrderDetailSHHelpDialog {
            val bundle = Bundle()
            bundle.putInt("shfs", shfs)
            val dialog = OrderDetailSHHelpDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_order_detail_sh_help
    }

    override fun getThemeStyle(): Int {
        return R.style.popup_dialog_style
    }

    /**
     * The tag page counter starts at 1 only for shfs 3; for other values the tag stays unset, and
     * onClick never reads it on that path.
     */
    override fun initView() {
        requireView().findViewById<BLTextView>(R.id.tv_hint).setOnClickListener(this)
        // With no arguments, getInt here yields null, and with a missing key it yields 0; both
        // fall to the else branch.
        when (arguments?.getInt("shfs")) {
            3 -> {
                requireView().findViewById<BLTextView>(R.id.tv_hint).tag = 1
                requireView().findViewById<ImageView>(R.id.iv_hint)
                    .setImageResource(R.drawable.img_sh_help1)
            }

            else -> {
                requireView().findViewById<ImageView>(R.id.iv_hint)
                    .setImageResource(R.drawable.img_mw_help1)
            }
        }
    }

    override fun initWindow() {
        // These non-null assertions throw if the fragment has no dialog or window, so this must
        // run after the dialog exists.
        val window = dialog!!.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)

        // Together these stop back presses and outside taps from closing the dialog, leaving
        // button clicks to drive it.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_hint -> {
                // The label, not the tag, ends the flow: moving to page 3 switches the text, so
                // the next click reaches this dismiss.
                if (requireView().findViewById<BLTextView>(R.id.tv_hint).text == "我知道了") {
                    dismiss()
                } else {
                    when (arguments?.getInt("shfs")) {
                        3 -> {
                            // Launching in the view lifecycle scope cancels the running fades when
                            // the dialog's view is destroyed.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // the hint's tag holds the number of the help page currently shown
                                when (requireView().findViewById<BLTextView>(R.id.tv_hint).tag) {
                                    // Each await finishes one step before the next starts. For
                                    // page 1 to 2 the order is: fade out, set help2, fade in, then
                                    // tag = 2.
                                    1 -> {
                                        async {
                                            requireView().findViewById<ImageView>(R.id.iv_hint)
                                                .AlphaAnimator(1.0f, 0.0f)
                                        }.await()
                                        requireView().findViewById<ImageView>(R.id.iv_hint)
                                            .setImageResource(R.drawable.img_sh_help2)
                                        async {
                                            requireView().findViewById<ImageView>(R.id.iv_hint)
                                                .AlphaAnimator(0.0f, 1.0f)
                                        }.await()
                                        requireView().findViewById<BLTextView>(R.id.tv_hint).tag = 2
                                    }

                                    // Reaching page 3 also changes the label, so no branch for tag
                                    // 3 is needed; the label check above handles the following
                                    // click.
                                    2 -> {
                                        async {
                                            requireView().findViewById<ImageView>(R.id.iv_hint)
                                                .AlphaAnimator(1.0f, 0.0f)
                                        }.await()
                                        requireView().findViewById<ImageView>(R.id.iv_hint)
                                            .setImageResource(R.drawable.img_sh_help3)
                                        async {
                                            requireView().findViewById<ImageView>(R.id.iv_hint)
                                                .AlphaAnimator(0.0f, 1.0f)
                                        }.await()
                                        requireView().findViewById<BLTextView>(R.id.tv_hint).tag = 3
                                        requireView().findViewById<BLTextView>(R.id.tv_hint).text =
                                            "我知道了"
                                    }
                                }
                            }
                        }

                        else -> {
                            // Here this is the dialog fragment itself, since onClick is not inside
                            // a lambda; the ShowHintCoroutine instance serves as the launched
                            // body.
                            viewLifecycleOwner.lifecycleScope.launch(block = ShowHintCoroutine(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only delegates to the superclass, adding no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
