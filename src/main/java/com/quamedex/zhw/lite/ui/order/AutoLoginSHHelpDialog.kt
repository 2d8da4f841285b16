/*
 * Shows a full-screen, swipeable pager of help images, with left and right arrow buttons for
 * stepping between them. newInstance stores the image list in the arguments under "data", and
 * initView casts it back, so the dialog has to be built through newInstance. Arrow visibility is
 * set in two places: the page-scroll callback hides the left arrow on the first page and the right
 * arrow on the last, and each arrow's click handler applies the same states right after moving.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.VP2ImageAdapter
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAutoLoginHelpBinding

class AutoLoginSHHelpDialog : BaseDialogFragment<DialogAutoLoginHelpBinding>() {
    companion object {
        fun newInstance(imgs: ArrayList<String>): AutoLoginSHHelpDialog {
            val bundle = Bundle()
            bundle.putSerializable("data", imgs)
            val dialog = AutoLoginSHHelpDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Scratch index for the arrow handlers; each click reloads it from viewPager.currentItem
     * before changing it, so it carries nothing between clicks.
     */
    private var pageIndex = 0

    override fun initView() {
        val imgs = arguments?.getSerializable("data") as ArrayList<String>
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.viewPager.adapter = VP2ImageAdapter(imgs)
        binding.viewPager.setCurrentItem(0)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll frame with the leftmost visible page as position; for
                // example, with 3 images, position 0 hides the left arrow and position 2 hides the
                // right one.
                if (position == 0) {
                    binding.ivLeftArrow.visibility = View.GONE
                } else {
                    binding.ivLeftArrow.visibility = View.VISIBLE
                }
                if (position == imgs.size - 1) {
                    binding.ivRightArrow.visibility = View.GONE
                } else {
                    binding.ivRightArrow.visibility = View.VISIBLE
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        binding.ivRightArrow.setOnClickListener {
            // Reads the pager's current page instead of the old pageIndex, so swipes made since
            // the last click are counted.
            pageIndex = binding.viewPager.currentItem
            pageIndex++
            binding.viewPager.setCurrentItem(pageIndex)
            if (pageIndex == imgs.size - 1) {
                binding.ivRightArrow.visibility = View.GONE
            }
            if (pageIndex > 0) {
                binding.ivLeftArrow.visibility = View.VISIBLE
            }
        }
        binding.ivLeftArrow.setOnClickListener {
            pageIndex = binding.viewPager.currentItem
            pageIndex--
            if (pageIndex < 0) {
                pageIndex = 0
            }
            binding.viewPager.setCurrentItem(pageIndex)
            if (pageIndex < imgs.size - 1) {
                binding.ivRightArrow.visibility = View.VISIBLE
            }
            if (pageIndex == 0) {
                binding.ivLeftArrow.visibility = View.GONE
            }
        }
    }

    override fun initWindow() {
        // The !! throws if the dialog or its window is null, so this must run only once the dialog
        // exists.
        val params = dialog?.window!!
        params.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        params.setGravity(Gravity.CENTER)
        isCancelable = false
        // This runs after isCancelable = false, so the touch-outside setting is applied last to
        // the dialog's cancel behaviour.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getThemeResId() = R.style.popup_dialog_style

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAutoLoginHelpBinding.inflate(inflater, container, false)
}
