/*
 * Declares a list adapter over RenderShopHbVO items that uses the item_red_packet_list layout for
 * every row, and takes on LoadMoreModule so the list can request further pages.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RenderShopHbVO

class RentWelfareAdapter(data: ArrayList<RenderShopHbVO>) :BaseQuickAdapter<RenderShopHbVO,BaseViewHolder>(R.layout.item_red_packet_list,data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RenderShopHbVO) {
    }
}
