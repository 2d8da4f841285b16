/*
 * Lists rent-and-give offers with paging. Each row's text is built as HTML from item.rent and
 * item.give and parsed by Html.fromHtml, so both values appear in a highlight colour.
 */
package com.quamedex.zhw.lite.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RentGiveVO

class RentGiveAdapter(data: ArrayList<RentGiveVO>)
    : BaseQuickAdapter<RentGiveVO, BaseViewHolder>(R.layout.item_rent_give, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RentGiveVO) {
        holder.setText(R.id.tv_rent_give, Html.fromHtml("租 <font color=\"#FF4949\">${item.rent}小时</font> 送 <font color=\"#FF4949\">${item.give}"))
    }


}
