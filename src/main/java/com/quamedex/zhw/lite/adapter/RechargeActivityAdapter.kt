/*
 * Shows each recharge promotion as one line: pay_money immediately followed by give_money, with no
 * separator. The adapter has no paging and no click targets registered.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RechargeActivityVO

class RechargeActivityAdapter(data: MutableList<RechargeActivityVO>)
    : BaseQuickAdapter<RechargeActivityVO, BaseViewHolder>(R.layout.item_recharge_activity, data) {

    override fun convert(holder: BaseViewHolder, item: RechargeActivityVO) {
        holder.setText(R.id.tv_activity_msg, "${item.pay_money}${item.give_money}")
    }

}
