/*
 * Shows each saved search history entry as a tag whose text is the entry's keyword, using the
 * item_search_history_tag layout for every row.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.SearchHistoryDaoVO

class SearchHistoryTagAdapter(data: ArrayList<SearchHistoryDaoVO>) :BaseQuickAdapter<SearchHistoryDaoVO,BaseViewHolder>(
    R.layout.item_search_history_tag,data) {
    override fun convert(holder: BaseViewHolder, item: SearchHistoryDaoVO) {
        holder.setText(R.id.tv_tag,item.keyword)
    }
}
