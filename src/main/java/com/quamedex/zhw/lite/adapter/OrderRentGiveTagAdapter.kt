/*
 * Shows each rent-and-give offer as a tag: the rent value directly followed by the give value,
 * with no separator. For example, rent 2 and give 1 display as "21".
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RentGiveVO

class OrderRentGiveTagAdapter(data: ArrayList<RentGiveVO>) :
        BaseQuickAdapter<RentGiveVO, BaseViewHolder>(R.layout.item_rent_give_tag, data) {

    override fun convert(holder: BaseViewHolder, item: RentGiveVO) {
        holder.setText(R.id.tv_tag, "${item.rent}${item.give}")
    }
}
