/*
 * Shows each AccountInfoVO as a name/value row in item_account_desc. The given list becomes the
 * adapter's data, and LoadMoreModule adds the library's load-more support.
 */
package com.quamedex.zhw.lite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.AccountInfoVO
import java.util.ArrayList

class AccountDescAdapter(
    data: ArrayList<AccountInfoVO>
) : BaseQuickAdapter<AccountInfoVO, BaseViewHolder>(
    R.layout.item_account_desc,
    data
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AccountInfoVO) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_value, item.value)
    }
}
