/*
 * Shows equipment descriptions as cards. Each row gets the item's dt_value and dt_name, plus a
 * picture and a rounded background picked by adapter position modulo 4, so four styles repeat down
 * the list. Rows whose dt_click is 1 show a more arrow and have ll_equipment enabled. Taps on
 * ll_equipment go to the child-click listener registered in init.
 */
package com.quamedex.zhw.lite.adapter

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.colorById
import com.quamedex.zhw.lite.extras.dimension
import com.quamedex.zhw.lite.vo.EquipmentDescVO
import com.noober.background.drawable.DrawableCreator
import java.util.ArrayList

class EquimentDescAdapter(
    data: ArrayList<EquipmentDescVO>
) : BaseQuickAdapter<EquipmentDescVO, BaseViewHolder>(
    R.layout.item_equipment_desc,
    data
), LoadMoreModule {

    init {
        // Registers ll_equipment so the adapter's child-click listener receives taps on it.
        addChildClickViewIds(R.id.ll_equipment)
    }

    override fun convert(holder: BaseViewHolder, item: EquipmentDescVO) {
        holder.setText(R.id.tv_equipment_num, item.dt_value)
        holder.setText(R.id.tv_equipment_desc, item.dt_name)
        // Styles cycle by position: position 5 gives 5 % 4 = 1, the second picture and color.
        holder.getView<ImageView>(R.id.iv_image)
            .setImageResource(getItemImageRes(holder.adapterPosition % 4))

        holder.getView<FrameLayout>(R.id.fl_equipment)
            .background = createItemBackground(holder.adapterPosition % 4)
        // Only dt_click equal to 1 counts as clickable; 0 or any other value hides the arrow and
        // disables the row.
        if (item.dt_click == 1) {
            holder.setVisible(R.id.iv_more, true)
            holder.setEnabled(R.id.ll_equipment, true)
        } else {
            holder.setVisible(R.id.iv_more, false)
            // Both branches set enabled state, so a recycled row matches the item it is bound to.
            holder.setEnabled(R.id.ll_equipment, false)
        }
    }

    @DrawableRes
    private fun getItemImageRes(position: Int): Int {
        // Maps 0..3 to the four pictures, and any other value keeps the first; adapterPosition -1
        // gives -1 % 4 = -1, so it gets the first picture.
        var resId = R.drawable.item_rent_desc_pic1
        when (position) {
            0 -> {
                resId = R.drawable.item_rent_desc_pic1
            }
            1 -> {
                resId = R.drawable.item_rent_desc_pic2
            }
            2 -> {
                resId = R.drawable.item_rent_desc_pic3
            }
            3 -> {
                resId = R.drawable.item_rent_desc_pic4
            }
        }
        return resId
    }

    /*
    * 创建背景样式
    * */
    private fun createItemBackground(position: Int): Drawable {
        // Uses the same 0..3 mapping as getItemImageRes, falling back to the first color.
        var colorResId = R.color.color_df_fff7f7
        when (position) {
            0 -> {
                colorResId = R.color.color_df_fff7f7
            }
            1 -> {
                colorResId = R.color.color_df_fffcf2
            }
            2 -> {
                colorResId = R.color.color_df_f5fff5
            }
            3 -> {
                colorResId = R.color.color_df_f2fcff
            }
        }
        // Builds a new drawable on each bind, with 8dp corners from R.dimen.dp8 and a solid fill.
        return DrawableCreator.Builder()
            .setCornersRadius(context.dimension(R.dimen.dp8))
            .setSolidColor(context.colorById(colorResId))
            .build()
    }
}
