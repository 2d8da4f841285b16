/*
 * Binds each InformationDataVO to one row of item_dfhy_information: it loads the item's image
 * through Glide with a gray placeholder and rounded corners, then fills in the title, view count
 * and date. Implementing LoadMoreModule gives the adapter a loadMoreModule, which the owning
 * screen drives for paging.
 */
package com.quamedex.zhw.lite.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.util.ResourceUtils
import com.quamedex.zhw.lite.vo.InformationDataVO

class DfhyInformationAdapter(data: ArrayList<InformationDataVO>) : BaseQuickAdapter<InformationDataVO, BaseViewHolder>(R.layout.item_dfhy_information, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InformationDataVO) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        // The 10dp radius is converted to pixels for the current screen density.
        val cornerRadius = ResourceUtils.dp2px(context, 10f)
        Glide.with(context)
            .load(item.information_imgpath)
            .placeholder(R.color.color_gray_f5f5f5)
            .transform(RoundedCorners(cornerRadius))
            .into(ivImg)
        holder
            .setText(R.id.tv_title, item.information_title)
            .setText(R.id.tv_views, item.information_views.toString())
            .setText(R.id.tv_date, item.information_time)
    }
}
