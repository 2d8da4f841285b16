/*
 * Bottom dialog that lists a set of equipment in a four-column grid and opens full-screen previews
 * of their images. newInstance stores the list in the arguments under "equipmentInfo", and
 * initView reads it back from there, fills the header and binds the adapter. The image URLs are
 * collected in list order, so a clicked adapter position points at the matching image in the
 * browser. initData makes the window full width at the bottom and lets a tap outside cancel it.
 */
package com.quamedex.zhw.lite.ui.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.EquipmentInfoAdapter
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogEquipmentInfoBinding
import com.quamedex.zhw.lite.extras.ImagePreviewLoader
import com.quamedex.zhw.lite.extras.dpToPx
import com.quamedex.zhw.lite.vo.EquipmentVO
import com.quamedex.zhw.lite.widget.GridSpacingItemDecoration
import com.maning.imagebrowserlibrary.MNImageBrowser

/**设备详情**/
class EquipmentInfoDialog : BaseDialogFragment<DialogEquipmentInfoBinding>() {

    companion object Factory {

        /**
         * initView expects the arguments that this factory sets, so the dialog should be created
         * here.
         */
        fun newInstance(equipmentList: ArrayList<EquipmentVO>): EquipmentInfoDialog {
            return EquipmentInfoDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("equipmentInfo", equipmentList)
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
    ): DialogEquipmentInfoBinding {
        return DialogEquipmentInfoBinding.inflate(inflater, container, false)
    }

    private fun onCloseClicked(v: View) {
        dismissDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.closeImage.setOnClickListener {
            onCloseClicked(it)
        }
        val layoutManager = GridLayoutManager(hostContext, 4, RecyclerView.VERTICAL, false)
        binding.equipmentList.layoutManager = layoutManager
        // The first argument repeats the layout manager's span count of 4, so change the two
        // together.
        binding.equipmentList.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                dpToPx(hostContext, 10f),
                true
            )
        )
        val list = arguments?.get("equipmentInfo") as ArrayList<EquipmentVO>
        // Needs at least one item. Only the first item's type name is used, so three items give
        // the type name followed by "数量 3个".
        binding.equipmentNumText.text = list[0].equipmentTypeName + "数量 ${list.size}个"
        val adapter = EquipmentInfoAdapter(list)
        binding.equipmentList.adapter = adapter

        // Built in the same order as the adapter's list, so a click position indexes the right
        // image.
        val imageList = ArrayList<String>().apply {
            for (equipmentVO in list) {
                add(equipmentVO.equipmentImg)
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            onImageClicked(imageList, view, position)
        }
    }

    private fun onImageClicked(imageList: ArrayList<String>, view: View, position: Int) {
        // Opens a portrait, full-screen browser at the clicked position with the indicator hidden,
        // launched from the clicked view.
        MNImageBrowser.with(hostContext)
            .setImageEngine(ImagePreviewLoader())
            .setImageList(imageList)
            .setCurrentPosition(position)
            .setFullScreenMode(true)
            .setScreenOrientationType(com.maning.imagebrowserlibrary.model.ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
            .setIndicatorHide(true)
            .setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
            .show(view)
    }

    override fun initData() {
        // Needs the dialog window to exist when initData runs, because the window is dereferenced
        // with !!.
        val window = dialog?.window!!
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
    }


}
