/*
 * Binds each EquipmentVO to an item_equipment_info row. The image loads through GlideUtils with 0
 * as its last argument. The name shown is the second space-separated word when there is one,
 * otherwise the whole name.
 */
package com.quamedex.zhw.lite.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.vo.EquipmentVO
import java.util.ArrayList

class EquipmentInfoAdapter(
    data: ArrayList<EquipmentVO>
) : BaseQuickAdapter<EquipmentVO, BaseViewHolder>(
    R.layout.item_equipment_info,
    data
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EquipmentVO) {

        GlideUtils.loadImage(
            holder.getView<ImageView>(R.id.iv_equipment_img),
            context,
            item.equipmentImg,
            0
        )

        // "Foo Bar Baz" shows "Bar"; " Bar" splits into an empty first part and shows "Bar", while
        // "Foo " shows an empty name.
        val equipmentName = item.equipmentName
        if (equipmentName.contains(" ")) {
            val arr = equipmentName.split(" ")
            if (arr.size >= 2) {
                holder.setText(R.id.tv_equipment_name, arr[1])
            } else {
                holder.setText(R.id.tv_equipment_name, equipmentName)
            }
        } else {
            holder.setText(R.id.tv_equipment_name, equipmentName)
        }
    }
}
