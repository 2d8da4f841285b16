/*
 * onCreateHolder builds each page in code: a full-size, centre-cropped image under a wrap-content
 * label anchored bottom right. onBindView loads the page's image with Glide and writes the page's
 * one-based number out of size.
 */
package com.quamedex.zhw.lite.widget.banner

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages of images, each with its number ("2/5") in the bottom right corner.
 */
class ImageTitleNumAdapter(images: List<String?>) : BannerAdapter<String?, ImageTitleNumAdapter.Holder>(images) {

    class Holder(val root: FrameLayout, val image: ImageView, val number: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val root = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(match, match) }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val number = TextView(parent.context).apply {
            setTextColor(Color.WHITE)
            // Alpha 0x80 makes the black background half transparent behind the white number. The
            // padding and margins here are raw pixels, not dp.
            setBackgroundColor(0x80000000.toInt())
            setPadding(16, 4, 16, 4)
        }
        root.addView(image, FrameLayout.LayoutParams(match, match))
        root.addView(number, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM).apply { setMargins(0, 0, 24, 24) })
        return Holder(root, image, number)
    }

    override fun onBindView(holder: Holder, data: String?, position: Int, size: Int) {
        Glide.with(holder.image).load(data).into(holder.image)
        // position is zero-based, so the first of five pages reads 1/5.
        holder.number.text = "${position + 1}/$size"
    }
}
