/*
 * Shows user reviews, one AppraiseDetailVO per item_rent_detail_appraise row. Each row has a
 * circular avatar, the user name, time and text, and a rating bar. LoadMoreModule adds the
 * library's load-more support.
 */
package com.quamedex.zhw.lite.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.AppraiseDetailVO
import com.quamedex.zhw.lite.widget.ratingbar.XRatingBar
import java.util.ArrayList

class AppraiseAdapter(
    data: ArrayList<AppraiseDetailVO>
) : BaseQuickAdapter<AppraiseDetailVO, BaseViewHolder>(
    R.layout.item_rent_detail_appraise,
    data
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppraiseDetailVO) {

        // Glide binds the request to the ImageView, so rebinding a recycled row replaces its
        // earlier avatar request; icon_left_menu_cs shows until the image loads.
        Glide.with(context)
            .load(item.userHead)
            .transition(DrawableTransitionOptions.withCrossFade())
            //设置加载图片失败/url为空的情况下的默认显示的图片
            .transform(CircleCrop()) //图片的形状
            .placeholder(R.drawable.icon_left_menu_cs)
            .into(holder.getView<ImageView>(R.id.iv_user_head))

        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_appraise_time, item.appraiseTime)
        holder.setText(R.id.tv_appraise_content, item.appraiseContent)
        // appraiseLevel is passed unchanged to the rating bar's setCountSelected.
        holder.getView<XRatingBar>(R.id.rb_appraise_level).setCountSelected(item.appraiseLevel)
    }
}
