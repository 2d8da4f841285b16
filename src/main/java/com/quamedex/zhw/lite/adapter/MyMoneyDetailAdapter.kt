/*
 * Binds one wallet transaction per row with paging support. The amount is coloured by its sign
 * before the type, amount, time and wallet text are filled. Every branch sets the colour, so a
 * recycled row never keeps the previous record's colour.
 */
package com.quamedex.zhw.lite.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.vo.MyMoneyDetailVO

class MyMoneyDetailAdapter(data: ArrayList<MyMoneyDetailVO>)
    : BaseQuickAdapter<MyMoneyDetailVO, BaseViewHolder>(R.layout.item_my_money_detail, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyMoneyDetailVO) {
        // An amount starting with "-" gets color_df_text. A positive, unsigned, null or empty
        // amount gets the theme's primary colour. For example, "-3.00" is drawn in the plain text
        // colour and "3.00" in the primary colour.
        if (!TextUtils.isEmpty(item.jkx_money)) {
            if (item.jkx_money!!.startsWith("-")) {
                holder.setTextColor(R.id.tv_money, getColorRes(context, R.color.color_df_text))
            } else {
                holder.setTextColor(R.id.tv_money, getColorRes(context, R.color.color_df_theme_primary))
            }
        } else {
            holder.setTextColor(R.id.tv_money, getColorRes(context, R.color.color_df_theme_primary))
        }
        holder.setText(R.id.tv_type, item.jkx_mc).setText(R.id.tv_money, item.jkx_money)
                .setText(R.id.tv_time, item.jkx_tjtimer)
                .setText(R.id.tv_wallet, String.format("", item.jkx_usermoney))
    }


}
