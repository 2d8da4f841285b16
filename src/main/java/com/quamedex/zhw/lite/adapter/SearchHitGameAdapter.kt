/*
 * Binds each IndexHitGameVO to a row that shows its title in tv_game_name. Its image from imgurl
 * is loaded by GlideUtils into iv_game_logo, with 5 passed as the final argument.
 */
package com.quamedex.zhw.lite.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.vo.IndexHitGameVO

class SearchHitGameAdapter(data: ArrayList<IndexHitGameVO>) :
    BaseQuickAdapter<IndexHitGameVO, BaseViewHolder>(R.layout.item_search_hit_game,data){
    override fun convert(holder: BaseViewHolder, item: IndexHitGameVO) {
        val imgLogo = holder.getView<ImageView>(R.id.iv_game_logo);
        GlideUtils.loadImage(imgLogo,context,item.imgurl,5)
        holder.setText(R.id.tv_game_name,item.title)
    }
}
