package com.quamedex.zhw.lite.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R

/**
 * The app's load-more row at the end of every paged list: a spinner while loading, then a short
 * text for "more", "no more" or "failed, tap to retry".
 */
class PlaceholderView : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the adapter adds the row itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_placeholder_load_more, parent, false)

    /**
     * All four ids are looked up in the row inflated by getRootView, so that layout must hold each
     * of them.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_fail)
}
