/*
 * Shows game filter chips styled by each IndexGameFilterVO's item_select flag. Selected chips get
 * white text on img_main_filter_bg, others the default text color on icon_main_filter_bg_n.
 * selectFilter and clearSelection change these flags in the data list, then redraw everything with
 * notifyDataSetChanged.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.colorById
import com.quamedex.zhw.lite.vo.IndexGameFilterVO
import java.util.ArrayList

class MainGameAccountFilterAdapter(
    data: ArrayList<IndexGameFilterVO>
) : BaseQuickAdapter<IndexGameFilterVO, BaseViewHolder>(
    R.layout.item_main_game_filter,
    data
) {

    override fun convert(holder: BaseViewHolder, item: IndexGameFilterVO) {

        if (item.item_select) {
            holder.setTextColor(
                R.id.tv_filter,
                context.colorById(R.color.color_df_white)
            )
            holder.setBackgroundResource(
                R.id.tv_filter,
                R.drawable.img_main_filter_bg
            )
        } else {
            holder.setTextColor(R.id.tv_filter, context.colorById(R.color.color_df_text))
            holder.setBackgroundResource(
                R.id.tv_filter,
                R.drawable.icon_main_filter_bg_n
            )
        }
        holder.setText(R.id.tv_filter, item.item_name)

    }

    /*
    * 重设筛选项状态
    * */
    fun selectFilter(position: Int, select: Boolean) {
        // position must be a valid index into data. Among items sharing this item's item_code,
        // only the one at position becomes true, and then that item is set to !select. So select
        // true deselects it and false selects it, leaving at most one selected per code; items
        // with other codes are left as they were.
        val filter = data[position]
        data.forEachIndexed { index, indexGameFilterVO ->
            if (filter.item_code == indexGameFilterVO.item_code) {
                indexGameFilterVO.item_select = position == index
            }
        }
        filter.item_select = !select
        notifyDataSetChanged()
    }

    /*
    * 清空选项
    * */
    fun clearSelection() {
        data.forEach {
            it.item_select = false
        }
        notifyDataSetChanged()
    }
}
