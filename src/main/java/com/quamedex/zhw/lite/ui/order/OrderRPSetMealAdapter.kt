/*
 * Binds each EnvInfoChildVO to item_order_rp_set_meal, showing the money through
 * buildDecimalSizeSpan, a usage-threshold remark and a validity period in days.
 */
package com.quamedex.zhw.lite.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.buildDecimalSizeSpan
import com.quamedex.zhw.lite.vo.EnvInfoChildVO

class OrderRPSetMealAdapter (data: ArrayList<EnvInfoChildVO>) : BaseQuickAdapter<EnvInfoChildVO, BaseViewHolder>(
    R.layout.item_order_rp_set_meal, data
) {

    override fun convert(helper: BaseViewHolder, item: EnvInfoChildVO) {
        // A use_limit of exactly "0" shows "无门槛"; any other value, e.g. "50", becomes "50元可用".
        val remark1 =
            if ("0" == item.use_limit) "无门槛" else (item.use_limit + "元可用")

        // The validity line appends expire in days, e.g. "7" gives "有效期：7天".
        helper.setText(R.id.tv_rp_money, buildDecimalSizeSpan(item.money, 13))
            .setText(R.id.tv_remark1, remark1)
            .setText(R.id.tv_remark2, "有效期：" + item.expire + "天")

    }

}
