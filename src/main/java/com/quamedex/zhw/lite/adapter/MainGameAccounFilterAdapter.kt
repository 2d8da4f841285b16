/*
 * Renders filter chips, styling each one as selected or not from its item_select flag.
 * clearSelection resets every flag. toggleItemSelect changes one chip and deselects the other
 * chips that share its item_code, so selection is exclusive within a code group. Both methods
 * redraw the whole list.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.util.ResourceUtils
import com.quamedex.zhw.lite.vo.IndexGameFilterVO

class MainGameAccounFilterAdapter(data: ArrayList<IndexGameFilterVO>) :
    BaseQuickAdapter<IndexGameFilterVO, BaseViewHolder>(R.layout.item_main_game_filter, data) {

    fun clearSelection(){
        data.forEach {
            it.item_select = false
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: IndexGameFilterVO) {
        if (item.item_select) {
            holder.setTextColor(R.id.tv_filter, ResourceUtils.getColor(context, R.color.white))
            holder.setBackgroundResource(R.id.tv_filter, R.drawable.img_main_filter_bg)
        } else {
            holder.setTextColor(R.id.tv_filter, ResourceUtils.getColor(context, R.color.color_black_333333))
            holder.setBackgroundResource(R.id.tv_filter, R.drawable.icon_main_filter_bg_n)
        }
        holder.setText(R.id.tv_filter, item.item_name)
    }

    fun toggleItemSelect(position: Int, select: Boolean){
        val vo : IndexGameFilterVO = data[position]
        data.forEachIndexed{index,item ->
            if (vo.item_code == item.item_code) {
                item.item_select = index == position
            }
        }
        // This overrides the loop's result for the tapped chip. Example: chips 0 and 1 share code
        // A, and chip 1 is selected. Toggling position 0 with select false clears chip 1, then
        // sets chip 0 to true. With select true, the whole group ends unselected.
        vo.item_select = !select
        notifyDataSetChanged()
    }

}
