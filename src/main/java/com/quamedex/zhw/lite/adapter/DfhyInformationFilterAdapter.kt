/*
 * Shows a row of category chips and keeps the choice in each item's item_select flag. selectItem
 * sets the flags and redraws, convert styles each chip from its flag, and getSelectedId reads back
 * the chosen category id.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.util.ResourceUtils
import com.quamedex.zhw.lite.vo.InfoCategoryVO

class DfhyInformationFilterAdapter(data: ArrayList<InfoCategoryVO>) :
    BaseQuickAdapter<InfoCategoryVO, BaseViewHolder>(R.layout.item_information_filter, data) {
    override fun convert(holder: BaseViewHolder, item: InfoCategoryVO) {
        if (item.item_select) {
            holder.setTextColor(R.id.tv_filter, ResourceUtils.getColor(context, R.color.white))
                .setBackgroundResource(R.id.tv_filter, R.drawable.img_dfhy_filter_bg)
        } else {
            holder.setTextColor(R.id.tv_filter, ResourceUtils.getColor(context, R.color.color_black_333333))
                .setBackgroundResource(R.id.tv_filter, R.drawable.img_dfhy_filter_n)
        }
        holder.setText(R.id.tv_filter, item.name)
    }

    /**
     * Every other flag is cleared, so at most one chip stays selected. A position outside the list
     * leaves none selected.
     */
    fun selectItem(position: Int){
        data.forEachIndexed { index, vo ->
            vo.item_select = index == position
        }
        notifyDataSetChanged()
    }

    fun getSelectedId():Int{
        // Returns 0 when nothing is selected. If several items were flagged, the last one wins.
        var id = 0
        data.forEach {
            if (it.item_select) id = it.id
        }
        return id
    }
}
