/*
 * Lists the red packets that can be applied to an order, with paging, and keeps at most one
 * checked. Each row shows a check icon from isChecked, an optional description, the balance split
 * into integer and decimal views, the type and the expiry. selectRedPacket rewrites isChecked
 * across the data and redraws the whole list, so the selection lives in the items and convert only
 * mirrors it.
 */
package com.quamedex.zhw.lite.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.vo.RedPacketVO

/**
 * Description 下单时选择红包的Adapter
 */
class OrderUseableRedPacketAdapter(data: ArrayList<RedPacketVO>)
    : BaseQuickAdapter<RedPacketVO, BaseViewHolder>(R.layout.item_order_use_redpacket, data), LoadMoreModule {

    init {
        this.addChildClickViewIds(R.id.line_red_packet)
    }

    override fun convert(holder: BaseViewHolder, item: RedPacketVO) {
        // The icon is set on both branches so a recycled row never keeps the previous item's check
        // state.
        if (item.isChecked) {
            holder.setBackgroundResource(R.id.iv_red_packet_check, R.drawable.icon_checked)
        } else {
            holder.setBackgroundResource(R.id.iv_red_packet_check, R.drawable.icon_unchecked)
        }
        // A null or empty memo hides the description view instead of showing blank text.
        if (item.memo.isNullOrEmpty()) {
            holder.setGone(R.id.tv_red_packet_desc, true)
        } else {
            holder.setVisible(R.id.tv_red_packet_desc, true)
            holder.setText(R.id.tv_red_packet_desc, item.memo)
        }

        // Same integer/decimal split as the main red packet list. For example, "8.5" gives "8" and
        // ".5", and a string without a dot clears the decimal view.
        val redPacketMoney = item.balance.toString()
        if (redPacketMoney.contains(".")) {
            try {
                val moneys = redPacketMoney.split('.')
                val integerPart = moneys[0]
                val decimalPart = moneys[1]
                if (!TextUtils.isEmpty(integerPart))
                    holder.setText(R.id.tv_red_packet_money1, integerPart)
                if (!TextUtils.isEmpty(decimalPart))
                    holder.setText(R.id.tv_red_packet_money2, ".$decimalPart")
            } catch (e: Exception) {
                holder.setText(R.id.tv_red_packet_money1, redPacketMoney).setText(R.id.tv_red_packet_money2, "")
            }

        } else {
            holder.setText(R.id.tv_red_packet_money1, redPacketMoney).setText(R.id.tv_red_packet_money2, "")
        }
        holder.setText(R.id.tv_red_packet_type, item.type_str)
                .setText(R.id.tv_red_packet_endtime, "" + item.outtime)
    }

    /**
     * Flips the item at position and unchecks all others, so at most one stays checked. The item
     * must match both selectVO.id and position; otherwise every item ends unchecked. Example:
     * balance 10 and an unchecked item with rent_fee 20.0. The item flips to checked, then back to
     * unchecked, and a toast shows 20.0. A rent_fee of 0.0 skips that check.
     */
    fun selectRedPacket(balance: Double,position: Int, selectVO: RedPacketVO) {
        for ((index, item) in data.withIndex()) {
            if (selectVO.id == item.id &&  index == position) {
                item.isChecked = !item.isChecked
                // A packet whose minimum rent fee exceeds the balance cannot stay selected
                if (item.isChecked && item.rent_fee != 0.0 && balance < item.rent_fee!!) {
                    item.isChecked = false
                    CommonUtils.showToast("" + item.rent_fee + "")
                }
            } else {
                item.isChecked = false
            }
        }
        // A full redraw is needed because any row's checked state may have changed.
        notifyDataSetChanged()
    }

}
