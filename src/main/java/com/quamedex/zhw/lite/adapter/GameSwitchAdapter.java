/*
 * Binds each AppGameDaoVO to an item_game_select row, writing its name into tv_game and loading
 * its logo through ImageLoader into iv_logo.
 */
package com.quamedex.zhw.lite.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quamedex.zhw.lite.ImageLoader;
import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.util.DisplayUtil;
import com.quamedex.zhw.lite.vo.AppGameDaoVO;

import java.util.List;

public final class GameSwitchAdapter extends BaseQuickAdapter<AppGameDaoVO, BaseViewHolder> {

    public GameSwitchAdapter(List<AppGameDaoVO> data) {
        // Rows are inflated from item_game_select, and the list passed in becomes the adapter's
        // data.
        super(R.layout.item_game_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppGameDaoVO item) {
        helper.setText(R.id.tv_game, item.getName());

        // The logo gets a placeholder while loading and rounded corners of 10dp.
        ImageLoader
                .with(getContext())
                .load(item.getLogo())
                .placeholder(R.drawable.img_list_loading_default)
                .transform(new RoundedCorners(DisplayUtil.instance.dp(10.0F)))
                .into(((ImageView) helper.getView(R.id.iv_logo)));
    }

}
