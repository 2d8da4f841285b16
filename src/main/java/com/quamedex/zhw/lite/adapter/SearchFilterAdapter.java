/*
 * Shows filter chips whose text colour and background follow each item's selection flag. Callers
 * change the selection with toggleItemSelect, which redraws the whole list.
 */
package com.quamedex.zhw.lite.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.util.DisplayUtil;
import com.quamedex.zhw.lite.vo.IndexGameFilterVO;

import java.util.ArrayList;

public final class SearchFilterAdapter extends BaseQuickAdapter<IndexGameFilterVO, BaseViewHolder> {

    public SearchFilterAdapter(ArrayList<IndexGameFilterVO> data) {
        super(R.layout.item_main_game_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGameFilterVO item) {
        if (item.getItem_select()) {
            helper.setTextColor(R.id.tv_filter, DisplayUtil.instance.getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_filter, R.drawable.img_main_filter_bg);
        } else {
            helper.setTextColor(R.id.tv_filter, DisplayUtil.instance.getColor(R.color.color_black_333333));
            helper.setBackgroundResource(R.id.tv_filter, R.drawable.icon_main_filter_bg_n);
        }
        helper.setText(R.id.tv_filter, item.getItem_name());
    }

    /**
     * Among items that share the item code of the one at pos, only pos is marked selected and the
     * rest are cleared, and then pos is set to the opposite of select. For pos 2 with select true,
     * the loop marks item 2 selected, the last step clears it again, and items with other codes
     * keep their state.
     */
    public final void toggleItemSelect(int pos, boolean select) {
        IndexGameFilterVO curItem = getData().get(pos);
        int index = 0;
        for (IndexGameFilterVO filter : getData()) {
            if(Intrinsics.areEqual(curItem.getItem_code(), filter.getItem_code())){
                    filter.setItem_select(index == pos);
            }
            index += 1;
        }
        curItem.setItem_select(!select);
        notifyDataSetChanged();
    }

}
