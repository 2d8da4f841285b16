/*
 * Fills each refund row, with paging support, straight from its record: amount, status
 * description, creation time and trade number, with no formatting or branching.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.MyRefundDetailVO

/**
 * Description 退款详情列表
 */
class MyRefundDetailAdapter(data: ArrayList<MyRefundDetailVO>) :
        BaseQuickAdapter<MyRefundDetailVO, BaseViewHolder>(R.layout.item_my_refund_detail, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyRefundDetailVO) {
        // All four views are written on every bind, so a recycled row shows only the current
        // record's values.
        holder.setText(R.id.tv_money,item.amount)
                .setText(R.id.tv_status,item.status_desc)
                .setText(R.id.tv_time,item.create_time)
                .setText(R.id.tv_trade_no,item.trade_no)
    }
}
