/*
 * Binds rental orders into paged list rows, starting with logo, time, title, a tag joining game,
 * zone and a login-mode label, role and total price. A status section follows, choosing one of
 * four branches from orderStatus and orderStart. Each branch sets the status colour, the pay
 * button's visibility and enabled state, and whether the refund block appears. Both the row root
 * and the pay button are child click targets, so the host's child click listener must tell them
 * apart by view id.
 */
package com.quamedex.zhw.lite.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.vo.OrderVO

class OrderListAdapter(data: ArrayList<OrderVO>) :
        BaseQuickAdapter<OrderVO, BaseViewHolder>(R.layout.item_order_list, data), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.ll_item_root)
        addChildClickViewIds(R.id.tv_order_pay)
    }

    override fun convert(holder: BaseViewHolder, item: OrderVO) {
        GlideUtils.loadImage(holder.getView<ImageView>(R.id.iv_account_logo), context, item.imgurl, 8)
        // In the tag, shfs equal to 3 picks the first login label; any other value picks the
        // second. Example: game "A", zone "B" and shfs 3 give "A/B/" followed by the first label.
        holder.setText(R.id.tv_time, item.stimer)
                .setText(R.id.tv_account_title, item.pn)
                .setText(R.id.tv_account_tag, "${item.gameName}/${item.gameZoneName}/${if (item.shfs == 3) "快速上号登录" else "明文密码登录"}")
                .setText(R.id.tv_account_role, "${item.jsm}")
                .setText(R.id.tv_total_money, "${item.pm}")
        // Only orderStatus 0 together with orderStart 1 shows an enabled pay button. orderStatus 0
        // with any other orderStart falls through to the final branch.
        if (item.orderStatus == 0 && item.orderStart == 1) {
            holder.setTextColor(R.id.tv_status, getColorRes(context, R.color.color_df_ff2f2f))
            holder.setText(R.id.tv_status, "")
            holder.setVisible(R.id.tv_order_pay, true)
                    .setGone(R.id.ll_return_money, true)
                    .setEnabled(R.id.tv_order_pay, true)
                    .setTextColor(R.id.tv_order_pay, getColorRes(context, R.color.color_df_white))
                    .setText(R.id.tv_order_pay, "")
        } else if (item.orderStatus == 1) {
            // Status 1 and status 2 produce the same visibility and differ only in status colour:
            // red for 1, gray for 2. Both hide the pay button and the refund block.
            holder.setText(R.id.tv_status, item.statusMap)
                    .setTextColor(R.id.tv_status, getColorRes(context, R.color.color_df_ff2f2f))
                    .setEnabled(R.id.tv_order_pay, false)
                    .setGone(R.id.tv_order_pay, true)
                    .setGone(R.id.ll_return_money, true)
        } else if (item.orderStatus == 2) {
            holder.setEnabled(R.id.tv_order_pay, false)
            holder.setGone(R.id.tv_order_pay, true)
                    .setGone(R.id.ll_return_money, true)
                    .setTextColor(R.id.tv_status, getColorRes(context, R.color.color_df_gray_level1))
                    .setText(R.id.tv_status, item.statusMap)
        } else {
            // Every remaining case shows the refund block with return_money. This includes status
            // 0 without orderStart 1 and any status above 2.
            holder.setText(R.id.tv_status, item.statusMap)
                    .setTextColor(R.id.tv_status, getColorRes(context, R.color.color_df_gray_level1))
                    .setEnabled(R.id.tv_order_pay, false)
                    .setGone(R.id.tv_order_pay, true)
                    .setVisible(R.id.ll_return_money, true)
                    .setText(R.id.tv_return_money, "${item.return_money}")
        }
    }
}
