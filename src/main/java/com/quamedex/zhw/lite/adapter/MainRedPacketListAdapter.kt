/*
 * Binds each red packet record into a list row with paging support. The packet's status picks the
 * row background and which of two status labels shows. The balance text is split at the decimal
 * point across two money views, and type and expiry are filled last. Because tv_use is registered
 * as a child click view, taps on it reach whatever child click listener the hosting screen sets on
 * this adapter.
 */
package com.quamedex.zhw.lite.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RedPacketVO

class MainRedPacketListAdapter(data: ArrayList<RedPacketVO>)
    : BaseQuickAdapter<RedPacketVO, BaseViewHolder>(R.layout.item_red_packet_list, data), LoadMoreModule {

    /**
     * Registered once at construction, so every bound row's tv_use view reports child clicks; rows
     * where it is gone cannot be tapped.
     */
    init {
        this.addChildClickViewIds(R.id.tv_use)
    }

    override fun convert(holder: BaseViewHolder, item: RedPacketVO) {
        holder.setText(R.id.tv_red_packet_desc, item.memo)

        // Status 0 shows the usable button and hides tv_un_use, while 1 and 2 do the opposite. Any
        // other status touches neither label, so a recycled row keeps whatever visibility it last
        // had.
        when (item.status) {
            0 -> {
                holder.setBackgroundResource(R.id.money_line, R.drawable.icon_red_pack_bg)
                holder.setVisible(R.id.tv_use, true)
                holder.setGone(R.id.tv_un_use, true)
                holder.setText(R.id.tv_use, "")
                holder.setEnabled(R.id.tv_use, true)
            }
            1 -> {
                holder.setBackgroundResource(R.id.money_line, R.drawable.icon_red_packet_bg_un)
                holder.setGone(R.id.tv_use, true)
                holder.setVisible(R.id.tv_un_use, true)
                holder.setText(R.id.tv_un_use, "")
            }
            2 -> {
                holder.setBackgroundResource(R.id.money_line, R.drawable.icon_red_packet_bg_un)
                holder.setGone(R.id.tv_use, true)
                holder.setVisible(R.id.tv_un_use, true)
                if (item.isActivation == 2) {
                    holder.setText(R.id.tv_un_use, "")
                } else {
                    holder.setText(R.id.tv_un_use, "")
                }

            }
        }
        // Example: if the balance renders as "12.5", the first view gets "12" and the second ".5".
        // A string without a dot fills the first view and clears the second.
        val redPacketMoney = item.balance.toString()
        if (redPacketMoney.contains(".")) {
            try {
                val moneys = redPacketMoney.split('.')
                val integerPart = moneys[0]
                val decimalPart = moneys[1]
                // An empty part skips its view, leaving any text that view held from a previously
                // bound row.
                if (!TextUtils.isEmpty(integerPart))
                    holder.setText(R.id.tv_red_packet_money1, integerPart)
                if (!TextUtils.isEmpty(decimalPart))
                    holder.setText(R.id.tv_red_packet_money2, ".$decimalPart")
            } catch (e: Exception) {
                // Any exception during the split falls back to the whole string in the first view
                // and a cleared second view.
                holder.setText(R.id.tv_red_packet_money1, redPacketMoney).setText(R.id.tv_red_packet_money2, "")
            }

        } else {
            holder.setText(R.id.tv_red_packet_money1, redPacketMoney).setText(R.id.tv_red_packet_money2, "")
        }
        holder.setText(R.id.tv_red_packet_type, item.type_str)
                .setText(R.id.tv_red_packet_endtime, "" + item.outtime)
    }


}
