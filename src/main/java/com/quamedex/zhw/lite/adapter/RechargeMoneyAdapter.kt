/*
 * Shows selectable recharge amounts, each styled by its isSelect flag with a shadow image,
 * background and text colour. selectItem and clearSelection rewrite the flag on every item and
 * redraw the list, so selection state lives in the data rather than in the views.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.vo.ReChargeMoneyItemVO

/**
 * Description 余额充值的金额列表Adapter对象
 */
class RechargeMoneyAdapter(data: MutableList<ReChargeMoneyItemVO>) :
        BaseQuickAdapter<ReChargeMoneyItemVO, BaseViewHolder>(R.layout.item_recharge_money, data) {

    override fun convert(holder: BaseViewHolder, item: ReChargeMoneyItemVO) {
        // Both branches set background and text colour, so a recycled row takes the current item's
        // look rather than keeping the other state's.
        if (item.isSelect) {
            holder.setVisible(R.id.iv_bg, true)
            holder.setImageResource(R.id.iv_bg, R.drawable.bg_money_item_shadow)
            holder.setBackgroundResource(R.id.tv_money, R.drawable.bg_money_item_selected)
            holder.setTextColor(R.id.tv_money, getColorRes(context, R.color.color_df_white))
        } else {
            holder.setGone(R.id.iv_bg, true)
            holder.setBackgroundResource(R.id.tv_money, R.drawable.bg_money_item_unselected)
            holder.setTextColor(R.id.tv_money, getColorRes(context, R.color.color_df_text))
        }
        holder.setText(R.id.tv_money, "${item.pay_money}")
    }

    /**
     * Selects exactly the item at position and clears all others; a position outside the data
     * range clears every item. For example, position 2 with four items leaves only index 2
     * selected.
     */
    fun selectItem(position: Int) {
        for (index in data.indices) {
            data[index].isSelect = index == position
        }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        for (bean in data) {
            bean.isSelect = false
        }

        notifyDataSetChanged()
    }
}
