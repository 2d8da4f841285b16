/*
 * Shows a two-step help dialog: first an image and a "下一步" button, then, on tapping that button,
 * the image fades out, swaps to a second image, fades back in, and the button text changes to
 * "我知道了". A tap on that label dismisses the dialog. The button's text is the only step state, and
 * NextStepClickListener compares it to choose between advancing and closing.
 */
package com.quamedex.zhw.lite.ui.order

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogMwShHelpBinding
import com.quamedex.zhw.lite.util.fade
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MwShHelpDialog : BaseDialogFragment<DialogMwShHelpBinding>() {
    companion object{
        fun newInstance(): MwShHelpDialog {
            return MwShHelpDialog()
        }
    }
    override fun initView() {
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvHint.text = "下一步"
        binding.ivHint.setImageResource(R.drawable.img_mw_help1)
        binding.tvHint.setOnClickListener(NextStepClickListener(this))
    }

    override fun initWindow() {
        val params = dialog?.window!!
        params.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        params.setGravity(Gravity.CENTER)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getThemeResId()=R.style.popup_dialog_style

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)=DialogMwShHelpBinding.inflate(inflater,container,false)

    /**
     * A nested, not inner, class, so it reaches the dialog's binding and dismissal only through
     * the reference it is given.
     */
    private class NextStepClickListener(private val dialog: MwShHelpDialog) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (dialog.binding.tvHint.text == "我知道了") {
                dialog.dismissAllowingStateLoss()
            } else {
                // Fade the hint image out, swap it for the second step, then fade it back in
                dialog.viewLifecycleOwner.lifecycleScope.launch {
                    // Each async is awaited before the next step, so the fades run strictly in
                    // order and the image swap waits for the fade-out; the sequence is tied to the
                    // dialog's view lifecycle.
                    async { fade(dialog.binding.ivHint, 1f, 0f) }.await()
                    dialog.binding.ivHint.setImageResource(R.drawable.img_mw_help2)
                    async { fade(dialog.binding.ivHint, 0f, 1f) }.await()
                    // The text changes last, so a dismissing tap becomes possible only after the
                    // second image has fully faded in.
                    dialog.binding.tvHint.text = "我知道了"
                }
            }
        }
    }
}
