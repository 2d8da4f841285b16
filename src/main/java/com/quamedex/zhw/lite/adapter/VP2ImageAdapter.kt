/*
 * Binds each image URL to a page's ImageView through Glide. A transparent colour is shown as the
 * placeholder while the image loads, so a recycled page does not show the previous image
 * meanwhile.
 */
package com.quamedex.zhw.lite.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R

class VP2ImageAdapter(data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vp2_image,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context)
            .load(item)
            .placeholder(R.color.color_df_transparent)
            .into(holder.getView<ImageView>(R.id.iv_vp_item))
    }

}
