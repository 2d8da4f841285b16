package com.quamedex.zhw.lite.widget.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quamedex.zhw.lite.R
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages of images, each with its own "position/count" label in place of the banner's
 * indicator.
 */
class ImageTitleNumAdapter(images: List<String?>) : BannerAdapter<String?, ImageTitleNumAdapter.ImageNumHolder>(images) {

    class ImageNumHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_banner_image)
        val numText: TextView = view.findViewById(R.id.tv_banner_num)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageNumHolder =
        ImageNumHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image_num, parent, false))

    override fun onBindView(holder: ImageNumHolder, data: String?, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data).into(holder.imageView)
        holder.numText.text = "${position + 1}/$size"
    }
}
