/*
 * Shows the rent-and-give rules as a sheet at the bottom of the screen. newInstance puts the list
 * into the arguments under rentGiveList. initView reads it back into a RentGiveAdapter on a
 * vertical list and wires the close button. initData stretches the window to full width with the
 * height of its content, anchors it to the bottom and lets an outside tap dismiss it.
 */
package com.quamedex.zhw.lite.ui.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.RentGiveAdapter
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogRentGiveBinding
import com.quamedex.zhw.lite.vo.RentGiveVO

/**租号赠送规则**/
class RentGiveDialog : BaseDialogFragment<DialogRentGiveBinding>() {

    companion object Factory {

        fun newInstance(rentGiveList: ArrayList<RentGiveVO>?): RentGiveDialog {
            return RentGiveDialog().apply {
                arguments = Bundle().apply {
                    // The key must match the one initView reads. ArrayList is Serializable, which
                    // putSerializable needs.
                    putSerializable("rentGiveList", rentGiveList)
                }
            }
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogRentGiveBinding {
        return DialogRentGiveBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.ivClose.setOnClickListener { dismissDialog() }
        // A missing list shows the dialog with no rules.
        val list = arguments?.getSerializable("rentGiveList") as ArrayList<RentGiveVO>? ?: arrayListOf()
        binding.rvRentGive.layoutManager = LinearLayoutManager(hostContext)
        binding.rvRentGive.adapter = RentGiveAdapter(list)
    }

    override fun initData() {
        val window = dialog?.window!!
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
    }
}
