/*
 * Bottom sheet offering camera or album for a new head picture. The choice goes to a PickListener
 * set by the caller, and each of the three options closes the dialog.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogModifyHeadBinding

class ModifyHeadDialog : BaseDialogFragment<DialogModifyHeadBinding>(), View.OnClickListener{
    /**
     * This stays null unless setListener is called, and then camera and album taps only close the
     * dialog.
     */
    private var listener: PickListener? = null

    fun setListener(l: PickListener){
        this.listener = l
    }


    override fun initView() {
        binding.tvCamera.setOnClickListener(this)
        binding.tvAlbum.setOnClickListener(this)
        binding.tvCancle.setOnClickListener(this)
    }

    override fun initData() {
        getDialog()?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog is anchored to the bottom edge at full width, with its own window animation,
        // and a tap outside cancels it.
        getDialog()?.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        getDialog()?.window?.setWindowAnimations(com.quamedex.zhw.lite.R.style.DialogAnimationPreview);
        getDialog()?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogModifyHeadBinding {
        return DialogModifyHeadBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_camera ->{
                listener?.onCameraClick()
                dismiss()
            }
            R.id.tv_album ->{
                listener?.onAlbumClick()
                dismiss()
            }
            R.id.tv_cancle ->{
                dismiss()
            }
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }
    /**
     * These are callbacks for the two pick options; cancel has none.
     */
    interface PickListener {
        fun onCameraClick()
        fun onAlbumClick()
    }
}
