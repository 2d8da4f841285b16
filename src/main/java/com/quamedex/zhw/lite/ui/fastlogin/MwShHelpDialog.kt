/*
 * Shows a two-step guide dialog. It starts with the first image and a "next" label. Tapping the
 * label fades the image out, swaps in the second image, fades it back in, and then changes the
 * label to the closing text. A tap on that closing label dismisses the dialog, and the skip text
 * dismisses it at any step. Which step is current is known only from the label's text.
 */
package com.quamedex.zhw.lite.ui.fastlogin

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogMwShHelpBinding
import com.quamedex.zhw.lite.extras.animateAlpha
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * describe :上号引导弹框
 */
class MwShHelpDialog : BaseDialogFragment<DialogMwShHelpBinding>() {


    override fun initView() {
        binding.tvSkip.setOnClickListener {
            onCloseClicked(it)
        }
        binding.tvHint.text = "下一步"
        binding.ivHint.setImageResource(R.drawable.img_mw_help1)
        binding.tvHint.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        this.dismissDialog()
    }

    private fun onNextClicked(view: View) {
        // The step is read back from the label, so this literal must match the text set at the end
        // of the fade sequence.
        if (binding.tvHint.text == "我知道了") {
            this.dismissDialog()
        } else {
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the dialog's
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Each async is awaited at once, so the fade out, the image swap, the fade in and
                // the label change run strictly one after another.
                async { binding.ivHint.animateAlpha(1.0F,0F) }.await()
                binding.ivHint.setImageResource(R.drawable.img_mw_help2)
                async { binding.ivHint.animateAlpha(0F,1F) }.await()
                binding.tvHint.text = "我知道了"
            }
        }
    }

    override fun initData() {
        // The width matches the screen while the height wraps the content.
        dialog?.window!!.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            // Within this apply, isCancelable refers to the fragment's property, not the window's.
            isCancelable = false
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogMwShHelpBinding =
        DialogMwShHelpBinding.inflate(inflater, container, false)

    override fun getDialogStyle(): Int =
        R.style.popup_dialog_style


    companion object Factory {
        fun newInstance(): MwShHelpDialog {
            return MwShHelpDialog()
        }
    }

}
