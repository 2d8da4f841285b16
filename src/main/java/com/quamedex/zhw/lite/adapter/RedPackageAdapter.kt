/*
 * Shows wallet red packets with the money text's integer part drawn larger, followed by the memo
 * and expiry date.
 */
package com.quamedex.zhw.lite.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RedPackageBean

/**
 * Description 我的钱包中的红包列表Adapter
 */
class RedPackageAdapter(data: ArrayList<RedPackageBean>) :
        BaseQuickAdapter<RedPackageBean, BaseViewHolder>(R.layout.item_red_package, data) {

    override fun convert(holder: BaseViewHolder, item: RedPackageBean) {
        val money = item.money.toString()
        var realMoney = money
        // A money string without a dot gets ".0" appended, so the indexOf below always finds one.
        // For example, 5 becomes "5.0" and the size span covers only "5".
        if (!money.contains(".")) {
            realMoney = item.money.toString() + ".0"
        }
        val spanM = SpannableString(realMoney)
        //第一个参数为字体大小。第二个参数为true，表示以dip为单位，false，表示以像素为单位。
        spanM.setSpan(AbsoluteSizeSpan(20, true), 0, realMoney.indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_money, spanM)
                .setText(R.id.tv_type, item.memo)
                .setText(R.id.tv_date, item.expire_time)
    }


}
