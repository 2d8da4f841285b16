/*
 * Renders complaint handling records as paged list rows. Each row shows time, type, an optional
 * photo, the left message and a status label from getZtMap. An optional platform result and
 * handling message follow last. The photo view is a child click target, so taps on it reach the
 * child click listener set on this adapter.
 */
package com.quamedex.zhw.lite.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.vo.OrderComplaintVO

class OrderComplaintMoreAdapter(data: ArrayList<OrderComplaintVO>)
    : BaseQuickAdapter<OrderComplaintVO, BaseViewHolder>(R.layout.item_handle_info, data)
        , LoadMoreModule {

    init {
        this.addChildClickViewIds(R.id.complaint_photo)
    }

    override fun convert(holder: BaseViewHolder, item: OrderComplaintVO) {
        holder.setText(R.id.handle_time, item.t)
        holder.setText(R.id.complaint_type, item.lx)
        // A null or empty imgurls hides the whole photo container. Otherwise the container is
        // shown and the image is loaded through GlideUtils into complaint_photo.
        if (item.imgurls.isNullOrEmpty()) {
            holder.setGone(R.id.ll_complaint_photo, true)
        } else {
            holder.setVisible(R.id.ll_complaint_photo, true)
            GlideUtils.loadImage(holder.getView<ImageView>(R.id.complaint_photo), context,
                    item.imgurls, 8)
        }
        holder.setText(R.id.complaint_leave_message, item.re)
                .setText(R.id.complaint_handle_status, item.getZtMap())
        // A recycled row still shows the last complaint's result and message until they are set.
        holder.setText(R.id.complaint_result, "").setText(R.id.complaint_handle_message, "")

        // The result text is written only when platDealInfo exists and its jkx_sm is non-empty;
        // otherwise the value cleared just above stays.
        if (item.platDealInfo != null) {
            if (!TextUtils.isEmpty(item.platDealInfo?.jkx_sm)) {
                holder.setText(R.id.complaint_result, item.platDealInfo?.jkx_sm)
            }
        }
        // The handling message follows the same pattern: a null or empty ly leaves it cleared.
        if (!item.ly.isNullOrEmpty()) {
            holder.setText(R.id.complaint_handle_message, item.ly)
        }

    }

}
