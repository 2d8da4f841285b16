package com.quamedex.zhw.lite.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.q.d.z;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamedex.zhw.lite.ImageLoader;
import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.l.DisplayUtil;
import com.quamedex.zhw.lite.vo.AppGameDaoVO;

import java.util.List;

/**
 * Game picker list that shows each game's name and logo.
 */
public final class GameSwitchAdapter extends BaseQuickAdapter<AppGameDaoVO, BaseViewHolder> {

    public GameSwitchAdapter(List<AppGameDaoVO> data) {
        super(R.layout.item_game_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppGameDaoVO item) {
        helper.setText(R.id.tv_game, item.getName());

        // The logo gets a placeholder while loading and is processed with z at 10dp.
        ImageLoader
                .with(mContext)
                .load(item.getLogo())
                .b(R.drawable.img_list_loading_default)
                .a(new z(DisplayUtil.instance.dp(10.0F)))
                .a(((ImageView) helper.getView(R.id.iv_logo)));
    }

}
