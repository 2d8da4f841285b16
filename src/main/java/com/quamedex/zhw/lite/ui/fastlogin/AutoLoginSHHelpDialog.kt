/*
 * Shows a full-screen guide dialog that pages through a list of image strings with ViewPager2 and
 * VP2ImageAdapter. It has left and right arrows and a skip text that closes it. The list arrives
 * through newInstance as a Serializable "data" argument, and initView reads it back. Arrow
 * visibility is kept in step in two places: the page-scroll callback, which covers swipes, and the
 * arrow click handlers, which move relative to the pager's current item.
 */
package com.quamedex.zhw.lite.ui.fastlogin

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

    private var currentIndex : Int = 0

    override fun initView() {
        // The cast is unchecked and needs the fragment to be built by newInstance. With no "data"
        // argument, the cast of null throws.
        val data  = arguments?.getSerializable("data") as java.util.ArrayList<String>

        binding.skipText.setOnClickListener {
            onCloseClicked(it)
        }

        binding.viewPager.adapter = VP2ImageAdapter(data)
        binding.viewPager.currentItem = 0
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The arrows follow the position reported here. With 3 images, position 0 hides
                // the left arrow and position 2 hides the right one. With a single image, both are
                // hidden.
                if(position == 0){
                    binding.leftArrowImage.visibility = View.GONE
                }else{
                    binding.leftArrowImage.visibility = View.VISIBLE
                }
                if(position == data.size - 1){
                    binding.rightArrowImage.visibility = View.GONE
                }else{
                    binding.rightArrowImage.visibility = View.VISIBLE
                }

                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        binding.rightArrowImage.setOnClickListener {
            onNextClicked(data,it)
        }

        binding.leftArrowImage.setOnClickListener {
            onPrevClicked(data,it)
        }
    }

    private fun onCloseClicked(view: View) {
        this.dismissDialog()
    }

    /**
     * currentIndex has no upper bound here; it relies on the right arrow being gone on the last
     * page. The arrows step from the pager's current page, so swipes are taken into account.
     */
    private fun onNextClicked(datas : java.util.ArrayList<String>,view: View){
        currentIndex = binding.viewPager.currentItem + 1
        binding.viewPager.currentItem = currentIndex
        // With 3 images, stepping from item 1 to item 2 hides the right arrow and shows the left
        // one.
        if(currentIndex == datas.size - 1){
            binding.rightArrowImage.visibility = View.GONE
        }
        if(currentIndex > 0){
            binding.leftArrowImage.visibility = View.VISIBLE
        }
    }

    private fun onPrevClicked(datas : java.util.ArrayList<String>,view: View) {
        currentIndex = binding.viewPager.currentItem - 1 //当前viewpager的item
        // Tapping left while on the first item keeps the index at 0 instead of going to -1.
        if(currentIndex < 0){
            currentIndex = 0
        }
        binding.viewPager.currentItem = currentIndex
        // With 3 images, stepping from 2 to 1 shows the right arrow again. Reaching 0 hides the
        // left arrow.
        if(currentIndex < datas.size -1){
            binding.rightArrowImage.visibility = View.VISIBLE
        }
        if(currentIndex == 0){
            binding.leftArrowImage.visibility = View.GONE
        }
    }

    override fun initData() {
        // The window is stretched to fill the screen in both directions. The !! throws if the
        // dialog has no window yet.
        dialog?.window!!.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            // Inside window.apply, isCancelable resolves to the fragment's property, because
            // Window has none by that name.
            isCancelable = false
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAutoLoginHelpBinding =
        DialogAutoLoginHelpBinding.inflate(inflater, container, false)

    override fun getDialogStyle(): Int =
        R.style.popup_dialog_style


    companion object Factory {
        fun newInstance(imgs: java.util.ArrayList<String>): AutoLoginSHHelpDialog {
            val args = Bundle()
            // The key must match the "data" key that initView reads.
            args.putSerializable("data",imgs)
            val fragment = AutoLoginSHHelpDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
