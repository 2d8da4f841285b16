/*
 * Shows each appraisal tag string as-is in one text view, with no paging, formatting or click
 * targets registered.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R

class RentAppraiseTagAdapter(data: ArrayList<String>)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_appraise_tag, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
    }


}
